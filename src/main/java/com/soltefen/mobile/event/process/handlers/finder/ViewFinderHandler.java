/*
 * Resolves the view a touch hit when no earlier handler has set one. It walks the current
 * activity's decor view tree and tests the visible bounds of each visible view against the rounded
 * touch point. If the chosen view's class simple name or id name is in the exclusion set, the
 * event is discarded. Otherwise the view is stored on the event with its class, id name, text, tag
 * and watch flag.
 */
package com.soltefen.mobile.event.process.handlers.finder;

import android.app.Activity;
import android.view.View;

import com.soltefen.mobile.WatchlistConfigurator;
import com.soltefen.mobile.context.AppContext;
import com.soltefen.mobile.context.IdEncoder;
import com.soltefen.mobile.event.process.CaptureScope.CaptureType;
import com.soltefen.mobile.event.process.EventContext;
import com.soltefen.mobile.event.process.EventProcessor;
import com.soltefen.mobile.event.process.ProcessorContext;
import com.soltefen.mobile.event.process.handlers.EventHandler;
import com.soltefen.mobile.event.process.handlers.HandlerResult;
import com.soltefen.mobile.event.touch.TouchEvent;
import com.soltefen.mobile.view.ViewTraverser;
import com.soltefen.mobile.view.ViewUtils;
import com.soltefen.mobile.view.tags.CustomViewTagger;

import java.util.Set;

/**
 * Finds the view a touch landed on: the deepest clickable visible view under the point (the
 * deepest view of any kind when none is clickable). Views named in "viewsToExclude" (class simple
 * name or id name) are not recorded.
 */
public class ViewFinderHandler extends EventHandler {

    public final WatchlistConfigurator watchlist;
    public final ViewTraverser<View> traverser;
    public final CustomViewTagger viewTagger;
    public final EventProcessor eventProcessor;
    public final Set<String> excludedViews;

    public ViewFinderHandler(AppContext appContext, WatchlistConfigurator watchlist, ViewTraverser<View> traverser,
                             CustomViewTagger viewTagger, EventProcessor eventProcessor, Set<String> excludedViews) {
        super(appContext);
        this.watchlist = watchlist;
        this.traverser = traverser;
        this.viewTagger = viewTagger;
        this.eventProcessor = eventProcessor;
        this.excludedViews = excludedViews;
    }

    @Override
    public HandlerResult handle(CaptureType captureType, EventContext eventContext, ProcessorContext processorContext) {
        // Touches whose view is already set are left alone, so a view chosen by another handler is
        // never replaced.
        if (!(eventContext.getEvent() instanceof TouchEvent) || eventContext.getView() != null) {
            return HandlerResult.Processed;
        }
        TouchEvent touch = (TouchEvent) eventContext.getEvent();
        // The activity in front comes from component 2 of the context. With no activity or no
        // window there is no tree to search, and the event passes on without a view.
        Activity activity = ((IdEncoder) context.getComponent(2)).getCurrentActivity();
        if (activity == null || activity.getWindow() == null) {
            return HandlerResult.Processed;
        }
        // The raw float coordinates are rounded for the integer bounds check, so 120.6 becomes
        // 121.
        final int x = Math.round(touch.x);
        final int y = Math.round(touch.y);
        // Slot 0 keeps the latest clickable match and slot 1 the latest match of any kind. An
        // array lets the lambda write both.
        final View[] found = new View[2];
        traverser.traverse(activity.getWindow().getDecorView(), (view, level) -> {
            // A hidden view, or one whose bounds miss the point, has its whole subtree skipped. A
            // child is therefore tested only when every ancestor on its chain covers the touch.
            if (!ViewUtils.isVisible(view) || !ViewUtils.getVisibleBounds(view).contains(x, y)) {
                return ViewTraverser.VisitResult.IgnoreChildren;
            }
            found[1] = view;
            if (ViewUtils.isClickable(view)) {
                found[0] = view;
            }
            return ViewTraverser.VisitResult.Continue;
        });
        // A clickable match wins even when a plain view was matched after it.
        View target = found[0] != null ? found[0] : found[1];
        if (target == null) {
            return HandlerResult.Processed;
        }
        String idName = ViewUtils.getIdName(target);
        if (excludedViews.contains(target.getClass().getSimpleName()) || (idName != null && excludedViews.contains(idName))) {
            eventContext.setIgnored(true);
            return HandlerResult.Discard;
        }
        eventContext.setView(target);
        eventContext.addProperty("viewClass", target.getClass().getName());
        eventContext.addProperty("viewId", idName);
        eventContext.addProperty("viewText", ViewUtils.getText(target));
        eventContext.addProperty("viewName", viewTagger.getTag(target));
        if (watchlist.isWatched(target)) {
            eventContext.addProperty("watched", true);
        }
        return HandlerResult.Processed;
    }
}
