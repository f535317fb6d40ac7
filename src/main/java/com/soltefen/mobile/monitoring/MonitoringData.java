/*
 * Tracks the current activity, the resumed fragments in resume order and the first activity of the
 * session, updated by lifecycle calls and read as ScreenDetails snapshots. Every mutator and
 * getCurrentScreen is synchronized on the instance, so a snapshot never sees a half-applied
 * change. The most recently resumed fragment is kept last, which is what getScreenName relies on.
 */
package com.soltefen.mobile.monitoring;

import com.soltefen.mobile.model.MonitoredEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The screen the user is on: its activity, its resumed fragments and the first screen of the
 * session.
 */
public class MonitoringData {

    public static class ScreenDetails {
        public final String activityName;
        public final Collection<String> fragmentNames;
        public final String startScreenName;

        public ScreenDetails(String activityName, Collection<String> fragmentNames, String startScreenName) {
            this.activityName = activityName;
            this.fragmentNames = fragmentNames;
            this.startScreenName = startScreenName;
        }

        /** The last resumed fragment, else the activity. */
        public String getScreenName() {
            // Keeps the last non-null name, e.g. [A, null] gives A, and an empty list falls back
            // to the activity name.
            String fragment = null;
            for (String name : fragmentNames) {
                if (name != null) {
                    fragment = name;
                }
            }
            return fragment != null ? fragment : activityName;
        }
    }

    /** A screen of the history, as reported. */
    public static class Entry {
        public final String screenName;
        public final long time;

        public Entry(String screenName, long time) {
            this.screenName = screenName;
            this.time = time;
        }

        public static Entry from(MonitoredEvent event) {
            return new Entry(event.screenName, event.time);
        }
    }

    public String activityName;
    public final List<String> fragmentNames = new ArrayList<>();
    public String startScreenName;

    public synchronized void onActivityShown(String name) {
        activityName = name;
        // Fragments belong to the previous activity, so a new activity starts with none.
        fragmentNames.clear();
        // Only the first activity shown becomes the start screen; later activities never replace
        // it.
        if (startScreenName == null) {
            startScreenName = name;
        }
    }

    public synchronized void onFragmentResumed(String name) {
        // Removing before adding moves a re-resumed fragment to the end without duplicating it,
        // e.g. [A, B] then resuming A gives [B, A].
        fragmentNames.remove(name);
        fragmentNames.add(name);
    }

    public synchronized void onFragmentPaused(String name) {
        fragmentNames.remove(name);
    }

    public synchronized ScreenDetails getCurrentScreen() {
        // The list is copied before wrapping, so the snapshot does not follow later changes to
        // fragmentNames.
        return new ScreenDetails(activityName, Collections.unmodifiableList(new ArrayList<>(fragmentNames)), startScreenName);
    }
}
