package com.soltefen.mobile.model;

/**
 * A window-like object (Window, Dialog, PopupWindow, root view) with how it is drawn.
 */
public class ElementData {
    /** Hybrid types: 0 native, 1 a plugin's screen, 2 a plugin's dialog. */
    public final Object target;
    public final Integer viewId;
    public final int hybridType;

    public ElementData(Object target) {
        this(target, -1, 0);
    }

    public ElementData(Object target, Integer viewId, int hybridType) {
        this.target = target;
        this.viewId = viewId;
        this.hybridType = hybridType;
    }

    public Object getTarget() {
        return target;
    }

    public Integer getViewId() {
        return viewId;
    }

    public int getHybridType() {
        return hybridType;
    }
}
