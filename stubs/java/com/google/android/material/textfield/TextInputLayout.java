// Stand-in for com.google.android.material.textfield.TextInputLayout: a vertical layout wrapping a
// text field.
package com.google.android.material.textfield;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {
    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    private CharSequence error;
    private TextView errorView;

    /** The error shown under the field (null hides it). */
    public void setError(CharSequence errorText) {
        error = errorText;
        if (errorView == null) {
            if (errorText == null) {
                return;
            }
            errorView = new TextView(getContext());
            errorView.setTextColor(Color.rgb(0xB0, 0x00, 0x20));
            addView(errorView);
        }
        errorView.setText(errorText);
        errorView.setVisibility(errorText == null ? View.GONE : View.VISIBLE);
    }

    public CharSequence getError() {
        return error;
    }

    /** A listener type under its R8 name e that the app's merged classes implement (no call reaches it here). */
    public interface e {
    }
}
