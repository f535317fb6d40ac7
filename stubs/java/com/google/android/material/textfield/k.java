// Stand-in for Material's drop-down end-icon delegate of a TextInputLayout under its obfuscated name:
// h is the drop-down field; u() (the end-icon click) opens its list, or closes it when open.
package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

public class k {
    public AutoCompleteTextView h;

    public void u() {
        if (h == null) return;
        if (h.isPopupShowing()) h.dismissDropDown();
        else h.showDropDown();
    }
}
