/*
 * Adds two metrics to every event: the process CPU time read from the CpuInfo given at
 * construction and the time the chain run has taken so far.
 */
package com.soltefen.mobile.event.process.handlers;

import com.soltefen.mobile.context.AppContext;
import com.soltefen.mobile.event.process.CaptureScope.CaptureType;
import com.soltefen.mobile.event.process.EventContext;
import com.soltefen.mobile.event.process.ProcessorContext;
import com.soltefen.mobile.utils.cpu.CpuMonitor;

/**
 * Adds the app's CPU use and the chain's processing time to the event's metrics.
 */
public class CpuUsageHandler extends EventHandler {

    public final CpuMonitor.CpuInfo cpuInfo;

    public CpuUsageHandler(AppContext appContext, CpuMonitor.CpuInfo cpuInfo) {
        super(appContext);
        this.cpuInfo = cpuInfo;
    }

    @Override
    public HandlerResult handle(CaptureType captureType, EventContext eventContext, ProcessorContext processorContext) {
        eventContext.addMetric("cpuTimeMillis", cpuInfo.getProcessCpuTime());
        // Elapsed time runs from when the ProcessorContext was created up to this call, so work
        // done by later links is not counted.
        eventContext.addMetric("processingTimeMillis", processorContext.elapsed());
        return HandlerResult.Processed;
    }
}
