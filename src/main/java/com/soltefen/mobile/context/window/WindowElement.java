/*
 * Describes one app window for recording: its kind, bounds, visibility, owning activity, focused
 * and touchable views, plugin views and whether it is Flutter. It also draws the window into a
 * drawing target together with the touch event.
 */
package com.soltefen.mobile.context.window;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import com.soltefen.mobile.context.ElementKinds.Kind;
import com.soltefen.mobile.event.process.handlers.DrawingSink;
import com.soltefen.mobile.event.process.handlers.PayloadHolder;
import com.soltefen.mobile.event.touch.TouchEvent;
import com.soltefen.mobile.utils.callbacks.ResultCallback;

import java.util.Collection;
import java.util.List;

/**
 * One window of the app (activity, dialog, popup), as the recorder sees it.
 */
public interface WindowElement extends TrackedWindow {

    Kind getKind();

    Rect getVisibleBounds();

    boolean isVisible();

    boolean isDialog();

    Activity getActivity();

    View getFocusedView();

    boolean isValid();

    boolean isAttached();

    String getType();

    List<View> getPluginViews();

    Collection<View> getTouchableViews();

    boolean isFloating();

    Object getWrappedObject();

    boolean isSibling(WindowElement other);

    boolean hasViewElement();

    boolean isFlutter();

    void addTouchableView(View target);

    void draw(DrawingSink.Target drawer, TouchEvent touchEvent);

    /**
     * Does the same drawing, then hands the resulting payload to the callback.
     */
    void draw(DrawingSink.Target drawer, TouchEvent touchEvent, ResultCallback<PayloadHolder.Payload> callback);

    @Override
    default boolean isActive() {
        // Active needs all three of valid, attached and visible; if any one is false, the window
        // is inactive.
        return isValid() && isAttached() && isVisible();
    }
}
