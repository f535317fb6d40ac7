/*
 * Holds one process-wide instance that carries a shared view traverser and drawing sink.
 */
package com.soltefen.mobile.view;

import android.view.View;

import com.soltefen.mobile.event.process.handlers.DrawingSink;

/**
 * The shared view helpers of the recorder.
 */
public final class ViewToolkit {

    /**
     * Created when the class loads, so the traverser and sink exist before any use.
     */
    public static final ViewToolkit INSTANCE = new ViewToolkit();

    public final ViewTraverser<View> traverser = new ViewTraverser<>();
    public final DrawingSink renderer = new DrawingSink();

    public static ViewToolkit getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the same traverser as getViewTraverser; both accessors share one instance.
     */
    public ViewTraverser<View> getViewInspector() {
        return traverser;
    }

    public ViewTraverser<View> getViewTraverser() {
        return traverser;
    }

    public DrawingSink getViewRenderer() {
        return renderer;
    }
}
