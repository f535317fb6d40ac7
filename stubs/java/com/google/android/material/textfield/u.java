// Stand-in for Material's password-toggle end icon delegate under its R8 name u: the edit text it
// serves (f); q() refreshes the icon, which shows whether the text is masked.
package com.google.android.material.textfield;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public class u {
    public EditText f;
    public boolean masked;

    public void q() {
        masked = f != null && f.getTransformationMethod() instanceof PasswordTransformationMethod;
    }
}
