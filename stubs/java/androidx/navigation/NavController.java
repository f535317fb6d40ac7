// Stand-in for androidx.navigation.NavController: reads a navigation graph from resources
// (<navigation app:startDestination> holding <fragment android:id android:name> destinations with
// <action android:id app:destination app:popUpTo app:popUpToInclusive>; actions directly under
// <navigation> are global) and moves between the destination fragments inside its NavHostFragment,
// keeping them on the host's child FragmentManager back stack.
package androidx.navigation;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class NavController {
    static final class Action {
        int destinationId;
        int popUpTo;
        boolean popUpToInclusive;
    }

    static final class Destination {
        int id;
        String className;
        final Map<Integer, Action> actions = new HashMap<>();
    }

    private final Context context;
    private FragmentManager fragmentManager;
    private int containerId;
    private final Map<Integer, Destination> destinations = new HashMap<>();
    private final Map<Integer, Action> globalActions = new HashMap<>();
    private int startDestinationId;
    private int rootDestinationId;

    public NavController(Context context) {
        this.context = context;
    }

    public void attachHost(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public void setGraph(int graphResId) {
        setGraph(graphResId, null);
    }

    public void setGraph(int graphResId, Bundle startDestinationArgs) {
        destinations.clear();
        globalActions.clear();
        try (XmlResourceParser parser = context.getResources().getXml(graphResId)) {
            Destination current = null;
            int depth = 0;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    depth++;
                    String tag = parser.getName();
                    if ("navigation".equals(tag) && depth == 1) {
                        startDestinationId = resourceAttr(parser, "startDestination");
                    } else if ("action".equals(tag)) {
                        Action action = new Action();
                        action.destinationId = resourceAttr(parser, "destination");
                        action.popUpTo = resourceAttr(parser, "popUpTo");
                        action.popUpToInclusive = booleanAttr(parser, "popUpToInclusive");
                        (current != null ? current.actions : globalActions).put(resourceAttr(parser, "id"), action);
                    } else if (depth == 2) {
                        // Any other element two levels deep becomes a fragment destination; a
                        // nested <navigation> graph, which the library expands into its own
                        // destinations, is taken here as a single destination.
                        current = new Destination();
                        current.id = resourceAttr(parser, "id");
                        current.className = stringAttr(parser, "name");
                        destinations.put(current.id, current);
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if (depth == 2) current = null;
                    depth--;
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read navigation graph " + graphResId, e);
        }
        rootDestinationId = startDestinationId;
        // The start destination gets no back stack entry and is tracked by rootDestinationId
        // instead, so popBackStack cannot remove it and returns false, unlike the library, whose
        // popBackStack pops even the start destination.
        show(startDestinationId, startDestinationArgs, false);
    }

    public int getCurrentDestinationId() {
        int count = fragmentManager.getBackStackEntryCount();
        return count == 0 ? rootDestinationId : Integer.parseInt(fragmentManager.getBackStackEntryAt(count - 1).getName());
    }

    public void navigate(int resId) {
        navigate(resId, null);
    }

    public void navigate(NavDirections directions) {
        navigate(directions.getActionId(), directions.getArguments());
    }

    public void navigate(int resId, Bundle args) {
        Destination from = destinations.get(getCurrentDestinationId());
        Action action = from != null ? from.actions.get(resId) : null;
        if (action == null) action = globalActions.get(resId);
        int destinationId = action != null ? action.destinationId : resId;
        if (!destinations.containsKey(destinationId)) {
            throw new IllegalArgumentException("Navigation action/destination " + context.getResources().getResourceName(resId)
                    + " cannot be found from the current destination");
        }
        boolean asRoot = false;
        if (action != null && action.popUpTo != 0) {
            asRoot = popUpTo(action.popUpTo, action.popUpToInclusive);
        }
        show(destinationId, args, !asRoot);
        if (asRoot) rootDestinationId = destinationId;
    }

    public boolean popBackStack() {
        return fragmentManager.popBackStackImmediate();
    }

    public boolean navigateUp() {
        return popBackStack();
    }

    // Pops entries down to the given destination; true when the root itself went, so the next
    // destination becomes the new root.
    private boolean popUpTo(int destinationId, boolean inclusive) {
        String name = String.valueOf(destinationId);
        for (int i = fragmentManager.getBackStackEntryCount() - 1; i >= 0; i--) {
            if (name.equals(fragmentManager.getBackStackEntryAt(i).getName())) {
                fragmentManager.popBackStackImmediate(name, inclusive ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
                return false;
            }
        }
        // The library ignores a popUpTo target that is not on its back stack; here, if the target
        // is the root, the whole stack is cleared, and with inclusive set the new destination
        // becomes the root.
        if (destinationId != rootDestinationId) return false;
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        return inclusive;
    }

    private void show(int destinationId, Bundle args, boolean addToBackStack) {
        Destination destination = destinations.get(destinationId);
        Fragment fragment;
        try {
            fragment = (Fragment) Class.forName(destination.className, true, context.getClassLoader())
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to instantiate fragment " + destination.className, e);
        }
        // The arguments reach the fragment as given, possibly null; the library also adds the
        // destination's <argument> defaults, which this parser never reads.
        fragment.setArguments(args);
        androidx.fragment.app.FragmentTransaction transaction =
                fragmentManager.beginTransaction().replace(containerId, fragment);
        if (addToBackStack) transaction.addToBackStack(String.valueOf(destinationId));
        transaction.commitNow();
    }

    private static int findAttr(XmlResourceParser parser, String name) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (name.equals(parser.getAttributeName(i))) return i;
        }
        return -1;
    }

    private static int resourceAttr(XmlResourceParser parser, String name) {
        int i = findAttr(parser, name);
        return i < 0 ? 0 : parser.getAttributeResourceValue(i, 0);
    }

    private static boolean booleanAttr(XmlResourceParser parser, String name) {
        int i = findAttr(parser, name);
        return i >= 0 && parser.getAttributeBooleanValue(i, false);
    }

    private static String stringAttr(XmlResourceParser parser, String name) {
        int i = findAttr(parser, name);
        return i < 0 ? null : parser.getAttributeValue(i);
    }
}
