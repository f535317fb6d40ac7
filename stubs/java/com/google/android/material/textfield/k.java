// Stand-in for Material's drop-down end-icon delegate of a TextInputLayout under its obfuscated name:
// h is the drop-down field; u() (the end-icon click) opens its list, or closes it when open.
package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

public class k {
    public AutoCompleteTextView h;
    /** Whether the drop-down was showing when last checked. */
    public boolean m;
    public boolean endIconChecked;

    /** The end icon shows the drop-down as open (checked) or closed. */
    public void t(boolean checked) {
        endIconChecked = checked;
    }

    public void u() {
        if (h == null) return;
        if (h.isPopupShowing()) h.dismissDropDown();
        else h.showDropDown();
    }
}
