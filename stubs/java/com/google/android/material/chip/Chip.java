// Stand-in for Material's Chip: a checkable label (a CheckBox without its box) whose stroke and
// background colours come from resources.
package com.google.android.material.chip;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class Chip extends CheckBox {
    private final GradientDrawable shape = new GradientDrawable();
    private ColorStateList strokeColor = ColorStateList.valueOf(0);
    private float chipStrokeWidth;
    private boolean checkedIconVisible = true;

    public Chip(Context context) {
        this(context, null);
    }

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setButtonDrawable(null);
        shape.setCornerRadius(32f);
        setBackground(shape);
    }

    private boolean checkable = true;

    /** A chip that isn't checkable ignores taps' toggling. */
    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    public boolean isCheckable() {
        return checkable;
    }

    @Override
    public void toggle() {
        if (checkable) super.toggle();
    }

    /**
     * Only stored here: Material's chip shows or hides its check mark by this flag, but this stub
     * draws no check mark.
     */
    public void setCheckedIconVisible(boolean visible) {
        checkedIconVisible = visible;
    }

    public boolean isCheckedIconVisible() {
        return checkedIconVisible;
    }

    public void setChipStrokeColorResource(int id) {
        strokeColor = getContext().getColorStateList(id);
        shape.setStroke((int) chipStrokeWidth, strokeColor);
    }

    public void setChipStrokeWidth(float width) {
        chipStrokeWidth = width;
        shape.setStroke((int) width, strokeColor);
    }

    public float getChipStrokeWidth() {
        return chipStrokeWidth;
    }

    public void setChipBackgroundColorResource(int id) {
        shape.setColor(getContext().getColorStateList(id));
    }

    public void setTextAppearanceResource(int id) {
        setTextAppearance(id);
    }
}
