/*
 * Records, on each active tracked window, the visible views that the plugin engine reports as
 * plugin containers. Capture types in handledEventTypes, which the constructor fills, skip the
 * scan. When no engine is set, or the event comes from Flutter, the handler logs an error and
 * stores it on the event context, but still returns Processed. Configuration under
 * externalPluginSettings switches the engine's node chain use and sets its minimum view count.
 */
package com.soltefen.mobile.event.process.handlers;

import android.view.View;

import com.soltefen.mobile.context.AppContext;
import com.soltefen.mobile.context.IdEncoder;
import com.soltefen.mobile.context.window.TrackedWindow;
import com.soltefen.mobile.event.process.CaptureScope.CaptureType;
import com.soltefen.mobile.event.process.EventContext;
import com.soltefen.mobile.event.process.ProcessorContext;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.service.configuration.ConfigListener;
import com.soltefen.mobile.service.configuration.ConfigNode;
import com.soltefen.mobile.view.ViewTraverser;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"rawtypes", "unchecked"})
public class ExternalPluginViewFinderProcessor extends EventHandler implements ConfigListener {

    public static final String EXTERNAL_PLUGIN_SETTINGS = "externalPluginSettings";

    public final IdEncoder contextProvider;
    public final ViewTraverser<View> viewFinder;
    // Capture types for which handle returns Processed at once, without scanning any window.
    public final Set<CaptureType> handledEventTypes;
    public final PluginBridge pluginEngine;
    public static final Logger LOGGER = LogFactory.getLogger(ExternalPluginViewFinderProcessor.class);
    public static final String USE_CHAIN_EXTRACTOR = "useChainExtractor";
    public static final String PLUGIN_VIEW_LIMIT_ON_SNAPSHOT = "pluginViewLimitOnSnapshot";


    public ExternalPluginViewFinderProcessor(AppContext appContext, ViewTraverser<View> finder) {
        super(appContext);
        this.viewFinder = finder;
        this.pluginEngine = (PluginBridge) appContext.getComponent(29);
        this.contextProvider = (IdEncoder) appContext.getComponent(2);
        this.handledEventTypes = new HashSet<>();
        // Must run after handledEventTypes is assigned, since it adds to that set.
        registerHandledEventTypes();
    }

    @Override
    public HandlerResult handle(CaptureType captureType, EventContext eventContext, ProcessorContext processorContext) {
        String msag;
        if(!pluginEngine.isEngineSet()) {
            msag = "Error, ExternalPluginViewFinderProcessor initialized while isAvailable returns false, Processes skipped!";
        }
        else if(eventContext.isFlutter()) {
            msag = "ExternalPluginViewFinderProcessor initialized while isFlutter returns true, Processes skipped!";
        }
        else {
            // Crash, Debug, PayLoad, Custom, PageUnload and AppBackground end here; every other
            // type goes on to the window scan.
            if(handledEventTypes.contains(captureType) ) {
                return HandlerResult.Processed;
            }
            Iterable<TrackedWindow> windows = contextProvider.getWindows();
            // for each window find external plugin views
            for(final TrackedWindow window:windows) {
                // Inactive windows are not traversed, so no plugin views are added to them.
                if(window.isActive()) {
                    View windowRootDecorView = window.getRootView();
                    viewFinder.traverse(windowRootDecorView, new ViewTraverser.Visitor() {

                        @Override
                        public ViewTraverser.VisitResult visit(View view, int level) {
                            View shadowView = null;
                            // Only views that are themselves VISIBLE are tested. The visitor
                            // always returns Continue, so it never cuts the traversal short.
                            if(view.getVisibility() == android.view.View.VISIBLE) {
                                if(getPluginEngine(ExternalPluginViewFinderProcessor.this).engine.isPluginContainerView(view)) {
                                    shadowView = view;
                                    window.addPluginView(shadowView);
                                }
                            }
                            return ViewTraverser.VisitResult.Continue;
                        }
                    });
                }
            }
            return HandlerResult.Processed;
        }
        // Both skip cases log the message and tag the context with a "Handler Error" property, but
        // still return Processed.
        logHandlerError(eventContext, msag);
        return HandlerResult.Processed;
    }

    // Static accessor that the anonymous visitor uses to reach this processor's plugin engine.
    public static PluginBridge getPluginEngine(ExternalPluginViewFinderProcessor thisObj) {
        return thisObj.pluginEngine;
    }

    public final void logHandlerError(EventContext eventContext, String errorMessage) {
        LOGGER.log('e', errorMessage);
        eventContext.addProperty("Handler Error", errorMessage);
    }

    public final void registerHandledEventTypes() {
        handledEventTypes.add(CaptureType.Crash);
        handledEventTypes.add(CaptureType.Debug);
        handledEventTypes.add(CaptureType.PayLoad);
        handledEventTypes.add(CaptureType.Custom);
        handledEventTypes.add(CaptureType.PageUnload);
        handledEventTypes.add(CaptureType.AppBackground);
    }

    @Override
    public Collection<Integer> getConfigKeys() {
        return ConfigNode.GENERAL_CONFIG_KEYS;
    }

    @Override
    public void onConfigChanged(ConfigNode config) {
        // Settings delivered while no engine is set are dropped.
        if(!pluginEngine.isEngineSet()) {
            LOGGER.log('e', "onConfig called when ExternalPluginViewFinderProcessor initialized, but isPluginAvailable returned false.");
            return;
        }
        ConfigNode pluginSettings = config.getChild(EXTERNAL_PLUGIN_SETTINGS);
        if(pluginSettings == null) {
            return;
        }
        // A missing useChainExtractor key defaults to true.
        Boolean useExtractor = pluginSettings.getValue(USE_CHAIN_EXTRACTOR, Boolean.TRUE);
        pluginEngine.engine.shouldUseNodeChain(useExtractor);
        int pluginViewLimitOnSnapshot = pluginSettings.getValue(PLUGIN_VIEW_LIMIT_ON_SNAPSHOT, 4);
        // Only positive limits are applied. With an absent key the default of 4 sets minimumViews
        // to 4, while 0 or a negative value keeps the current minimumViews.
        if(pluginViewLimitOnSnapshot > 0) {
            pluginEngine.minimumViews = pluginViewLimitOnSnapshot;
        }
    }
}
