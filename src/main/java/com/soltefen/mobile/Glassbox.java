/*
 * Builds at most one recording agent and keeps it, with its app context, in static fields. start()
 * checks the settings, then constructs an Agent. The constructor creates each part, registers most
 * of them in the numbered AppContext registry, and links the processing chain to one dispatcher
 * listener per channel. go() then attaches lifecycle, orientation, background and crash hooks and
 * starts the startup configuration fetch. Every hook turns what it sees into events on the
 * EventDispatcher, and each configuration answer reaches the processing chain, batcher, window
 * monitor and network parts through ConfigurationRouter.
 */
package com.soltefen.mobile;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.soltefen.mobile.async.AsyncExecutor;
import com.soltefen.mobile.context.AppContext;
import com.soltefen.mobile.context.AppStateContext;
import com.soltefen.mobile.context.IdEncoder;
import com.soltefen.mobile.context.LocationContext;
import com.soltefen.mobile.context.PermissionProvider;
import com.soltefen.mobile.context.WindowElementFactory;
import com.soltefen.mobile.context.window.ContextWindowMonitor;
import com.soltefen.mobile.context.window.RootViewProvider;
import com.soltefen.mobile.context.window.WindowElement;
import com.soltefen.mobile.event.DispatchTask;
import com.soltefen.mobile.event.Event;
import com.soltefen.mobile.event.EventDispatcher;
import com.soltefen.mobile.event.EventRecorder;
import com.soltefen.mobile.event.EventType;
import com.soltefen.mobile.event.FragmentEvent;
import com.soltefen.mobile.event.ScreenEvent;
import com.soltefen.mobile.event.network.NetworkInterceptor;
import com.soltefen.mobile.event.network.PayloadEventSender;
import com.soltefen.mobile.event.process.CaptureScope.CaptureType;
import com.soltefen.mobile.event.process.EventPipeline;
import com.soltefen.mobile.event.process.EventProcessor;
import com.soltefen.mobile.event.process.EventProcessorFactory;
import com.soltefen.mobile.event.process.handlers.ConfigForwarder;
import com.soltefen.mobile.event.process.handlers.PayloadHolder;
import com.soltefen.mobile.event.process.handlers.PluginBridge;
import com.soltefen.mobile.event.process.handlers.ProcessorChain;
import com.soltefen.mobile.event.touch.TouchEvent;
import com.soltefen.mobile.event.touch.TouchRecorder;
import com.soltefen.mobile.exceptions.GlassboxRecordingException;
import com.soltefen.mobile.lifecycle.AndroidXFragmentLifecycleCallbacks;
import com.soltefen.mobile.lifecycle.CaptureFeature;
import com.soltefen.mobile.lifecycle.LifecycleErrorHandler;
import com.soltefen.mobile.lifecycle.LifecycleListenerDispatcher;
import com.soltefen.mobile.lifecycle.LifecycleListeners;
import com.soltefen.mobile.lifecycle.OrientationMonitor;
import com.soltefen.mobile.lifecycle.PlainFragmentLifecycleCallbacks;
import com.soltefen.mobile.lifecycle.ScreenVisibilityTracker;
import com.soltefen.mobile.lifecycle.SessionStarter;
import com.soltefen.mobile.lifecycle.StartupConfigurationManager;
import com.soltefen.mobile.lifecycle.UpdateConfigurationManager;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.model.DeviceInfo;
import com.soltefen.mobile.model.factory.DeviceFactory;
import com.soltefen.mobile.model.factory.ModelFactory;
import com.soltefen.mobile.monitoring.MonitoringData;
import com.soltefen.mobile.service.ConfigurationService;
import com.soltefen.mobile.service.Endpoints;
import com.soltefen.mobile.service.EventBatcher;
import com.soltefen.mobile.service.EventSender;
import com.soltefen.mobile.service.ServiceHelper;
import com.soltefen.mobile.service.ServiceSettings;
import com.soltefen.mobile.service.SettingsService;
import com.soltefen.mobile.service.communication.NetworkMonitor;
import com.soltefen.mobile.service.configuration.ConfigManager;
import com.soltefen.mobile.service.configuration.ConfigNode;
import com.soltefen.mobile.service.configuration.ConfigurationRepository;
import com.soltefen.mobile.service.configuration.ConfigurationRules;
import com.soltefen.mobile.service.configuration.ConfigurationStore;
import com.soltefen.mobile.service.configuration.Configurations;
import com.soltefen.mobile.service.configuration.PrivateConfiguration;
import com.soltefen.mobile.utils.ClassNameUtils;
import com.soltefen.mobile.utils.NetworkUtils;
import com.soltefen.mobile.view.ViewToolkit;
import com.soltefen.mobile.view.ViewTraverser;
import com.soltefen.mobile.view.ViewUtils;
import com.soltefen.mobile.view.tags.CustomViewTagger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The recorder's public entry. start() builds the agent's parts, registers them by number in the
 * app context and sets them going: the configuration is loaded and fetched, and once it says the
 * session is monitored, the screens, touches, crashes and custom events of the app are sent to the
 * report server in encrypted batches.
 */
