/*
 * Defers an update of one use case on the camera E. run() logs the update, then passes the id
 * together with the captured config, use-case config, spec and list to e.M.e. It calls K() last,
 * which is the same order as the INACTIVE path in t.
 */
package androidx.camera.camera2.internal;

import java.util.ArrayList;
import java.util.List;

public final class z implements Runnable {
    public final E M;
    public final String N;
    public final androidx.camera.core.impl.A0 O;
    public final androidx.camera.core.impl.L0 P;
    public final androidx.camera.core.impl.E0 Q;
    public final List R;

    public z(E e, String str, androidx.camera.core.impl.A0 config, androidx.camera.core.impl.L0 useCaseConfig,
            androidx.camera.core.impl.E0 spec, ArrayList list) {
        this.M = e;
        this.N = str;
        this.O = config;
        this.P = useCaseConfig;
        this.Q = spec;
        this.R = list;
    }

    public final void run() {
        E e = this.M;
        String str = this.N;
        e.t("Use case " + str + " UPDATED");
        e.M.e(str, this.O, this.P, this.Q, this.R);
        e.K();
    }
}
