/*
 * Paints one divider per visible child in onDraw, which RecyclerView calls before it draws the
 * rows themselves; no item offsets are added, so rows keep their own spacing.
 */
package com.seldenor.common;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the given divider under every row of a list, across its padded width.
 */
public class RecyclerviewItenDecorator extends RecyclerView.ItemDecoration {
    private final Drawable divider;

    public RecyclerviewItenDecorator(Drawable divider) {
        this.divider = divider;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) return;
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            // The top edge sits at the child's bottom, so a child ending at 120 with a 2-pixel
            // drawable gives bounds from 120 to 122.
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(c);
        }
    }
}
