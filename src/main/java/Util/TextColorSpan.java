/*
 * Draws only the text before the first comma of a span, with a paint copied from the line's paint
 * at a fixed size from a dimension resource and a shared color. getSize measures the same piece,
 * so the width reserved matches what draw paints. The color lives in one static field, so all
 * spans share it; the no-argument constructor resets it to black, and the int constructor leaves
 * it as is.
 */
package Util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

import com.seldenor.BmAppstate;
import com.seldenor.R;

public final class TextColorSpan extends ReplacementSpan {

    /**
     * Static, so a change shows up in every span the next time it is measured or drawn.
     */
    public static int textColor;

    public TextColorSpan() {
        textColor = Color.BLACK;
    }

    public TextColorSpan(int unused) {}

    // A color of 0 (never set) falls back to red
    public static TextPaint createTextPaint(Paint paint) {
        TextPaint textPaint = new TextPaint(paint);
        textPaint.setTextSize(BmAppstate.getInstance().getContext().getResources().getDimension(R.dimen._5sdp));
        textPaint.setColor(textColor == 0 ? Color.RED : textColor);
        return textPaint;
    }

    // Only the part before the first comma is drawn
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top,
                     int y, int bottom, @NonNull Paint paint) {
        String s = text.subSequence(start, end).toString();
        String[] sa = s.split(",");

        TextPaint mainPaint = createTextPaint(paint);
        float mainTextWidth = mainPaint.measureText(sa[0]);

        // The baseline is lifted by a third of the line height, e.g. top 0 and bottom 30 draw 10
        // pixels above y.
        canvas.drawText(sa[0], x, y - (bottom - top) / 3.0f, mainPaint);
    }

    @Override
    public int getSize(@NonNull Paint pPaint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt pFm) {
        String s = text.subSequence(start, end).toString();
        String[] sa = s.split(",");

        TextPaint mainPaint = createTextPaint(pPaint);

        float mainTextWidth = mainPaint.measureText(sa[0]);

        // The cast truncates, so a width of 12.7 reserves 12 pixels.
        return (int) Math.max(mainTextWidth, 0);
    }
}