public final class Glassbox {

    public static final Logger LOG = LogFactory.getLogger(Glassbox.class);

    /**
     * Published by start() just before go() runs and cleared again if starting fails; volatile
     * makes the value written there visible to other threads.
     */
    public static volatile AppContext appContext;
    /**
     * Non-null means recording started; isStarted and trackView read it without taking start()'s
     * lock.
     */
    public static volatile Agent agent;

    private Glassbox() {
    }

    /**
     * The synchronized lock lets concurrent callers build only one Agent. Once an agent exists, a
     * later call logs a warning and returns without looking at its settings.
     */
    public static synchronized void start(StartupSettings settings) throws GlassboxRecordingException {
        if (agent != null) {
            LOG.log('w', "Already started");
            return;
        }
        if (settings == null || settings.application == null) {
            throw new GlassboxRecordingException("No application context");
        }
        // TextUtils.isEmpty is true for both null and "", so a missing value and a blank one are
        // refused alike.
        if (TextUtils.isEmpty(settings.reportUrl) || TextUtils.isEmpty(settings.appId)) {
            throw new GlassboxRecordingException("A report url and an app id are required");
        }
        try {
            // Both fields are set before go(), so the agent is already published while go()
            // attaches its hooks and replays the current activity.
            Agent started = new Agent(settings);
            appContext = started.context;
            agent = started;
            started.go();
        } catch (RuntimeException e) {
            agent = null;
            appContext = null;
            throw new GlassboxRecordingException("Recording could not start", e);
        }
    }

    public static boolean isStarted() {
        return agent != null;
    }

    /** Records the view (a payment page's web view) as shown on the current screen. */
    public static void trackView(View view) throws GlassboxRecordingException {
        // Reads the field once, so the null check and the dispatch below use the same agent even
        // if another thread changes the field meanwhile.
        Agent current = agent;
        if (current == null) {
            throw new GlassboxRecordingException("Recording is not started");
        }
        if (view == null) {
            throw new GlassboxRecordingException("No view to track");
        }
        // On the View channel the model factory is built with CaptureType.View (see
        // captureTypeOf), matching the type given to this event.
        current.dispatcher.dispatch(EventDispatcher.Channel.View,
                new ScreenEvent(ClassNameUtils.getDisplayName(view), CaptureType.View, view));
    }

    /** The agent's parts, as start() builds and joins them. */
    public static final class Agent {

