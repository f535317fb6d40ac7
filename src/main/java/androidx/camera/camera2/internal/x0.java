/*
 * Flattens a core camera callback into platform capture callbacks appended to the given list. A
 * composite m is expanded child by child through recursion, so nesting is resolved depth-first in
 * order. A w0 contributes the platform callback it holds, and anything else is wrapped in a new
 * v0.
 */
package androidx.camera.camera2.internal;

import java.util.ArrayList;
import java.util.Iterator;

public final class x0 {
    public static void a(androidx.camera.core.impl.l callback, ArrayList callbacks) {
        if (callback instanceof androidx.camera.core.impl.m) {
            Iterator it = ((ArrayList) ((androidx.camera.core.impl.m) callback).a).iterator();
            while (it.hasNext()) {
                a((androidx.camera.core.impl.l) it.next(), callbacks);
            }
            return;
        }
        if (callback instanceof w0) {
            callbacks.add(((w0) callback).a);
        } else {
            callbacks.add(new v0(callback));
        }
    }
}
