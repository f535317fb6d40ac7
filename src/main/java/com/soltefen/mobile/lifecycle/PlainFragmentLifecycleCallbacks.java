/*
 * Forwards platform android.app fragment lifecycle callbacks to a LifecycleListenerDispatcher in
 * the same way as the androidx variant, with one difference. Every callback also skips null
 * fragments and any fragment that is an instance of an optional excluded class. The excluded class
 * is either passed directly or, when disableForCompose is set, obtained reflectively from
 * FragmentClassProvider; a null class excludes nothing. Here the isSystemComponent flag is the
 * negation of ViewUtils.isCustom, not a package prefix test.
 */
package com.soltefen.mobile.lifecycle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.soltefen.mobile.GlassboxFullscreenFlutterView;
import com.soltefen.mobile.event.FragmentEvent;
import com.soltefen.mobile.utils.ClassNameUtils;
import com.soltefen.mobile.utils.FragmentClassProvider;
import com.soltefen.mobile.utils.ReflectionUtils;
import com.soltefen.mobile.utils.UnsafeUse;
import com.soltefen.mobile.view.ViewUtils;

import java.lang.ref.WeakReference;

/**
 * The lint suppression covers the API-level check on the platform callback class this extends.
 */
@SuppressLint("NewApi")
public class PlainFragmentLifecycleCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

    public final LifecycleListenerDispatcher dispatcher;
    /**
     * When this is null, no fragment is excluded.
     */
    public Class<?> excludedClass;

    @UnsafeUse
    public PlainFragmentLifecycleCallbacks(LifecycleListenerDispatcher dispatcher, Class<?> excludedClass) {
        this.dispatcher = dispatcher;
        this.excludedClass = excludedClass;
    }

    public static FragmentEvent buildEvent(Fragment fragment) {
        if (fragment == null) {
            return null;
        }
        Activity activity = fragment.getActivity() != null ? (Activity) fragment.getActivity()
                : null;
        @SuppressWarnings("rawtypes")
        Class activityClass = activity != null ? activity.getClass() : null;
        View fragmentView = fragment.getView();
        View decorView = getDecorView(fragment);
        Dialog dialog = (fragment instanceof DialogFragment) ? ((DialogFragment) fragment).getDialog() : null;
        int flutterViewId = getFlutterViewId(fragment);
        FragmentEvent event = new FragmentEvent(activityClass,
                ClassNameUtils.getDisplayName(fragment),
                ClassNameUtils.getDisplayName((Object) activity), decorView, fragmentView);
        event.dialog = new WeakReference<>(dialog);
        event.attributes.put("flutterViewId", flutterViewId);
        // A fragment that ViewUtils does not consider custom is marked as a system component.
        event.attributes.put("isSystemComponent", !ViewUtils.isCustom(fragment));

        return event;
    }

    public PlainFragmentLifecycleCallbacks(LifecycleListenerDispatcher dispatcher, boolean disableForCompose) {
        this.dispatcher = dispatcher;
        // The excluded fragment class is resolved reflectively; any failure leaves it unset
        try {
            // Calls a static method declared on FragmentClassProvider, chosen by reflection, and
            // casts its result to a Class. Any throwable, including a failed cast, leaves
            // excludedClass null.
            this.excludedClass = disableForCompose ? (Class<?>)ReflectionUtils.invokeStaticMethodFromDeclaredClassByNumberOfParams(FragmentClassProvider.class) : null;
        } catch (Throwable t) {
            this.excludedClass = null;
        }
    }

    public void onFragmentStarted(FragmentManager fm, Fragment fragment) {
        if (fragment == null || isExcluded(fragment)) {
            return;
        }
        dispatcher.notifyStarted(ClassNameUtils.getDisplayName(fragment));
    }

    /**
     * isInstance returns false for null, and any throwable also yields false, so the exclusion
     * check never interrupts a callback.
     */
    public final boolean isExcluded(Fragment fragment) {
        try {
            return this.excludedClass != null && this.excludedClass.isInstance(fragment);
        } catch (Throwable t) {
            return false;
        }
    }

    public void onFragmentResumed(FragmentManager fm, Fragment fragment) {
        if (fragment == null || isExcluded(fragment)) {
            return;
        }
        FragmentEvent event = buildEvent(fragment);
        if (event != null) {
            dispatcher.notifyResumed(event);
        }
    }

    public void onFragmentCreated(FragmentManager fm, Fragment fragment, Bundle savedInstanceState) {
        if (fragment == null || isExcluded(fragment)) {
            return;
        }
        dispatcher.notifyCreated(ClassNameUtils.getDisplayName(fragment));
    }

    public void onFragmentPaused(FragmentManager fm, Fragment fragment) {
        if (fragment == null || isExcluded(fragment)) {
            return;
        }
        FragmentEvent event = buildEvent(fragment);
        if (event != null) {
            dispatcher.notifyPaused(ClassNameUtils.getDisplayName(fragment), event);
        }
    }

    /**
     * Positive ids are returned as they are; a non-Flutter fragment or an id of 0 or less gives
     * -1.
     */
    public static int getFlutterViewId(Fragment fragment) {
        if (fragment instanceof GlassboxFullscreenFlutterView) {
            GlassboxFullscreenFlutterView flutterFragment = (GlassboxFullscreenFlutterView) fragment;
            int flutterViewId = flutterFragment.flutterViewId();
            if (flutterViewId > 0) {
                return flutterViewId;
            }
        }
        return -1;
    }

    /**
     * The fragment must be non-null; a missing activity or window yields null.
     */
    public static View getDecorView(Fragment fragment) {
        if (fragment.getActivity() == null) {
            return null;
        }
        Window window = fragment.getActivity().getWindow();
        return window != null ? window.getDecorView() : null;
    }

    @Override
    public String toString() {
        return "Glassbox Plain Fragment Lifecycle Callbacks";
    }
}
