/*
 * Tracks when a newly shown activity, fragment or window callback view first gets laid out. It
 * does this by attaching a global-layout listener to that view, and keeps at most one pending
 * listener of each kind. Each load call removes the previous listener of its kind if that listener
 * is still active, then attaches a new one. The activity and fragment listeners detach themselves
 * on their first layout pass and then notify their callback list. The window callback listener
 * stays attached and reports every pass. Configuration supplies a set of fragment names that may
 * not displace an active fragment listener.
 */
package com.soltefen.mobile.context.window;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import com.soltefen.mobile.event.ScreenEvent;
import com.soltefen.mobile.exceptions.DiscardedEventException;
import com.soltefen.mobile.lifecycle.LifecycleListeners;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.service.configuration.ConfigListener;
import com.soltefen.mobile.service.configuration.ConfigNode;
import com.soltefen.mobile.utils.ClassNameUtils;
import com.soltefen.mobile.utils.UnsafeUse;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ContextWindowMonitor implements ConfigListener {

    public static final String LESS_SIGNIFICANT_SCREENS_KEY = "lessSignificantScreens";
    public static final Logger LOG = LogFactory.getLogger(LayoutListener.class);
    /**
     * Starts empty and is replaced as a whole by onConfigChanged, so until configuration arrives
     * no fragment is treated as less significant.
     */
    public Collection<String> lessSignificantScreens = Collections.emptySet();
    public ActivityLayoutListener activityListener;
    public FragmentLayoutListener fragmentListener;
    public WindowCallbackListener windowCallbackListener;
    /**
     * Copy-on-write lists let callbacks be added while a layout pass is looping over them; each
     * loop works on the snapshot taken when it started.
     */
    public final List<LifecycleListeners.ScreenRenderListener> activityCallbacks = new CopyOnWriteArrayList<>();
    public final List<LifecycleListeners.FragmentEventListener> fragmentCallbacks = new CopyOnWriteArrayList<>();
    public final List<LifecycleListeners.EventListener2> windowCallbacks = new CopyOnWriteArrayList<>();

    /**
     * Detaches the current window callback listener if it is still active; the field keeps
     * pointing at the now inactive listener.
     */
    public void dismissWindowCallback(){
        applyConfiguration(windowCallbackListener);
    }

    public void addActivityCallback(LifecycleListeners.ScreenRenderListener callback){
        activityCallbacks.add(callback);
    }

    @UnsafeUse
    public boolean isListenerActive(LayoutListener listener) {
        return listener != null && listener.isActive();
    }

    public void addFragmentCallback(LifecycleListeners.FragmentEventListener callback){
        fragmentCallbacks.add(callback);
    }

    /**
     * Null callbacks are dropped here, while the activity and fragment adders store whatever they
     * are given.
     */
    public void addWindowCallback(LifecycleListeners.EventListener2 callback) {
        if(callback!=null){
            windowCallbacks.add(callback);
        }
    }


    /**
     * Registration happens in the constructor, so a listener is live and active as soon as it
     * exists; a null view makes the constructor throw. Only a subclass's removeListener sets
     * active back to false.
     */
    public abstract static class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
        public View view;
        public boolean active;
        public final String name;

        public LayoutListener(View view, String name){
            this.view = view;
            this.name = name;
            view.getViewTreeObserver().addOnGlobalLayoutListener(this);
            this.active = true;
        }

        /**
         * After removeListener has cleared the view, this returns false, so a second removal skips
         * the observer call.
         */
        public boolean isViewAttached(){
            return view != null && view.getViewTreeObserver() != null;
        }

        public abstract void removeListener();

        public boolean isActive(){
            return active;
        }
    }

    public class FragmentLayoutListener extends LayoutListener{
        public ScreenEvent event;


        /**
         * The view to watch comes from the event, and the fragment name becomes the listener name
         * used in logs, callbacks and the less-significant check.
         */
        public FragmentLayoutListener(String fragmentName, ScreenEvent event) {
            super(event.getView(),fragmentName);
            this.event = event;

            LOG.log('d',
                    "Added FragmentLayoutMonitor for Fragment %s",
                    this.name
            );

        }

        /**
         * removeOnGlobalLayoutListener needs API 16. Errors are logged, not rethrown; if the
         * removal throws, the fields below keep their values and the listener still reports
         * active.
         */
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void removeListener() {
            try {
                LOG.log('d', "removing listener from fragment %s", name);
                if (isViewAttached()) {
                    LOG.log('d', "dismissing GlobalLayoutListener from fragment %s", name);
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                view = null;
                active = false;
                event = null;
            } catch (Throwable t){
                LOG.log('e',"Unexpected error",t);
            }
        }

        @Override
        public void onGlobalLayout() {
            LOG.log('d',"Window layout is visible for window %s", name);
            ScreenEvent event = this.event;
            removeListener();
            for(LifecycleListeners.FragmentEventListener callback: fragmentCallbacks){
                try {
                    callback.onFragmentDestroyed(name,event);
                    LOG.log('d',"report activity loaded task for activity %s to be processed by %s",
                            name,callback);

                }
                catch (Throwable t) {
                    LOG.log('s',
                            "Unexpected error for activity %s to be processed by %s ",
                            t, name, callback
                    );
                }
            }
        }
    }

    /**
     * Watches the root of the given view, named by the activity's display name.
     */
    public class ActivityLayoutListener extends LayoutListener{
        public Activity activity;
        public ActivityLayoutListener(View view, Activity activity) {
            super(view.getRootView(),ClassNameUtils.getDisplayName(activity));
            this.activity = activity;
        }

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void removeListener(){
            try {
                LOG.log('d',"removing listener from window of activity %s", name);
                if (isViewAttached()) {
                    LOG.log('d',"dismissing GlobalLayoutListener from window of activity %s", name);
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                view = null;
                active = false;
                activity = null;
            } catch(Throwable t) {
                LOG.log('e',"Unexpected error",t);
            }

        }

        /**
         * Fires once, like the fragment listener; the activity is copied first because
         * removeListener sets the field to null. Each callback receives this listener, the
         * activity and the name.
         */
        @Override
        public void onGlobalLayout() {
            Activity localActivity = activity;
            removeListener();
            for(LifecycleListeners.ScreenRenderListener callback: activityCallbacks){
                try {
                    callback.onScreenRenderStart(this,localActivity,name);
                }
                catch (Throwable t) {
                    LOG.log('s',
                            "Unexpected error for activity %s to be processed by %s ",
                            t, name, callback
                    );
                }
            }

        }
    }


    @Override
    public void onConfigChanged(ConfigNode node) {
        // Each change replaces the whole set; the empty set is passed as the fallback when the key
        // has no value.
        lessSignificantScreens = node.getValue(LESS_SIGNIFICANT_SCREENS_KEY, Collections.<String>emptySet());
    }

    @Override
    public Collection<Integer> getConfigKeys() {
        return ConfigNode.CONFIG_KEYS;
    }

    /**
     * The warning is logged only when the previous activity's first layout had not fired yet; in
     * every case a new listener is attached to the window's decor view.
     */
    public void onActivityLoaded(Activity activity) {
        String name = ClassNameUtils.getDisplayName(activity);
        if(applyConfiguration(activityListener)){
           LOG.log('w',"Dismissing previous activity loaded event %s in favour of %s", activityListener.name,name);
        }
        activityListener = new ActivityLayoutListener(activity.getWindow().getDecorView(), activity);
    }

    // Removes the listener if it is still active; returns whether it was.
    public final boolean applyConfiguration (LayoutListener listener) {
        if(isListenerActive(listener)) {
            listener.removeListener();
            return true;
        }
        return false;
    }

    /**
     * With an active listener for fragment "A", a load of "B" that is in the less-significant set
     * throws DiscardedEventException, leaving "A" in place and attaching nothing. If "B" is not in
     * the set, "A" is removed, the event gets dismissedScreen=A, and a listener for "B" is
     * attached. With no active listener, the set is not consulted at all.
     */
    public void onFragmentLoaded(String fragmentName, ScreenEvent event) {
        if(isListenerActive(fragmentListener)){
            if(lessSignificantScreens.contains(fragmentName)){
                LOG.log('w',"Discarding fragment load event for fragment %s as it's configured as less significant screen and there is already an active fragment: %s",fragmentName,fragmentListener.name);
                throw new DiscardedEventException("Discarding fragment "+fragmentName+" Monitor as it tries to override a more significant screen",true);
            } else if (applyConfiguration(fragmentListener)){
                LOG.log('w',"Dismissing previous fragment resumed event %s in favour of %s", fragmentListener.name,fragmentName);
                event.addProperty("dismissedScreen",fragmentListener.name);
            }
        }

        fragmentListener = new FragmentLayoutListener(fragmentName, event);
    }

    /**
     * The previous window callback listener is detached only if still active; the new one replaces
     * it unconditionally.
     */
    public void onWindowCallbackResumed(View view, String windowCallbackName) {
        if(applyConfiguration(windowCallbackListener)){
           LOG.log('w',"Dismissing previous window callback resumed event %s in favour of %s", windowCallbackListener.name, windowCallbackName);
        }
        windowCallbackListener = new WindowCallbackListener(view,windowCallbackName);
    }

    public class WindowCallbackListener extends LayoutListener{
        public WindowCallbackListener(View view, String windowCallbackName) {
            super(view,windowCallbackName);
        }

        @Override
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        public void removeListener(){
            try {
                LOG.log('d',"removing listener from WindowCallbackHookChecker %s", name);
                if (isViewAttached()) {
                    LOG.log('d',"dismissing GlobalLayoutListener from WindowCallbackHookChecker %s", name);
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                view = null;
                active = false;
            } catch(Throwable t) {
                LOG.log('e',"Unexpected error",t);
            }

        }

        /**
         * Unlike the other two listeners, this one never removes itself, so callbacks are told on
         * every layout pass until the listener is replaced or dismissed.
         */
        @Override
        public void onGlobalLayout() {
            LOG.log('d',"Window layout is visible for window %s", name);
            for(LifecycleListeners.EventListener2 callback: windowCallbacks){
                try {
                    callback.onEventReported(name);
                    LOG.log('d',"on rootview changes detected and transmited for check if window is hooked");
                }
                catch (Throwable t) {
                    LOG.log('s',
                            "Unexpected error for window listener %s to be processed by %s ",
                            t, name, callback
                    );
                }
            }
        }
    }

    /**
     * Replaces the reference without detaching the previous listener, which stays registered on
     * its view.
     */
    @UnsafeUse
    public void setWindowCallbackListener(WindowCallbackListener windowCallbackListener) {
        this.windowCallbackListener = windowCallbackListener;
    }
}
