/*
 * Flattens the view tree of screen events into a list of view descriptions and stores it as the
 * "views" property, capped at 200 entries. Events that are not screen events, have no view, or
 * whose screen the rules do not allow pass on unchanged; the handler never discards.
 */
package com.soltefen.mobile.event.process.handlers;

import com.soltefen.mobile.async.AsyncTaskRunner;
import com.soltefen.mobile.context.AppContext;
import com.soltefen.mobile.event.process.CaptureScope.CaptureType;
import com.soltefen.mobile.event.process.EventContext;
import com.soltefen.mobile.event.process.ProcessorContext;
import com.soltefen.mobile.service.configuration.ConfigurationRules;

import java.util.List;

/**
 * Adds the flattened view tree to screen events, unless the rules exclude the screen.
 */
public class FlattenHandler extends EventHandler {

    public static final int MAX_VIEWS = 200;
    public final Flattener flattener;
    public final ConfigurationRules rules;
    public final ViewContextTracker tracker;
    public final AsyncTaskRunner runner;

    public FlattenHandler(Flattener flattener, ConfigurationRules rules, AppContext appContext,
                          ViewContextTracker tracker, AsyncTaskRunner runner) {
        super(appContext);
        this.flattener = flattener;
        this.rules = rules;
        this.tracker = tracker;
        this.runner = runner;
    }

    @Override
    public HandlerResult handle(CaptureType captureType, EventContext eventContext, ProcessorContext processorContext) {
        if (!eventContext.isScreenEvent() || eventContext.getView() == null || flattener == null) {
            return HandlerResult.Processed;
        }
        // A screen the rules refuse still goes on down the chain, just without the views property.
        if (!rules.isFlattenAllowed(eventContext.getScreenDetails().getScreenName())) {
            return HandlerResult.Processed;
        }
        List<String> views = flattener.flatten(eventContext.getView());
        // Only the first MAX_VIEWS entries are kept, in order; a tree that flattens to 250 entries
        // is stored as its first 200.
        eventContext.addProperty("views", views.size() > MAX_VIEWS ? views.subList(0, MAX_VIEWS) : views);
        return HandlerResult.Processed;
    }
}
