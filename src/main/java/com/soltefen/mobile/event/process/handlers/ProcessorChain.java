/*
 * Builds and holds four handler chains (default, view, crash and custom event), each a singly
 * linked list of ProcessorLink instances put together with ProcessorChainBuilder. createChain
 * reads its collaborators from AppContext by component id and wires the full chains, while
 * createSimpleChain wires a reduced set in which the view chain is a NoOpLink. The getters only
 * map each role to one of the four stored heads, so the constructor's argument order fixes which
 * chain plays which role.
 */
package com.soltefen.mobile.event.process.handlers;

import com.soltefen.mobile.ErrorReporter;
import com.soltefen.mobile.WatchlistConfigurator;
import com.soltefen.mobile.async.AsyncExecutor;
import com.soltefen.mobile.async.AsyncTaskRunner;
import com.soltefen.mobile.context.AppContext;
import com.soltefen.mobile.context.IdEncoder;
import com.soltefen.mobile.event.process.EventPipeline;
import com.soltefen.mobile.event.process.EventProcessor;
import com.soltefen.mobile.event.process.handlers.finder.ViewFinderHandler;
import com.soltefen.mobile.event.touch.TouchEvent;
import com.soltefen.mobile.lifecycle.ViewVisibilityTracker;
import com.soltefen.mobile.service.Settings;
import com.soltefen.mobile.service.configuration.ConfigurationRules;
import com.soltefen.mobile.utils.NonNull;
import com.soltefen.mobile.utils.cpu.CpuMonitor;
import com.soltefen.mobile.view.ViewToolkit;
import com.soltefen.mobile.view.tags.CustomViewTagger;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Chain processors for the different capture types.
 */
public class ProcessorChain implements HandlerChains {

    /**
     * Head of the default chain, returned by getDefaultChain; secondary, tertiary and quaternary
     * are the heads of the view, crash and custom event chains.
     */
    public final ProcessorLink primary;
    public final ProcessorLink secondary;
    public final ProcessorLink tertiary;
    public final ProcessorLink quaternary;

