// Stand-in for Material's clear-text end icon delegate under its R8 name d: the edit text it
// serves (i), t(visible) shows or hides the icon, q() refreshes it from the text.
package com.google.android.material.textfield;

import android.widget.EditText;

public class d {
    public boolean iconVisible;
    public EditText i;

    public void t(boolean visible) {
        iconVisible = visible;
    }

    public void q() {
        t(i != null && i.getText() != null && i.getText().length() > 0);
    }
}
