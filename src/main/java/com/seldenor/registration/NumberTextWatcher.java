/*
 * Rewrites the text after each edit into US-style comma groups. It detaches itself while it sets
 * the new text, so the rewrite does not call it again.
 */
package com.seldenor.registration;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Keeps a number field grouped as it is typed ("1250000" shows as "1,250,000"); readers strip the
 * commas.
 */
public class NumberTextWatcher implements TextWatcher {
    private final EditText field;

    public NumberTextWatcher(EditText field) {
        this.field = field;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String digits = s.toString().replace(",", "");
        // Text that is not 1 to 18 digits once the commas are gone, such as empty text, a sign, a
        // letter or 19 digits, is left as typed. 18 digits always fit in a long.
        if (digits.isEmpty() || !digits.matches("[0-9]{1,18}")) {
            return;
        }
        String grouped = NumberFormat.getIntegerInstance(Locale.US).format(Long.parseLong(digits));
        // Text that is already grouped, such as 1,250, is not set again, so the cursor stays where
        // it was. 1250000 becomes 1,250,000 with the cursor at the end.
        if (!grouped.equals(s.toString())) {
            field.removeTextChangedListener(this);
            field.setText(grouped);
            field.setSelection(grouped.length());
            field.addTextChangedListener(this);
        }
    }
}