    public ProcessorChain(ProcessorLink primary,
                           ProcessorLink secondary,
                           ProcessorLink tertiary,
                           ProcessorLink quaternary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    /**
     * Reduced wiring: the default chain is SafetyGateHandler then a CPU handler, and the crash
     * chain is CrashEventProcessor then that same CPU handler. The view chain is a NoOpLink.
     * Custom events get an entry handler, CustomEventProcessor, their own CPU handler and
     * dispatch. Neither the default chain nor the crash chain has a DispatchHandler.
     */
    public static HandlerChains createSimpleChain(AppContext appContext) {
        AtomicBoolean isSafe = new AtomicBoolean();
        CpuMonitor cpuMonitor = new CpuMonitor();
        CpuUsageHandler customCpuHandler = new CpuUsageHandler(appContext, cpuMonitor.getCpuInfo());
        // Component 31 is cast to ErrorReporter and handed to CustomEventProcessor to report
        // dropped custom event values.
        ErrorReporter logger = (ErrorReporter) appContext.getComponent(31);

        ProcessorChainBuilder customLinkBuilder = new ProcessorChainBuilder(new ChainEntryHandler(appContext))
                .append(new CustomEventProcessor(appContext, logger))
                .append(customCpuHandler)
                .append(new DispatchHandler(appContext));

        // shared by the crash chain and the default chain
        CpuUsageHandler cpuHandler = new CpuUsageHandler(appContext, cpuMonitor.getCpuInfo());

        // The head of the crash chain is CrashEventProcessor itself, so the builder calls
        // onChainStart on it rather than on a ChainEntryHandler.
        ProcessorChainBuilder crashLinkBuilder = new ProcessorChainBuilder(new CrashEventProcessor(appContext))
                .append(cpuHandler);

        ProcessorChainBuilder finishedLinkBuilder = new ProcessorChainBuilder(new SafetyGateHandler(isSafe))
                .append(cpuHandler);

        return new ProcessorChain(finishedLinkBuilder.build(),
                                    new NoOpLink(),
                                    crashLinkBuilder.build(),
                                    customLinkBuilder.build());
    }


    /**
     * Full wiring: collaborators come from AppContext by component id, one CpuUsageHandler and one
     * ViewContextTracker are handed to several handlers, and each chain starts with a
     * ChainEntryHandler. Within a chain, link order is the order in which handlers are reached
     * through getNext.
     */
    public static HandlerChains createChain(AppContext appContext, ConfigurationRules configurationRules, Flattener flatten, boolean isScreenFlow) {
        AtomicBoolean isSafe = new AtomicBoolean();
        ViewVisibilityTracker visibility = (ViewVisibilityTracker) appContext.getComponent(7);
        WatchlistConfigurator watchlistConfigurator =
                (WatchlistConfigurator) appContext.getComponent(21);
        ErrorReporter logger = (ErrorReporter) appContext.getComponent(31);
        CpuMonitor cpuMonitor = new CpuMonitor();
        IdEncoder idEncoder = (IdEncoder) appContext.getComponent(2);

        CustomViewTagger viewTagger = (CustomViewTagger) appContext.getComponent(16);

        EventPipeline crashProcessor = (EventPipeline) appContext.getComponent(19);
        Settings settings = (Settings) appContext.getComponent(3);
        PluginBridge pluginEngine = (PluginBridge) appContext.getComponent(29);
        PayloadHolder payloadHolder = (PayloadHolder) appContext.getComponent(32);
        TouchEvent touchEvent = (TouchEvent) appContext.getComponent(33);
        AsyncExecutor asyncExecutor = (AsyncExecutor) appContext.getComponent(9);
        EventProcessor eventProcessor = (EventProcessor) appContext.getComponent(35);
        // Shared by FlattenHandler, both ScreenCaptureHandler instances, ViewContextHandler and
        // ViewStateHandler, so all of them use the same tracker and the same map instance.
        ViewContextTracker contextOLink =
                new ViewContextTracker(ViewToolkit.getInstance().getViewInspector(),
                        visibility,
                        new HashMap<>(),
                        logger);
        // one instance shared by every chain
        CpuUsageHandler cpuHandler = new CpuUsageHandler(appContext, cpuMonitor.getCpuInfo());
        // An absent setting means no views are excluded. The same set is passed to both
        // ViewFinderHandler instances.
        Set<String> excludedViews = settings.getValue("viewsToExclude", Collections.<String>emptySet());

        ExternalPluginViewFinderProcessor externalPluginViewFinderProcessor =
                null;
        // The plugin view finder is created only when an engine is already set at build time.
        // PluginStateHandler and ScreenCaptureHandler receive a flag saying whether it was
        // created.
        if (pluginEngine.isEngineSet()) {
            externalPluginViewFinderProcessor =
                    new ExternalPluginViewFinderProcessor(appContext,
                        ViewToolkit.getInstance().getViewTraverser());
        }

        final ProcessorChainBuilder overlapLinkBuilder =
                new ProcessorChainBuilder(new ChainEntryHandler(appContext));

        // When present, it is the first link after the chain entry, ahead of flattening and view
        // finding in this chain.
        if (externalPluginViewFinderProcessor != null) {
            overlapLinkBuilder.append(externalPluginViewFinderProcessor);
        }



        overlapLinkBuilder.append(new FlattenHandler(flatten,
                    configurationRules,
                    appContext, contextOLink,
                    new AsyncTaskRunner()))
                    .appendIfPresent(new PayloadViewHandler(settings, payloadHolder, asyncExecutor, ViewToolkit.getInstance().getViewTraverser()))
                    .appendIfPresent(new TouchPayloadHandler(idEncoder, payloadHolder, asyncExecutor, touchEvent))
                    .append(new ViewFinderHandler(appContext,
                        watchlistConfigurator, ViewToolkit.getInstance().getViewTraverser(), viewTagger, eventProcessor, excludedViews))
                    .append(new PluginStateHandler(appContext, externalPluginViewFinderProcessor != null))
                    .append(new ScreenCaptureHandler(appContext, ViewToolkit.getInstance().getViewRenderer(),
                            ViewToolkit.getInstance().getViewInspector(),
                            contextOLink, isScreenFlow, externalPluginViewFinderProcessor != null))
                    .append(new ClickmapHandler(appContext, ViewToolkit.getInstance().getViewInspector()))
                    .append(new WindowIdHandler(appContext, idEncoder))
                    ;

        // Tail of the default chain: view context and view state, app context, safety gate,
        // post-processing, filtering, the pipeline handler, CPU usage and finally dispatch.
        overlapLinkBuilder
            .append(new ViewContextHandler(contextOLink, ViewToolkit.getInstance().getViewInspector(), appContext))
                .append(new ViewStateHandler(contextOLink, ViewToolkit.getInstance().getViewInspector(), appContext))
                .append(new AppContextHandler(appContext))
                .append(new SafetyGateHandler(isSafe))
                .append(new PostProcessHandler())
                .append(new FilterHandler())
                .append(new PipelineHandler(crashProcessor))
                .append(cpuHandler)
                .append(new DispatchHandler(appContext));

        // Crash chain: CrashEventProcessor comes before PipelineHandler, CPU usage and dispatch.
        final ProcessorChainBuilder crashLinkBuilder =
                new ProcessorChainBuilder(new ChainEntryHandler(appContext))
                        .append(new CrashEventProcessor(appContext))
                        .append(new PipelineHandler(crashProcessor))
                        .append(cpuHandler)
                        .append(new DispatchHandler(appContext));

        // View chain: separate ViewFinderHandler and ScreenCaptureHandler instances with the same
        // arguments as in the default chain, followed by ViewEventHandler.
        final ProcessorChainBuilder viewLinkBuilder =
                new ProcessorChainBuilder(new ChainEntryHandler(appContext))
                    .append(new ViewFinderHandler(appContext,
                        watchlistConfigurator, ViewToolkit.getInstance().getViewTraverser(), viewTagger, eventProcessor, excludedViews))
                    .append(new ScreenCaptureHandler(appContext, ViewToolkit.getInstance().getViewRenderer(), ViewToolkit.getInstance().getViewInspector(), contextOLink,isScreenFlow, externalPluginViewFinderProcessor != null))
                    .append(new ViewEventHandler())
                    .append(cpuHandler)
                    .append(new DispatchHandler(appContext));

        // Custom event chain: here PipelineHandler comes before CustomEventProcessor, the reverse
        // of the crash chain's order of event builder then pipeline.
        final ProcessorChainBuilder customLinkBuilder =
                new ProcessorChainBuilder(new ChainEntryHandler(appContext))
                    .append(new PipelineHandler(crashProcessor))
                    .append(new CustomEventProcessor(appContext, logger))
                    .append(cpuHandler)
                    .append(new DispatchHandler(appContext));

        // Argument order maps to roles: default, view, crash, custom event.
        return new ProcessorChain(overlapLinkBuilder.build(),
                    viewLinkBuilder.build(),
                    crashLinkBuilder.build(),
                    customLinkBuilder.build());
    }

    @Override
    public ProcessorLink getViewChain() {
        return secondary;
    }

    @Override
    public ProcessorLink getCustomEventChain() {
        return quaternary;
    }

    @Override
    public ProcessorLink getDefaultChain() {
        return primary;
    }

    @Override
    public ProcessorLink getCrashChain() {
        return tertiary;
    }

    /**
     * Builds a chain by linking each new link after the current tail. build returns the head
     * without copying, so any append after build extends the chain that was already returned.
     */
    public static class ProcessorChainBuilder {

        public ProcessorLink head;
        public ProcessorLink tail;

        /**
         * Only this first handler gets onChainStart; the builder does not notify links added later
         * through append.
         */
        public ProcessorChainBuilder(EventHandler eventHandler) {
            reset(eventHandler);
            eventHandler.onChainStart();
        }

        /**
         * Sets the tail's next to the new link and advances the tail. The new link's own next is
         * left as it was, and the builder is returned for fluent chaining.
         */
        public ProcessorChainBuilder append(@NonNull ProcessorLink processorLink) {
            if (head == null) {
                reset(processorLink);
            }
            else {
                tail.setNext(processorLink);
                tail = processorLink;
            }
            return this;
        }

        /**
         * A null link leaves the chain unchanged; any other link goes through append.
         */
        public ProcessorChainBuilder appendIfPresent(ProcessorLink processorLink) {
            if (processorLink!=null) {
                return append(processorLink);
            }
            return this;
        }

        public ProcessorLink build() {
            return head;
        }

        public final void reset(ProcessorLink processorLink) {
            head = processorLink;
            tail = processorLink;
        }
    }
}
