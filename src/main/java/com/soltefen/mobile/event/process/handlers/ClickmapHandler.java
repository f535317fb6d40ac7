/*
 * Decides for each event whether to collect a clickmap, the list of clickable views on the current
 * screen, and attaches it to the event. handle asks shouldCapture, which checks the feature switch
 * set in onConfigChanged, eligibility, a per-screen flag map, a per-session count and a random
 * draw. On success it either stamps an event that already carries clickables or walks the view
 * tree with a ClickmapViewVisitor. Then recordCapture ORs the event's page flags into screenFlags
 * under a name chosen from the capture type. Nothing is captured until onConfigChanged has run
 * with the feature enabled.
 */
package com.soltefen.mobile.event.process.handlers;

import android.view.View;

import com.soltefen.mobile.context.AppContext;
import com.soltefen.mobile.event.EventCategory;
import com.soltefen.mobile.event.EventType;
import com.soltefen.mobile.event.process.CaptureScope;
import com.soltefen.mobile.event.process.EventContext;
import com.soltefen.mobile.event.process.ProcessorContext;
import com.soltefen.mobile.event.process.ClickableElement;
import com.soltefen.mobile.lifecycle.Feature;
import com.soltefen.mobile.lifecycle.ScreenInfo;
import com.soltefen.mobile.lifecycle.ViewVisibilityTracker;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.monitoring.MonitoringData;
import com.soltefen.mobile.service.configuration.ConfigListener;
import com.soltefen.mobile.service.configuration.ConfigManager;
import com.soltefen.mobile.service.configuration.ConfigNode;
import com.soltefen.mobile.view.ViewTraverser;
import com.soltefen.mobile.utils.CollectionUtils;

