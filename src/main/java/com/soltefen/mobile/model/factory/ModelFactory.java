/*
 * Builds the EventContext for an event by combining it with the current screen, that screen's view
 * state, the app state and an orientation flag, then setting an EventType and copying the event's
 * attributes. createContext looks up the MonitoringData, ViewVisibilityTracker and AppStateContext
 * components from the AppContext on every call, so each context reflects the screen at the moment
 * the event is processed. eventTypeOf takes a TouchEvent's own type, or else maps the resolved
 * capture type. pageFlags reads the orientation from the Android Context component.
 */
package com.soltefen.mobile.model.factory;

import android.content.Context;
import android.content.res.Configuration;

import com.soltefen.mobile.context.AppContext;
import com.soltefen.mobile.context.AppStateContext;
import com.soltefen.mobile.event.Event;
import com.soltefen.mobile.event.EventType;
import com.soltefen.mobile.event.ScreenEvent;
import com.soltefen.mobile.event.network.RawHttpCapture;
import com.soltefen.mobile.event.process.CaptureScope.CaptureType;
import com.soltefen.mobile.event.process.EventContext;
import com.soltefen.mobile.event.touch.TouchEvent;
import com.soltefen.mobile.lifecycle.ViewVisibilityTracker;
import com.soltefen.mobile.monitoring.MonitoringData;

/**
 * Makes the processing context of an event arriving on one channel.
 */
public class ModelFactory {

    public final AppContext appContext;
    /**
     * Capture type used for events that carry none of their own.
     */
    public final CaptureType defaultType;

    public ModelFactory(AppContext appContext, CaptureType defaultType) {
        this.appContext = appContext;
        this.defaultType = defaultType;
    }

    public EventContext createContext(Event event) {
        // An event's own capture type wins; defaultType only fills the gap.
        CaptureType type = event.captureType != null ? event.captureType : defaultType;
        // getCurrentScreen returns a copy, so fragments resumed or paused later do not change this
        // context.
        MonitoringData.ScreenDetails screen = ((MonitoringData) appContext.getComponent(28)).getCurrentScreen();
        ViewVisibilityTracker tracker = (ViewVisibilityTracker) appContext.getComponent(7);
        AppStateContext appState = (AppStateContext) appContext.getComponent(17);
        // The view state is asked for the same screen snapshot that goes into the context, so the
        // two agree.
        EventContext context = new EventContext(event, type, screen, tracker.getViewState(screen),
                appState.getState(), pageFlags());
        if (event instanceof ScreenEvent) {
            context.setView(((ScreenEvent) event).getView());
        }
        // Uses the resolved type, so an event with no capture type is typed by the factory's
        // default.
        context.setEventType(eventTypeOf(event, type));
        // Only RawHttpCapture values (flattened through toMap) and String, Number or Boolean
        // values are copied. Null values and any other type are dropped without notice.
        for (java.util.Map.Entry<String, Object> attribute : event.attributes.entrySet()) {
            Object value = attribute.getValue();
            if (value instanceof RawHttpCapture) {
                context.addProperty(attribute.getKey(), ((RawHttpCapture) value).toMap());
            } else if (value instanceof String || value instanceof Number || value instanceof Boolean) {
                context.addProperty(attribute.getKey(), value);
            }
        }
        return context;
    }

    public static EventType eventTypeOf(Event event, CaptureType type) {
        // Touch events carry their own type and ignore the capture type.
        if (event instanceof TouchEvent) {
            return ((TouchEvent) event).eventType;
        }
        switch (type) {
            case Activity:
            case Fragment:
            case StartScreenName:
            case View:
                return EventType.Activity;
            case Dialog:
                return EventType.Alert;
            case Crash:
                return EventType.UnHandledException;
            case AppBackground:
                return EventType.Background;
            case PageUnload:
                return EventType.PageUnload;
            // Any other capture type falls back to looking the type up from the event's name.
            default:
                return EventType.fromLabel(event.name);
        }
    }

    /** 1 in portrait, 2 in landscape: a screen's click map is taken once per orientation. */
    public final int pageFlags() {
        // Without a Context component the page counts as portrait, giving 1.
        Context context = (Context) appContext.getComponent(6);
        return context != null && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 2 : 1;
    }
}
