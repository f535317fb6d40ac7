/*
 * Turns a crash capture into a CrashEvent that is stored on the event context, and passes every
 * other capture type through untouched. Build metadata and the app version are read once in the
 * constructor and attached as attributes to each crash event. Thread dumps come from the context's
 * all-thread stack trace map. A missing throwable makes the handler return Discard instead of
 * building an event.
 */
package com.soltefen.mobile.event.process.handlers;

import android.content.Context;

import com.soltefen.mobile.context.AppContext;
import com.soltefen.mobile.event.process.CaptureScope.CaptureType;
import com.soltefen.mobile.event.process.EventContext;
import com.soltefen.mobile.event.process.ProcessorContext;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.model.CrashEvent;
import com.soltefen.mobile.model.DeviceInfo;
import com.soltefen.mobile.utils.MetaDataReader;
import com.soltefen.mobile.utils.StackTraceFormatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class CrashEventProcessor extends EventHandler {

    /**
     * Snapshot of one thread at crash time: its name, its Thread.State name and its formatted
     * stack trace.
     */
    public static class CrashThreadInfo {

        public final String name;
        public final String stackTrace;
        public final String state;

        /**
         * Arguments come as name, state, stackTrace, which differs from the field order;
         * captureThreadInfo passes them in this order.
         */
        public CrashThreadInfo(String name, String state, String stackTrace) {
            this.name = name;
            this.stackTrace = stackTrace;
            this.state = state;
        }


        //region Getter Methods



        public String getName() {
            return name;
        }

        public String getStackTrace() {
            return stackTrace;
        }

        public String getState() { return state; }


        //endregion
    }

    public final String versionName;
    public final String uuid;
    public final String taskVersion;
    public final String enableR8;
    public final String enableR8FullMode;

    /**
     * Component 6 is cast to an Android Context for the metadata reads, and component 13 to
     * DeviceInfo for the version name. These values stay fixed for the processor's lifetime.
     */
    public CrashEventProcessor(AppContext appContext) {
        Context context = (Context) appContext.getComponent(6);
        versionName = ((DeviceInfo)appContext.getComponent(13)).getVersionName();
        uuid = MetaDataReader.read(context, "GLASSBOX_UUID");
        taskVersion = MetaDataReader.read(context, "GLASSBOX_TASK_VERSION");
        enableR8 = MetaDataReader.read(context, "GLASSBOX_EnableR8");
        enableR8FullMode = MetaDataReader.read(context, "GLASSBOX_EnableR8FullMode");
    }

    @Override
    public HandlerResult handle(CaptureType captureType, EventContext eventContext, ProcessorContext processorContext) {
        // Non-crash captures return Processed without touching the context.
        if (captureType != CaptureType.Crash) {
            return HandlerResult.Processed;
        }

        Throwable throwable = eventContext.getThrowable();
        if (throwable == null) {
            LOGGER.log('e', "Throwable object is null, aborting...");
            return HandlerResult.Discard;
        }
        LOGGER.log('d', "Processing application crash for throwable object", throwable);
        // getCanonicalName is null for anonymous and local classes, and getMessage may be null, so
        // both of these event fields can be null.
        String errorType = throwable.getClass().getCanonicalName();
        String message = throwable.getMessage();
        String errorStackTrace = StackTraceFormatter.ofThrowable(throwable);
        String appState = eventContext.getAppState().getName();
        Collection<CrashThreadInfo> threads = captureThreadInfo(eventContext.getAllThreadStackTraces());
        CrashEvent crashEvent = new CrashEvent(errorType,
                message,
                errorStackTrace,
                appState,
                threads,
                eventContext.getCrashTime(),
                eventContext.getCrashScreen(),
                eventContext.getCrashSource());
        // Attributes are added after construction, so every crash event carries the same five
        // build values that were read in the constructor.
        addBuildAttributes(crashEvent);
        eventContext.setCrashEvent(crashEvent);
        LOGGER.log('d', "handle crashEvent=%s",crashEvent);
        return HandlerResult.Processed;
    }

    /**
     * Converts each thread-to-stack map entry into a CrashThreadInfo, formatting the frames with
     * StackTraceFormatter. A null map gives an empty list, and the result follows the map's
     * iteration order.
     */
    public final Collection<CrashThreadInfo> captureThreadInfo(Map<Thread,StackTraceElement[]> threads) {
        Collection<CrashThreadInfo> crashThreadInfos = new ArrayList<>();
        if (threads != null) {
            Set<Map.Entry<Thread, StackTraceElement[]>> entries = threads.entrySet();
            for (Map.Entry<Thread, StackTraceElement[]> entry : entries) {
                Thread thread = entry.getKey();
                StackTraceElement[] stackTraceElements = entry.getValue();
                String stackTrace = StackTraceFormatter.ofElements(stackTraceElements);
                crashThreadInfos.add(new CrashThreadInfo(thread.getName(),
                        thread.getState().name(),
                        stackTrace));
            }
        }
        return crashThreadInfos;
    }

    public final void addBuildAttributes(CrashEvent data) {
        data.addAttribute("uuid", uuid);
        data.addAttribute("glassboxTaskVersion",taskVersion);
        data.addAttribute("versionName", versionName);
        data.addAttribute("enableR8",enableR8);
        data.addAttribute("enableR8FullMode",enableR8FullMode);
    }

    /** @noinspection FieldCanBeLocal*/
    public static final Logger LOGGER = LogFactory.getLogger(CrashEventProcessor.class);
}
