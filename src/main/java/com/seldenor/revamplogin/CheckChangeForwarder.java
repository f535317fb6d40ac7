/*
 * Forwards each switch toggle, with the button and its new checked state, to
 * BuildConfigActivity.onSwitchCheckedChanged.
 */
package com.seldenor.revamplogin;

import android.widget.CompoundButton;

public final class CheckChangeForwarder implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        BuildConfigActivity.onSwitchCheckedChanged(compoundButton, z);
    }
}
