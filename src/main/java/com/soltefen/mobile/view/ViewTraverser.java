/*
 * Drives a visitor over a view tree and lets its result steer the walk. Continue goes into
 * children, IgnoreChildren skips them but goes on to the siblings, and Stop ends the whole
 * traversal. traverse chooses between two walks: a plain one that passes each view its depth, and
 * one for ViewVisitor that also builds each view's selector and index path and honours the depth
 * limit in the selector settings.
 */
package com.soltefen.mobile.view;

import android.view.View;
import android.view.ViewGroup;

import com.soltefen.mobile.event.process.handlers.SelectorSettings;

/**
 * Walks a view tree depth first, parents before children.
 */
public class ViewTraverser<V> {

    public enum VisitResult {
        Continue, IgnoreChildren, Stop
    }

    public interface Visitor {
        VisitResult visit(View view, int level);
    }

    /**
     * A visitor told each view's selector ("LinearLayout>Button#ok") and index path ("0/2/1").
     */
    public abstract static class ViewVisitor implements Visitor {

        public abstract SelectorSettings getSelectorSettings();

        public abstract VisitResult visitView(String selector, String currentPath, View view, int index);

        public abstract VisitorConfig getVisitorConfig();

        /**
         * Adapts a ViewVisitor to the plain walk. Here the selector is only the view's own part,
         * the path is its level as text and the index is 0.
         */
        @Override
        public VisitResult visit(View view, int level) {
            return visitView(selectorPart(view, getSelectorSettings()), String.valueOf(level), view, 0);
        }
    }

    public static class VisitorConfig {
        public final boolean expSelectors;
        public final boolean picker;

        public VisitorConfig(boolean expSelectors, boolean picker) {
            this.expSelectors = expSelectors;
            this.picker = picker;
        }

        public static class VisitorConfigBuilder {
            public boolean expSelectors;
            public boolean picker;

            /**
             * Fields left unset build as false.
             */
            public VisitorConfig build() {
                return new VisitorConfig(expSelectors, picker);
            }
        }
    }

    public void traverse(View root, Visitor visitor) {
        if (root == null) {
            return;
        }
        if (visitor instanceof ViewVisitor) {
            ViewVisitor viewVisitor = (ViewVisitor) visitor;
            // The root's selector is its own part, its path is "0", and its index and depth are 0.
            walk(root, viewVisitor, selectorPart(root, viewVisitor.getSelectorSettings()), "0", 0, 0);
        } else {
            walk(root, visitor, 0);
        }
    }

    public final boolean walk(View view, Visitor visitor, int level) {
        VisitResult result = visitor.visit(view, level);
        // Returning false passes up through every level of recursion, so no later sibling, and no
        // sibling of an ancestor, is visited.
        if (result == VisitResult.Stop) {
            return false;
        }
        if (result == VisitResult.Continue && view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (!walk(group.getChildAt(i), visitor, level + 1)) {
                    return false;
                }
            }
        }
        return true;
    }

    public final boolean walk(View view, ViewVisitor visitor, String selector, String path, int index, int depth) {
        VisitResult result = visitor.visitView(selector, path, view, index);
        if (result == VisitResult.Stop) {
            return false;
        }
        SelectorSettings settings = visitor.getSelectorSettings();
        // Children are visited only while depth is below maxDepth: 0 visits the root alone, and 1
        // visits the root and its children. Null settings mean no limit.
        int maxDepth = settings == null ? Integer.MAX_VALUE : settings.maxDepth;
        if (result == VisitResult.Continue && view instanceof ViewGroup && depth < maxDepth) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // A Button with id ok, as child 2 of a root FrameLayout, gets selector
                // "FrameLayout>Button#ok", path "0/2", index 2 and depth 1.
                if (!walk(child, visitor, selector + ">" + selectorPart(child, settings), path + "/" + i, i, depth + 1)) {
                    return false;
                }
            }
        }
        return true;
    }

    public static String selectorPart(View view, SelectorSettings settings) {
        // An anonymous class has an empty simple name, so its part is empty or just the id.
        String part = view.getClass().getSimpleName();
        if (settings == null || settings.useIds) {
            String id = ViewUtils.getIdName(view);
            if (id != null) {
                part += "#" + id;
            }
        }
        return part;
    }
}
