/*
 * Holds a shared atomic counter that starts at zero.
 */
package androidx.camera.camera2.internal

import java.util.concurrent.atomic.AtomicInteger

class n1(executor: androidx.camera.core.impl.utils.executor.g) {
    val count: AtomicInteger = AtomicInteger(0)
}
