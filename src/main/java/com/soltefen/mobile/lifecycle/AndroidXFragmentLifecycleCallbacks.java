/*
 * Forwards androidx fragment lifecycle callbacks for created, started, resumed and paused to a
 * shared LifecycleListenerDispatcher, ignoring null fragments. Created and started pass only the
 * fragment's display name. Resumed and paused first build a FragmentEvent snapshot holding the
 * host activity's class and display name, the decor view, the fragment view, a weakly held dialog,
 * a Flutter view id and a system-component flag. That flag depends on rootPackage, which the
 * static initializer computes once before any callback runs.
 */
package com.soltefen.mobile.lifecycle;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.soltefen.mobile.GlassboxFullscreenFlutterView;
import com.soltefen.mobile.event.FragmentEvent;
import com.soltefen.mobile.utils.ClassNameUtils;

import java.lang.ref.WeakReference;

public class AndroidXFragmentLifecycleCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

    public final LifecycleListenerDispatcher dispatcher;

    // Root package of the (possibly repackaged) fragment library, used to recognize its own fragments
    public static String rootPackage;

    static {
        // Takes the first dotted segment of Fragment's own package, so a package such as
        // androidx.fragment.app yields androidx. If the package is null, rootPackage stays null
        // and every class counts as non-internal.
        Package fragmentPackage = Fragment.class.getPackage();
        if (fragmentPackage != null) {
            String[] split = fragmentPackage.getName().split("\\.");
            if (split.length > 0) {
                rootPackage = split[0];
            }
        }
    }

    /**
     * Returns null only for a null fragment. For a detached fragment the activity class, decor
     * view and fragment view may each be null, but an event is still built.
     */
    public static FragmentEvent buildEvent(Fragment fragment) {
        if (fragment == null) {
            return null;
        }
        FragmentActivity activity = fragment.getActivity() != null ? fragment.getActivity()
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
        // The dialog is wrapped even when it is null, so event.dialog itself is never null; only
        // its referent may be.
        event.dialog = new WeakReference<>(dialog);
        // -1 marks a fragment that is not a Flutter view or whose id is not positive.
        event.attributes.put("flutterViewId", flutterViewId);
        event.attributes.put("isSystemComponent", isInternalClass(fragment.getClass()));

        return event;
    }

    // True when the class lives under the fragment library's root package
    public static boolean isInternalClass(Class<? extends Fragment> klass) {
        String name = klass.getName();
        if (rootPackage != null) {
            // This is a plain prefix test on the fully qualified class name against the root
            // segment.
            return name.startsWith(rootPackage);
        }
        return false;

    }

    public AndroidXFragmentLifecycleCallbacks(LifecycleListenerDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment fragment) {
        if (fragment == null) {
            return;
        }
        dispatcher.notifyStarted(ClassNameUtils.getDisplayName(fragment));
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment fragment) {
        if (fragment == null) {
            return;
        }
        FragmentEvent event = buildEvent(fragment);
        if (event != null) {
            dispatcher.notifyResumed(event);
        }
    }

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment fragment, Bundle savedInstanceState) {
        if (fragment == null) {
            return;
        }
        dispatcher.notifyCreated(ClassNameUtils.getDisplayName(fragment));
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment fragment) {
        if (fragment == null) {
            return;
        }
        FragmentEvent event = buildEvent(fragment);
        if (event != null) {
            // The name is passed separately from the event; both come from the same fragment.
            dispatcher.notifyPaused(ClassNameUtils.getDisplayName(fragment), event);
        }
    }

    /**
     * A Flutter fragment reporting an id of 0 or less is treated like a non-Flutter fragment. For
     * example, an id of 5 returns 5, while 0 returns -1.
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
     * The fragment must not be null. A missing activity or a missing window both yield null rather
     * than an exception.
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
        return "Glassbox androidX Fragment Lifecycle Callbacks";
    }
}
