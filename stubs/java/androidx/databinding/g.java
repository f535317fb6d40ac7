// Stands in for androidx.databinding.g, the release build's name for DataBindingUtil.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class g {
    private g() {
    }

    /** DataBindingUtil.inflate. */
    public static q b(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, f bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, bindingComponent);
    }
}
