/*
 * Collects, over one view-tree traversal, the clickable views that are visible and lie at least
 * partly on screen, for a ClickmapHandler capture. An opaque view first removes earlier elements
 * it fully covers. A view marked as omitted from analytics is then skipped. Otherwise the view is
 * added when it is clickable or when its selector contains that of a date or time picker seen
 * earlier. State builds up across visits, so each traversal needs a fresh instance.
 */
package com.soltefen.mobile.event.process.handlers;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.event.process.ClickableElement;
import com.soltefen.mobile.lifecycle.LifecycleUtils;
import com.soltefen.mobile.lifecycle.ScreenInfo;
import com.soltefen.mobile.lifecycle.ViewVisibilityTracker;
import com.soltefen.mobile.view.ViewTraverser;
import com.soltefen.mobile.view.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Visits a view hierarchy and collects the visible clickable elements.
 * Views found below a date or time picker are collected as well.
 **/
public class ClickmapViewVisitor extends ViewTraverser.ViewVisitor {

    public static final String SELECTOR_NOT_SET = "selectorNotSet";
    public final ViewTraverser.VisitorConfig VISITOR_CONFIG;
    public boolean pickerFound = false;
    /**
     * Once a picker is seen, pickerFound stays true and pickerSelector holds the selector of the
     * latest picker visited.
     */
    public String pickerSelector = SELECTOR_NOT_SET;
    public final Rect screenBounds;
    public final ViewVisibilityTracker lifecycleTracker;
    public final SelectorSettings selectorSettings;
    public final ScreenInfo screenInfo;
    public Collection<ClickableElement> clickableElements = new ArrayList<>();

    public ClickmapViewVisitor(ViewVisibilityTracker lifecycleTracker, DisplayMetrics displayMetrics, SelectorSettings selectorSettings, ScreenInfo screenInfo) {
        // The screen is a rectangle at the origin with the display's width and height in pixels.
        screenBounds = new Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        this.lifecycleTracker = lifecycleTracker;
        this.selectorSettings = selectorSettings;
        this.screenInfo = screenInfo;
        ViewTraverser.VisitorConfig.VisitorConfigBuilder configBuilder = new ViewTraverser.VisitorConfig.VisitorConfigBuilder();
        configBuilder.expSelectors = true;
        configBuilder.picker = true;
        this.VISITOR_CONFIG = configBuilder.build();
    }

    public final void removeCoveredElements(View current, Rect location) {
        // Only a view with alpha of exactly 1 removes elements, and only those whose bounds lie
        // wholly inside its visible bounds.
        if (current.getAlpha() != 1 || clickableElements.isEmpty()) return;
        Collection<ClickableElement> covered = new ArrayList<>();
        for (ClickableElement element : clickableElements) {
            if (location.contains(element.getBounds())) {
                covered.add(element);
            }
        }
        clickableElements.removeAll(covered);
    }

    @Override
    public SelectorSettings getSelectorSettings() {
        return selectorSettings;
    }

    @Override
    public ViewTraverser.VisitResult visitView(String selector, String currentPath, View view, int index) {
        if (!ViewUtils.isVisible(view)) {
            // An invisible view's whole subtree is skipped.
            return ViewTraverser.VisitResult.IgnoreChildren;
        }
        Rect viewVisibleBounds = ViewUtils.getVisibleBounds(view);
        removeCoveredElements(view, viewVisibleBounds);
        Pair visibilityResolution =
                lifecycleTracker.resolveVisibility(view, screenInfo, selector);
        // An omitted view is not collected, but its children are still visited.
        if (LifecycleUtils.isResolved(visibilityResolution)) {
            if (((VisibilityFlags) visibilityResolution.second).isOmitAnalytics()) {
                // views omitted from analytics are not collected
                return ViewTraverser.VisitResult.Continue;
            }
        }
        // A picker's descendants are collected whether or not they are clickable. The picker
        // itself is collected only if clickable, because pickerFound is set after this test.
        if ((pickerFound && selector.contains(this.pickerSelector)) || ViewUtils.isClickable(view)) {
            // Rect.intersect also shrinks viewVisibleBounds to its on-screen part. Views wholly
            // off screen are dropped.
            boolean visible = viewVisibleBounds.intersect(screenBounds);

            if (visible) {
                clickableElements.add(new ClickableElement().init(view, selector, currentPath));
            }
        }
        if (isPickerView(view)) {
            pickerFound = true;
            pickerSelector = selector;
        }
        return ViewTraverser.VisitResult.Continue;
    }

    @Override
    public ViewTraverser.VisitorConfig getVisitorConfig() {
        return VISITOR_CONFIG;
    }

    public Collection<ClickableElement> getClickableElements() {
        return clickableElements;
    }

    public final boolean isPickerView(View view) {
        return view instanceof DatePicker || view instanceof TimePicker;
    }
}