import j$.util.concurrent.ConcurrentHashMap;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class ClickmapHandler extends EventHandler implements ConfigListener {

    public static final String CLICKMAP_KEY = "clickmap";
    public static final String FORCE_CLICKMAP_KEY = "forceClickmap";
    public static final String CLICKMAPS_PER_SESSION_KEY = "clickmapsPerSession";
    public static final String CLICKMAP_CAPTURE_CHANCE_KEY = "clickmapCaptureChance";
    public static final String CAPTURE_ON_TAP_KEY = "captureOnTap";
    public static final Logger LOG = LogFactory.getLogger(ClickmapHandler.class);
    public static final SecureRandom RANDOM = new SecureRandom();
    /**
     * These types qualify on their own. Any other type, such as Touch, qualifies only for tap or
     * long-press events when captureOnTap is set.
     */
    public static final Set<CaptureScope.CaptureType> CAPTURE_TYPES = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList(
                    CaptureScope.CaptureType.Activity,
                    CaptureScope.CaptureType.Fragment,
                    CaptureScope.CaptureType.Dialog,
                    CaptureScope.CaptureType.StartScreenName)));
    public final ConfigManager configManager;
    public final ViewVisibilityTracker lifecycleTracker;
    public boolean clickmapEnabled;
    public boolean captureOnTap;
    public boolean forceCapture;
    public int maxClickmapsPerSession;
    public float captureChance;
    /**
     * Counts captures granted by the random draw. Forced captures do not add to it, and no shown
     * code resets it.
     */
    public int capturedCount;
    public SelectorSettings selectorSettings;
    /**
     * Maps a screen name to the OR of all page flags already captured for it.
     */
    public final Map<String, Integer /*flag mask*/> screenFlags = new ConcurrentHashMap<>();
    public final ViewTraverser<View> viewTraverser;

    public ClickmapHandler(AppContext appContext, ViewTraverser<View> viewTraverser) {
        this.viewTraverser = viewTraverser;
        this.context = appContext;
        configManager = (ConfigManager) appContext.getComponent(12);
        lifecycleTracker = (ViewVisibilityTracker) appContext.getComponent(7);
    }

    public final void addScreenFlags(String screenName, final int mask) {
        Integer flag = screenFlags.get(screenName);
        // Example: a stored 0b0101 with mask 0b0010 becomes 0b0111. The first call for a name
        // stores the mask as it is.
        flag = flag == null ? mask : flag | mask;
        screenFlags.put(screenName, flag);
    }

    @Override
    public HandlerResult handle(CaptureScope.CaptureType ct, EventContext event, ProcessorContext context) {

        // An event that already carries clickables needs no traversal. It only gets a capture id
        // and has its current page flags recorded.
        if (event.getClickableCount() > 0) {
            if (shouldCapture(event, ct)) {
                event.setCaptureId(UUID.randomUUID());
                recordCapture(ct, event, event.getPageFlags());
            }
            return HandlerResult.Processed;
        }
        if (shouldCapture(event, ct)) {
            LOG.log('d', "About to capture clickmap for screen %s", event.getScreenDetails().getScreenName());

            long captureStartTime = System.currentTimeMillis();
            // Null comes back when the view has no resources, and the empty check below treats
            // that like an empty list.
            Collection<ClickableElement> clickables = captureClickables(event.getView(), event.getScreenInfo());
            long captureEndTime = System.currentTimeMillis();
            event.addMetric("ClickableViewsTotalTraverseTimeMillis", captureEndTime - captureStartTime);

            int pageFlagBefore = event.getPageFlags();
            // When nothing clickable is found, shouldCapture has already counted this capture, but
            // no flags are recorded, so the screen stays eligible.
            if (!CollectionUtils.isNullOrEmpty(clickables)) {
                event.setClickableElements(clickables);
                event.setCategory(EventCategory.clickMap);
                event.setCaptureId(UUID.randomUUID());
                recordCapture(ct, event, pageFlagBefore);
            }
        }
        return HandlerResult.Processed;
    }

    public final String getDialogScreenName(EventContext event) {
        return event.getScreenDetails().activityName + ">Dialog>" + event.getView();
    }

    public final String getScreenName(EventContext event) {
        if (event.getEventType() == EventType.Alert) {
            return getDialogScreenName(event);
        }
        return event.getScreenDetails().getScreenName();
    }

    public final boolean isEligibleForCapture(EventContext event, CaptureScope.CaptureType ct) {
        if (!CAPTURE_TYPES.contains(ct)) {
            if (!EventType.isTapOrLongPress(event.getEventType()))
                return false;
            else if (!captureOnTap)
                return false;
        }

        // Whatever the type, the screen must not be excluded and the event must not be ignored.
        return !event.getScreenInfo().isExcluded() && !event.isIgnored();
    }

    /**
     * Synchronized so that traversals through this handler run one at a time. Each call builds its
     * own visitor, so results never mix between calls.
     */
    public final synchronized Collection<ClickableElement> captureClickables(View view, ScreenInfo screenInfo) {
        if (view.getResources() == null) {
            return null;
        }

        ClickmapViewVisitor clickmapViewVisitor = new ClickmapViewVisitor(lifecycleTracker,
                view.getResources().getDisplayMetrics(), selectorSettings, screenInfo);
        viewTraverser.traverse(view, clickmapViewVisitor);
        return clickmapViewVisitor.clickableElements;
    }

    @Override
    public void onConfigChanged(ConfigNode cfg) {
        // When the feature is off, the other settings keep their last values, because
        // shouldCapture returns false before reading them.
        clickmapEnabled = configManager.isFeatureEnabled(Feature.clickmap);
        ConfigNode clickmapCfg = cfg.getChild(CLICKMAP_KEY);
        if (clickmapEnabled) {
            // Defaults for missing keys are no capture on tap, no forcing, one clickmap per
            // session and a chance of 0.1.
            captureOnTap = clickmapCfg.getValue(CAPTURE_ON_TAP_KEY, Boolean.FALSE);
            forceCapture = clickmapCfg.getValue(FORCE_CLICKMAP_KEY, Boolean.FALSE);
            maxClickmapsPerSession = (Integer) clickmapCfg.getValue(CLICKMAPS_PER_SESSION_KEY, (Object) Integer.valueOf(1));
            captureChance = clickmapCfg.getValue(CLICKMAP_CAPTURE_CHANCE_KEY, Float.valueOf(0.1f));
            selectorSettings = SelectorSettings.fromConfig(cfg);
            LOG.log('i', "Clickmap feature enabled with configuration:[forceClickmap: %b; maxClickmapToCapture: %d; clickmapCaptureChance: %f;  selectorBuilderSettings:%s]", //NON-NLS
                    forceCapture, maxClickmapsPerSession, captureChance, selectorSettings);
        }
    }

    public final boolean shouldCapture(EventContext event, CaptureScope.CaptureType ct) {
        if (!clickmapEnabled) {
            return false;
        }
        if (!isEligibleForCapture(event, ct)) { // N.B it's ok to return early since current captured count will not be increased anyway
            return false;
        }
        // Forcing skips the per-screen, per-session and random checks and leaves capturedCount
        // unchanged.
        if (forceCapture) {
            return true;
        }
        MonitoringData.ScreenDetails screen = event.getScreenDetails();
        // Activity, and any other type that is not a tap or long press, keeps the activity name as
        // the lookup key.
        String screenName = screen.activityName;
        if (ct == CaptureScope.CaptureType.Fragment) {
            screenName = CollectionUtils.findFirstNonNull(screen.fragmentNames);
        } else if (ct == CaptureScope.CaptureType.StartScreenName) {
            screenName = screen.startScreenName;
        } else if (ct == CaptureScope.CaptureType.Dialog) {
            screenName = getDialogScreenName(event);
        } else if (EventType.isTapOrLongPress(event.getEventType())) {
            screenName = getScreenName(event);
        }
        if (!isNotYetCaptured(event, screenName)) {
            return false;
        }
        if (capturedCount >= maxClickmapsPerSession) {
            return false;
        }
        // Example: a chance of 0.1 gives 10. The draw is a whole number from 1 to 100, so 10 of
        // the 100 values succeed and count toward the session limit. A chance of 1 or more always
        // succeeds.
        float chance = captureChance * 100;
        if (chance == 0) {
            return false;
        }
        double randomNumber = RANDOM.nextInt(100) + 1;
        boolean willCapture = chance >= randomNumber;
        if (willCapture) {
            capturedCount++;
        }
        return willCapture;
    }

    public final boolean isNotYetCaptured(EventContext event, String screenName) {
        Integer capturedFlag = screenFlags.get(screenName);
        capturedFlag = capturedFlag == null ? 0 : capturedFlag;
        int pageFlagBefore = event.getPageFlags();
        // Example: stored 0b0110 and page flags 0b0100 share a bit, so the page counts as
        // captured. Page flags of 0 never match, and recording them adds nothing.
        if ((pageFlagBefore & capturedFlag) != 0) {
            return false;
        } // clickmap for this page (flags) was captured
        return true;
    }

    public final void recordCapture(CaptureScope.CaptureType ct, EventContext event, final int pageFlagBefore) {
        // Activity, Fragment, StartScreenName and Dialog store flags under the same name
        // shouldCapture reads for that type. Touch uses the screen details' name, and any other
        // type records nothing.
        if (ct == CaptureScope.CaptureType.Activity) {
            addScreenFlags(event.getScreenDetails().activityName, pageFlagBefore);
        }
        if (ct == CaptureScope.CaptureType.Fragment) {
            addScreenFlags(CollectionUtils.findFirstNonNull(event.getScreenDetails().fragmentNames), pageFlagBefore);
        }
        if (ct == CaptureScope.CaptureType.StartScreenName) {
            addScreenFlags(event.getScreenDetails().startScreenName, pageFlagBefore);
        }
        if (ct == CaptureScope.CaptureType.Dialog) {
            addScreenFlags(getDialogScreenName(event), pageFlagBefore);
        }
        if (ct == CaptureScope.CaptureType.Touch) {
            addScreenFlags(event.getScreenDetails().getScreenName(), pageFlagBefore);
        }
    }

    @Override
    public Collection<Integer> getConfigKeys() {
        return ConfigNode.SUPPORTED_TYPES;
    }

    @Override
    public String toString() {
        return "d";
    }
}
