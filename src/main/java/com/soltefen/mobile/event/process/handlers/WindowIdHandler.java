/*
 * Tags screen and touch events with how many windows the id encoder currently lists and with the
 * type of the last one in that list. Other events pass through unchanged.
 */
package com.soltefen.mobile.event.process.handlers;

import com.soltefen.mobile.context.AppContext;
import com.soltefen.mobile.context.IdEncoder;
import com.soltefen.mobile.context.window.WindowElement;
import com.soltefen.mobile.event.process.CaptureScope.CaptureType;
import com.soltefen.mobile.event.process.EventContext;
import com.soltefen.mobile.event.process.ProcessorContext;

import java.util.List;

/**
 * Adds the app's open windows to screen and touch events: how many, and the type of the top one.
 */
public class WindowIdHandler extends EventHandler {

    public final IdEncoder idEncoder;

    public WindowIdHandler(AppContext appContext, IdEncoder idEncoder) {
        super(appContext);
        this.idEncoder = idEncoder;
    }

    @Override
    public HandlerResult handle(CaptureType captureType, EventContext eventContext, ProcessorContext processorContext) {
        // An event that is neither a screen event nor a touch capture returns early, so the window
        // lookup runs only where its result is reported.
        if (!eventContext.isScreenEvent() && captureType != CaptureType.Touch) {
            return HandlerResult.Processed;
        }
        List<WindowElement> windows = idEncoder.getWindowElements();
        eventContext.addProperty("windowCount", windows.size());
        // With no windows, windowCount is still added as 0 but windowType is left out. With three
        // windows, the element at index 2 supplies the type.
        if (!windows.isEmpty()) {
            eventContext.addProperty("windowType", windows.get(windows.size() - 1).getType());
        }
        return HandlerResult.Processed;
    }
}
