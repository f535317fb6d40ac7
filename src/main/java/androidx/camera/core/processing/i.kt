package androidx.camera.core.processing

import androidx.annotation.NonNull
import androidx.core.util.Consumer

/**
 * Forwards every accepted value to the listener held in [a].
 */
public class i<T> : Consumer<T> {

    @JvmField
    var a: Consumer<T>? = null

    /**
     * With no listener in a, this throws NullPointerException and the value is not kept.
     */
    override fun accept(@NonNull t: T) {
        val listener = a ?: throw NullPointerException("Listener is not set.")
        listener.accept(t)
    }
}