        public final AppContext context = new AppContext();
        public final Application application;
        public final EventDispatcher dispatcher = new EventDispatcher();
        public final AsyncExecutor executor = new AsyncExecutor();
        public final ConfigurationRepository repository = new ConfigurationRepository();
        /**
         * Field initializers run in declaration order before the constructor body, so repository
         * is already built when its configuration is handed to configManager here.
         */
        public final ConfigManager configManager = new ConfigManager(repository.getConfiguration());
        public final ConfigurationStore configurationStore = new ConfigurationStore();
        public final AppStateContext appState = new AppStateContext();
        public final MonitoringData monitoring = new MonitoringData();
        public final ServiceSettings.NetworkConfiguration network;
        public final EventBatcher batcher;
        public final EventRecorder recorder;
        public final EventProcessor eventProcessor = new EventProcessor();
        public final ContextWindowMonitor windowMonitor = new ContextWindowMonitor();
        public final LifecycleListenerDispatcher fragmentDispatcher = new LifecycleListenerDispatcher();
        public final IdEncoder idEncoder = IdEncoder.getInstance();
        /**
         * A single touch event, starting as a Tap at 0,0, shared by touchRecorder and registered
         * under 33.
         */
        public final TouchEvent lastTouch = new TouchEvent(EventType.Tap, 0, 0);
        public final TouchRecorder touchRecorder;
        public final DeviceFactory deviceFactory;
        public final DeviceInfo deviceInfo;
        public final SessionStarter sessionStarter;
        public final NetworkInterceptor networkInterceptor;
        public final PayloadEventSender payloadEventSender;
        public final OrientationMonitor orientationMonitor;
        public final ConfigForwarder chains;
        public final EventSender sender;
        public final StartupConfigurationManager startupManager;
        public final UpdateConfigurationManager updateManager;
        /**
         * activityMonitor and router are inner classes that read the Agent's fields only when they
         * are called. They can therefore be created here, before chains, batcher and the other
         * final fields are assigned in the constructor.
         */
        public final ActivityMonitor activityMonitor = new ActivityMonitor();
        public final ConfigurationRouter router = new ConfigurationRouter();

        public Agent(StartupSettings settings) {
            application = settings.application;
            // Stored in the holder before any other part is constructed.
            ApplicationContextHolder.setContext(application);
            network = new ServiceSettings.NetworkConfiguration(settings.reportUrl, settings.appId);
            deviceFactory = new DeviceFactory(application);
            deviceInfo = deviceFactory.create();
            // The batcher starts with the splitter of the default configuration; later
            // configurations reach it through ConfigurationRouter.onConfigChanged.
            batcher = new EventBatcher(configurationStore, EventProcessorFactory.createSplitter(Configurations.getDefault()));
            recorder = new EventRecorder(batcher, executor, network);
            sessionStarter = new SessionStarter(recorder, repository);
            // Copied as given, so it is null when the settings carry no session callback.
            sessionStarter.callback = settings.sessionCallback;
            touchRecorder = new TouchRecorder(dispatcher, lastTouch);
            NetworkUtils.updatePermissionState(new PermissionProvider(application));

            PluginBridge pluginBridge = PluginBridge.create(deviceFactory);
            // Puts each part into the registry under a fixed number. This is done before idEncoder
            // is attached and the sender is created, because both are given this context. The
            // PluginBridge appears twice: directly under 29, and wrapped by the PayloadHolder
            // under 32.
            context.register(2, idEncoder)
                    .register(3, new SettingsService())
                    .register(4, dispatcher)
                    .register(6, application)
                    .register(7, new ScreenVisibilityTracker(repository.getConfiguration()))
                    .register(9, executor)
                    .register(10, recorder)
                    .register(11, repository.getConfiguration())
                    .register(12, configManager)
                    .register(13, deviceInfo)
                    .register(15, new NetworkMonitor(application))
                    .register(16, new CustomViewTagger())
                    .register(17, appState)
                    .register(18, new PrivateConfiguration(settings.appId, settings.cuid))
                    .register(19, new EventPipeline())
                    .register(20, configurationStore)
                    .register(21, new WatchlistConfigurator(repository.getConfiguration()))
                    .register(28, monitoring)
                    .register(29, pluginBridge)
                    .register(31, new ErrorReporter(dispatcher))
                    .register(32, new PayloadHolder(pluginBridge))
                    .register(33, lastTouch)
                    .register(35, eventProcessor);

            idEncoder.attach(new RootViewProvider(), new WindowElementFactory(context));

            // The sender needs the filled registry. The recorder is given it afterwards, and entry
            // 26 can only be registered now because it wraps the sender.
            sender = ServiceHelper.createService(network, context);
            recorder.setSender(sender);
            context.register(26, new Endpoints.Registry(sender, network));

            // The processing chain reads the registry and the configuration rules. It is given
            // Agent::flatten to turn a screen's views into lines, and false as its last argument.
            chains = new ConfigForwarder(ProcessorChain.createChain(context,
                    new ConfigurationRules(repository.getConfiguration()), Agent::flatten, false));
            eventProcessor.setChains(chains);
            // Adds one DispatchTask per channel, all feeding the same eventProcessor. Only the
            // capture type of each ModelFactory differs; for example Channel.Crash gets
            // CaptureType.Crash.
            for (EventDispatcher.Channel channel : EventDispatcher.Channel.values()) {
                dispatcher.addListener(channel, new DispatchTask(1, eventProcessor, new ModelFactory(context, captureTypeOf(channel))));
            }

            // Whether okhttp capture starts enabled is read once here; later configurations reach
            // the interceptor through configure() in ConfigurationRouter.
            networkInterceptor = new NetworkInterceptor(context, configManager.isEnabled(CaptureFeature.okhttpCapture));
            payloadEventSender = new PayloadEventSender(dispatcher, repository.getConfiguration(), executor);
            orientationMonitor = new OrientationMonitor(appState);

            ConfigurationService configurationService = new ConfigurationService();
            startupManager = new StartupConfigurationManager(repository, configurationService, executor, recorder,
                    application, deviceInfo, deviceFactory, configManager, sessionStarter, new LocationContext(),
                    context, true, true);
            // Through this listener, configurations handled by the startup fetch reach
            // ConfigurationRouter.onConfigChanged.
            startupManager.addConfigListener(router);
            // The update callback ignores the configuration it is passed and hands the router the
            // repository's current configuration instead.
            updateManager = new UpdateConfigurationManager(repository, configurationService, application, executor,
                    deviceInfo, context, true, configuration -> router.onConfigChanged(repository.getConfiguration()));
        }

