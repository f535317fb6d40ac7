/*
 * Static helpers that judge views (visibility, clickability, whether the class is the app's own),
 * find related views and windows, and read ids and text. Text is withheld for password inputs and
 * for views flagged sensitive.
 */
package com.soltefen.mobile.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Rect;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.TextView;

import java.util.function.Predicate;

public final class ViewUtils {

    private ViewUtils() {
    }

    /** Shown, not transparent and of some size. */
    public static boolean isVisible(View view) {
        // Looks only at this view, not its ancestors; a fully transparent or zero-sized view
        // counts as not visible.
        return view != null && view.getVisibility() == View.VISIBLE && view.getAlpha() > 0
                && view.getWidth() > 0 && view.getHeight() > 0;
    }

    public static boolean isViewVisible(View view) {
        // Unlike isVisible, isShown requires every ancestor to be VISIBLE and the view to be
        // attached, but it ignores alpha and size.
        return view != null && view.isShown();
    }

    /** The view's rectangle in screen coordinates; empty for null. */
    public static Rect getVisibleBounds(View view) {
        if (view == null) {
            return new Rect();
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The rectangle is not clipped by parents or by the screen: a 100 by 50 view at (10, 20)
        // gives Rect(10, 20, 110, 70).
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    public static boolean isClickable(View view) {
        return view.isClickable() || view.isLongClickable() || view.hasOnClickListeners();
    }

    /** An object of the app's own classes rather than the platform's or a library's. */
    public static boolean isCustom(Object object) {
        String name = object.getClass().getName();
        // Judged by package prefix alone: AppCompat widgets under androidx. are not custom, while
        // a class in any other package is.
        return !(name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")
                || name.startsWith("com.android."));
    }

    public static boolean isAttachedToWindow(View view) {
        return view != null && view.isAttachedToWindow();
    }

    /** The top-most view group above (or at) the view. */
    public static View getTopMostViewGroup(View view) {
        if (view == null) {
            return null;
        }
        View top = view instanceof ViewGroup ? view : null;
        ViewParent parent = view.getParent();
        // Climbing stops at the first parent that is not a ViewGroup, such as the view root of an
        // attached window, so an attached view yields its window's top view. A lone view that is
        // not a group yields null.
        while (parent instanceof ViewGroup) {
            top = (View) parent;
            parent = parent.getParent();
        }
        return top;
    }

    public static Window getWindowFromView(View view) {
        Context context = view.getContext();
        // Unwraps nested context wrappers until an Activity is found; an application or service
        // context gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return ((Activity) context).getWindow();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The android.R.id.content view under a root, or null. */
    public static View getContentView(View root) {
        return root == null ? null : root.findViewById(android.R.id.content);
    }

    public static View getContentIdViewIfExists(View root) {
        View content = getContentView(root);
        // Falls back to the root when no content view exists, so the result is null only for a
        // null root.
        return content != null ? content : root;
    }

    /** The first view, at most maxDepth levels down, that the test accepts. */
    public static View getViewByTypeRecursively(View view, int maxDepth, Predicate<View> test) {
        if (view == null || maxDepth < 0) {
            return null;
        }
        // The view is tested before its children, depth first. maxDepth 0 tests only the view, and
        // 1 also tests its direct children.
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = getViewByTypeRecursively(group.getChildAt(i), maxDepth - 1, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view's resource id name ("btn_login"), or null. */
    public static String getIdName(View view) {
        int id = view.getId();
        // Views without an id, or with ids that are not resources such as generated ones, give
        // null. The result is the bare entry name, without package or type.
        if (id == View.NO_ID || view.getResources() == null) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** The text of a TextView, none for a password input or a view marked sensitive (SensitiveViewWrapper). */
    public static String getText(View view) {
        if (view instanceof TextView && !isPassword((TextView) view) && !com.soltefen.mobile.view.hybrid.SensitiveViewWrapper.isSensitive(view)) {
            CharSequence text = ((TextView) view).getText();
            return text == null ? null : text.toString();
        }
        return null;
    }

    /** A password input: text, visible, web or number password. */
    private static boolean isPassword(TextView view) {
        // Keeping only the class and variation bits drops the flags, so a multi-line password
        // field still counts as a password.
        int type = view.getInputType() & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
        return type == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                || type == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                || type == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
                || type == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    public static String toString(View view) {
        String id = getIdName(view);
        // Gives "[Button#ok]", or "[Button]" when the view has no resource id name.
        return "[" + view.getClass().getSimpleName() + (id == null ? "" : "#" + id) + "]";
    }
}
