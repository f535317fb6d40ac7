package com.soltefen.mobile;

/**
 * A fragment that shows a full-screen Flutter view, by the view's id.
 */
public interface GlassboxFullscreenFlutterView {
    int flutterViewId();
}
