package com.seldenor.view.viewProfile;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/** The profile page's send button: its text set with the text size of a dimension resource. */
public class FontTextView extends TextView {
    public FontTextView(Context context) { super(context); }
    public FontTextView(Context context, AttributeSet attrs) { super(context, attrs); }

    /** Sets the text at the size of sizeRes (minSizeRes when the text does not fit one line). */
    public void setFont(String text, int sizeRes, int minSizeRes) {
        setText(text);
        int res = getWidth() > 0 && getPaint().measureText(text) > getWidth() ? minSizeRes : sizeRes;
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(res));
    }
}
