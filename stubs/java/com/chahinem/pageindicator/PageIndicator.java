// Stand-in for the page-indicator library's PageIndicator view: a row of dots, one per page, the
// selected one marked; e0 is the pager listener it is bound with and a(int) selects a dot.
package com.chahinem.pageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PageIndicator extends View {
    public ViewPager.OnPageChangeListener e0;
    private int count;
    private int selected;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PageIndicator(Context context) { super(context); }
    public PageIndicator(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setCount(int count) { this.count = count; invalidate(); }
    public int getCount() { return count; }
    public int getSelected() { return selected; }

    /** Selects the dot of the page shown. */
    public void a(int position) { selected = position; invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 4f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? 0xffffffff : 0x80ffffff);
            canvas.drawCircle(r * 2 + i * r * 4, getHeight() / 2f, r, paint);
        }
    }
}
