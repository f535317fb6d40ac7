package androidx.camera.camera2.internal;

import com.seldenor.ListAdapterNew;
import com.seldenor.revamplogin.RegSearchSelectListNew;

/**
 * R8's merged list-tap listener: the mode picks the handler. Mode 4 (the only one the code builds)
 * hands the tapped position to RegSearchSelectListNew.
 */
public final class W implements ListAdapterNew.OnItemCLiCk {
    public final Object target;
    public final int mode;

    public W(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onitemclick(int position) {
        ((RegSearchSelectListNew) target).onitemclick(position);
    }
}
