/*
 * Records a view's selector, path, class name, visible bounds and clickability. init fills these
 * from a live view and returns the element so calls can be chained, and toMap gives the reported
 * form.
 */
package com.soltefen.mobile.event.process;

import android.graphics.Rect;
import android.view.View;

import com.soltefen.mobile.view.ViewUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * A view a user can click, as recorded in a click map: where it is and how to find it again.
 */
public class ClickableElement {

    public String selector;
    public String path;
    public String className;
    /**
     * Starts as an empty Rect until init replaces it with the visible bounds.
     */
    public Rect bounds = new Rect();
    public boolean clickable;

    public ClickableElement init(View view, String selector, String path) {
        this.selector = selector;
        this.path = path;
        this.className = view.getClass().getName();
        this.bounds = ViewUtils.getVisibleBounds(view);
        this.clickable = ViewUtils.isClickable(view);
        return this;
    }

    public Rect getBounds() {
        return bounds;
    }

    public boolean isClickable() {
        return clickable;
    }

    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("selector", selector);
        map.put("path", path);
        map.put("class", className);
        // Bounds are written with Rect.flattenToString as "left top right bottom"; clickable is
        // not part of the map.
        map.put("bounds", bounds.flattenToString());
        return map;
    }
}