        /**
         * Any channel without its own case, Default included, gets CaptureType.Orientation.
         */
        public static CaptureType captureTypeOf(EventDispatcher.Channel channel) {
            switch (channel) {
                case View:
                    return CaptureType.View;
                case Crash:
                    return CaptureType.Crash;
                case Custom:
                    return CaptureType.Custom;
                case PayLoad:
                    return CaptureType.PayLoad;
                default:
                    return CaptureType.Orientation;
            }
        }

        /** A screen's visible views as "Class#id" lines. */
        public static List<String> flatten(View root) {
            final List<String> views = new ArrayList<>();
            // An invisible view returns IgnoreChildren, so its whole subtree is left out. Each
            // kept view adds one line prefixed by its depth; for example, a visible root at level
            // 0 gives "0:" followed by ViewUtils.toString(root).
            ViewToolkit.getInstance().getViewTraverser().traverse(root, (view, level) -> {
                if (!ViewUtils.isVisible(view)) {
                    return ViewTraverser.VisitResult.IgnoreChildren;
                }
                views.add(level + ":" + ViewUtils.toString(view));
                return ViewTraverser.VisitResult.Continue;
            });
            return views;
        }

        /**
         * Attaches every listener and hook before the startup fetch and the replay of the current
         * activity, so the events these trigger find their listeners in place.
         */
        public void go() {
            windowMonitor.addActivityCallback(new ScreenRenderer());
            // Two separate FragmentScreens instances are used: one gets the window monitor's
            // fragment callbacks, the other gets the fragment lifecycle events that join() routes
            // through fragmentDispatcher.
            windowMonitor.addFragmentCallback(new FragmentScreens());
            fragmentDispatcher.addListener(new FragmentScreens());
            // Each orientation change becomes a Tilt event on the Default channel, carrying the
            // new orientation.
            orientationMonitor.addOrientationListener((source, orientation) -> {
                Event tilt = new Event(EventType.Tilt.label, CaptureType.Orientation);
                tilt.attributes.put("orientation", orientation);
                dispatcher.dispatch(EventDispatcher.Channel.Default, tilt);
            });
            appState.addListener(networkInterceptor);
            appState.addListener(new LifecycleListeners.ContextListener() {
                @Override
                public void onContextUpdated(AppContext ctx) {
                }

                @Override
                public void onBackground() {
                    // Going to background is recorded as an event.
                    dispatcher.dispatch(EventDispatcher.Channel.Default, new Event(EventType.Background.label, CaptureType.AppBackground));
                }

                @Override
                public void onForeground() {
                    // Every return to the foreground starts a new configuration fetch.
                    updateManager.startFetch();
                }
            });
            application.registerComponentCallbacks(orientationMonitor);
            // Only activities created or resumed from now on are reported through these callbacks;
            // the replay below covers an activity that is already shown.
            application.registerActivityLifecycleCallbacks(activityMonitor);
            // Wraps whatever default handler is installed now, so that handler still runs after
            // the crash is reported.
            Thread.setDefaultUncaughtExceptionHandler(new CrashRecorder(Thread.getDefaultUncaughtExceptionHandler()));
            startupManager.startFetch();
            // An activity already on screen when recording starts is taken as started and resumed now.
            Activity current = null;
            // Each window with an unfinished activity overwrites current, so the last such window
            // in getWindowElements order is the one replayed.
            for (WindowElement window : idEncoder.getWindowElements()) {
                if (window.getActivity() != null && !window.getActivity().isFinishing()) {
                    current = window.getActivity();
                }
            }
            if (current != null) {
                // Replaying the start keeps startedActivities in step with that activity's later
                // onActivityStopped. Replaying the resume joins it, installs touch recording and
                // tells the window monitor it has loaded.
                activityMonitor.onActivityStarted(current);
                activityMonitor.onActivityResumed(current);
                // A new layout pass makes the window monitor see the screen that is already shown.
                View decor = current.getWindow().getDecorView();
                // Posted, so the layout request runs on the view's thread after go() returns.
                decor.post(decor::requestLayout);
            }
        }

