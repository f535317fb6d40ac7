/*
 * Adds touch details to events: a touch event gets its x and y and, when one is known, the current
 * activity's name. Any other event instead gets the time attribute of the last touch handed in at
 * construction, if it has one.
 */
package com.soltefen.mobile.event.process.handlers;

import android.app.Activity;

import com.soltefen.mobile.async.AsyncExecutor;
import com.soltefen.mobile.context.IdEncoder;
import com.soltefen.mobile.event.process.CaptureScope.CaptureType;
import com.soltefen.mobile.event.process.EventContext;
import com.soltefen.mobile.event.process.ProcessorContext;
import com.soltefen.mobile.event.touch.TouchEvent;
import com.soltefen.mobile.utils.ClassNameUtils;

/**
 * Puts a touch's point and the activity it happened on into the event; other events get the time
 * of the last touch.
 */
public class TouchPayloadHandler extends EventHandler {

    public final IdEncoder idEncoder;
    public final PayloadHolder payloadHolder;
    public final AsyncExecutor asyncExecutor;
    public final TouchEvent lastTouch;

    public TouchPayloadHandler(IdEncoder idEncoder, PayloadHolder payloadHolder, AsyncExecutor asyncExecutor, TouchEvent lastTouch) {
        this.idEncoder = idEncoder;
        this.payloadHolder = payloadHolder;
        this.asyncExecutor = asyncExecutor;
        this.lastTouch = lastTouch;
    }

    @Override
    public HandlerResult handle(CaptureType captureType, EventContext eventContext, ProcessorContext processorContext) {
        // The check is on the event object's class, so subclasses of TouchEvent count as touches
        // too.
        if (eventContext.getEvent() instanceof TouchEvent) {
            TouchEvent touch = (TouchEvent) eventContext.getEvent();
            eventContext.addProperty("x", touch.x);
            eventContext.addProperty("y", touch.y);
            // With no current activity the activity property is left out, while x and y are still
            // added.
            Activity activity = idEncoder.getCurrentActivity();
            if (activity != null) {
                eventContext.addProperty("activity", ClassNameUtils.getActivityName(activity));
            }
        } else if (lastTouch != null && lastTouch.attributes.containsKey("time")) {
            eventContext.addProperty("lastTouchTime", lastTouch.attributes.get("time"));
        }
        return HandlerResult.Processed;
    }
}