        /** Configuration for the parts that take it. */
        public final class ConfigurationRouter implements LifecycleErrorHandler {
            @Override
            public Collection<Integer> getConfigKeys() {
                // The configuration keys this router is registered for.
                return ConfigNode.GENERAL_CONFIG_KEYS;
            }

            @Override
            public void onConfigChanged(ConfigNode config) {
                // Every part is configured first. Then a monitorSession value that is absent or
                // false (the default is FALSE) stops the recorder.
                chains.onConfigChanged(config);
                batcher.onConfigChanged(config);
                windowMonitor.onConfigChanged(config);
                networkInterceptor.configure(config);
                payloadEventSender.configure(config);
                if (!config.getValue("monitorSession", Boolean.FALSE)) {
                    LOG.log('i', "Session is not monitored");
                    recorder.stopMonitoring();
                }
            }

            @Override
            public void handleError(Throwable error) {
                // A failed configuration is only logged; no part is reconfigured.
                LOG.log('e', "Configuration failed", error);
            }
        }

        /** Screens, touches and fragments of the app's activities. */
        public final class ActivityMonitor implements Application.ActivityLifecycleCallbacks {
            /**
             * Activities already given fragment callbacks. Weak keys let a destroyed activity be
             * collected, and the synchronized wrapper makes each put and remove atomic.
             */
            public final Map<Activity, Boolean> joined = Collections.synchronizedMap(new WeakHashMap<>());
            /**
             * Started minus stopped activities; it drives the switch to background in
             * onActivityStopped.
             */
            public int startedActivities;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // join runs on both create and resume, so an activity created before registration
                // still gets fragment callbacks once it resumes.
                join(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                join(activity);
                idEncoder.setCurrentActivity(activity);
                appState.moveToForeground();
                monitoring.onActivityShown(ClassNameUtils.getDisplayName(activity));
                touchRecorder.install(activity);
                windowMonitor.onActivityLoaded(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Math.max keeps the count from going below zero when a stop arrives whose start
                // was never counted: at 0 the count stays 0, and the app is then moved to
                // background.
                startedActivities = Math.max(0, startedActivities - 1);
                // A configuration change such as a rotation stops the activity only to recreate
                // it, so it does not count as going to background.
                if (startedActivities == 0 && !activity.isChangingConfigurations()) {
                    appState.moveToBackground();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                joined.remove(activity);
            }

            @SuppressWarnings("deprecation")
            public void join(Activity activity) {
                // put returns the earlier value, so a non-null result means the activity was
                // joined before and its callbacks must not be registered twice.
                if (joined.put(activity, Boolean.TRUE) != null) {
                    return;
                }
                // Registered with recursive set to true, so fragments nested in child fragment
                // managers are reported as well.
                if (activity instanceof androidx.fragment.app.FragmentActivity) {
                    ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager()
                            .registerFragmentLifecycleCallbacks(new AndroidXFragmentLifecycleCallbacks(fragmentDispatcher), true);
                }
                // The framework FragmentManager only has registerFragmentLifecycleCallbacks from
                // API level 26, so older versions get AndroidX fragments alone.
                if (Build.VERSION.SDK_INT >= 26) {
                    activity.getFragmentManager().registerFragmentLifecycleCallbacks(
                            new PlainFragmentLifecycleCallbacks(fragmentDispatcher, true), true);
                }
            }
        }

        /** An activity's first layout is its screen shown. */
        public final class ScreenRenderer implements LifecycleListeners.ScreenRenderListener {
            @Override
            public void onScreenRenderStart(Object source, Activity activity, String screenName) {
                // The screen event needs a window, whose decor view becomes the event's root view.
                if (activity != null && activity.getWindow() != null) {
                    dispatcher.dispatch(EventDispatcher.Channel.Default,
                            new ScreenEvent(screenName, CaptureType.Activity, activity.getWindow().getDecorView()));
                }
            }

            @Override
            public void onScreenRenderEnd(Object source, Activity activity, String screenName) {
            }

            @Override
            public void onScreenRenderCancel(Object source, Activity activity, String screenName) {
            }

            @Override
            public void onScreenRenderFailed(Object source, Activity activity, String screenName) {
            }
        }

        /**
         * Fragments: a resumed fragment becomes part of the screen, and its first layout (which the
         * window monitor reports through onFragmentDestroyed) is its screen shown.
         */
        public final class FragmentScreens implements LifecycleListeners.FragmentEventListener {
            @Override
            public void onFragmentCreated(String displayName) {
            }

            @Override
            public void onFragmentDestroyed(String displayName, ScreenEvent event) {
                // The window monitor passes an already built ScreenEvent, which is dispatched
                // unchanged on the Default channel.
                dispatcher.dispatch(EventDispatcher.Channel.Default, event);
            }

            @Override
            public void onFragmentPaused(String displayName, FragmentEvent event) {
                monitoring.onFragmentPaused(displayName);
            }

            @Override
            public void onFragmentStarted(String displayName) {
            }

            @Override
            public void onFragmentResumed(String displayName, FragmentEvent event) {
                // Fragments marked as system components, and fragments without a view, are
                // skipped. The attribute is compared to Boolean.TRUE, so a missing attribute
                // counts as not a system component.
                if (Boolean.TRUE.equals(event.attributes.get("isSystemComponent")) || event.getView() == null) {
                    return;
                }
                monitoring.onFragmentResumed(displayName);
                windowMonitor.onFragmentLoaded(displayName, event);
            }
        }

        /** Reports a crash, sends it at once, then hands the crash on. */
        public final class CrashRecorder implements Thread.UncaughtExceptionHandler {
            /**
             * The handler that was installed before this one; it may be null.
             */
            public final Thread.UncaughtExceptionHandler previous;

            public CrashRecorder(Thread.UncaughtExceptionHandler previous) {
                this.previous = previous;
            }

            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                // Catching Throwable around the whole report means a failure while reporting still
                // reaches the earlier handler below.
                try {
                    Event crash = new Event("crash", CaptureType.Crash);
                    crash.attributes.put("throwable", throwable);
                    crash.attributes.put("thread", thread.getName());
                    // A snapshot of the stack traces of all live threads at the moment of the
                    // crash.
                    crash.attributes.put("threads", Thread.getAllStackTraces());
                    dispatcher.dispatch(EventDispatcher.Channel.Crash, crash);
                    // Flushed at once rather than left for a later batch, because the process may
                    // end when the crash is handed on.
                    recorder.flush();
                } catch (Throwable t) {
                    LOG.log('e', "Failed reporting crash", t);
                }
                // Handing the crash on lets the handler that was installed before this one deal
                // with it as it would without recording.
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        }
    }
}
