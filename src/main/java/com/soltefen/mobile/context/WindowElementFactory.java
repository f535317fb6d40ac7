/*
 * Wraps the object held by an ElementData in a WindowElement, picking activity, Flutter-plugin,
 * dialog or popup handling from the target's runtime type, its hybrid type and its view id. Each
 * wrapper keeps only a weak reference to its Window or View and records that object's hash at
 * construction. hashCode therefore stays fixed after the object is collected, while equals
 * compares the live referents. Plugin and touchable views registered through addPluginView and
 * addTouchableView are kept as ViewRef sets. collectAttachedViews prunes those sets each time they
 * are read, so what getType and getPluginViews report can shrink over time. NullWindowElement is a
 * placeholder whose answers are all false, null or no-ops.
 */
package com.soltefen.mobile.context;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import com.soltefen.mobile.context.ElementKinds.Kind;
import com.soltefen.mobile.context.window.WindowElement;
import com.soltefen.mobile.context.window.WindowInspector;
import com.soltefen.mobile.event.process.handlers.DrawingSink;
import com.soltefen.mobile.event.process.handlers.PayloadHolder;
import com.soltefen.mobile.event.process.handlers.PluginBridge;
import com.soltefen.mobile.event.touch.TouchEvent;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.model.ElementData;
import com.soltefen.mobile.utils.Bounded;
import com.soltefen.mobile.utils.CollectionUtils;
import com.soltefen.mobile.utils.Traced;
import com.soltefen.mobile.utils.UnsafeUse;
import com.soltefen.mobile.utils.callbacks.ResultCallback;
import com.soltefen.mobile.view.ViewRef;
import com.soltefen.mobile.view.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

@SuppressLint("NewApi")
public class WindowElementFactory {

    /**
     * These strings are what getType returns; the plugin variants are the base name with this
     * prefix, so PLUGIN_ACTIVITY_TYPE is "C-Plugin_Activity".
     */
    public static final String PLUGIN_PREFIX = "C-Plugin_";
    public static final String ACTIVITY_TYPE = "Activity";
    public static final String DIALOG_TYPE = "Dialog";
    public static final String FRAGMENT_DIALOG_TYPE = "Fragment_Dialog";
    public static final String PLUGIN_ACTIVITY_TYPE = PLUGIN_PREFIX + ACTIVITY_TYPE;
    public static final String PLUGIN_DIALOG_TYPE = PLUGIN_PREFIX + DIALOG_TYPE;
    public static final String POPUP_TYPE = "Popup";
    public static final String FLUTTER_ACTIVITY_TYPE = "F-Plugin_" + ACTIVITY_TYPE;
    public static final String NULLABLE_TYPE = "NULLABLE";
    /**
     * Passed as the type argument to ViewUtils.getViewByTypeRecursively when a Flutter element has
     * to search for its view.
     */
    public static final int CONTENT_VIEW_TYPE = 5;

    public final PayloadHolder pluginEventHandler;
    public final PluginBridge touchEventHandler;

    /**
     * Both handlers are fetched by numeric component id and cast; a component of another type
     * fails here with ClassCastException rather than later.
     */
    public WindowElementFactory(AppContext context) {
        pluginEventHandler = (PayloadHolder) context.getComponent(32);
        touchEventHandler = (PluginBridge) context.getComponent(29);
    }

    /**
     * Create an WindowElement from the given ElementData.
     * @param elementData the element data whose target is inspected.
     * @return The created WindowElement, or null if no WindowElement can be constructed from the given elementData.
     */
    public WindowElement createForElement(ElementData elementData) {

        // The checks run in a fixed order: Window first, then PopupWindow, then a View the plugin
        // handler claims, then Dialog, and finally a popup decor view. A plugin View is therefore
        // never treated as a popup decor view even if it would also match that test. Any target
        // matching none of them, including a PopupWindow with no usable content view, ends at the
        // final return null.
        if (elementData.getTarget() == null) {
            return null;
        }
        if (elementData.getTarget() instanceof Window) {
            return createForWindow(((Window) elementData.getTarget()), elementData);
        }
        if (elementData.getTarget() instanceof PopupWindow) {
            // The element wraps the top-most view group above the popup's content view; if there
            // is none, no element is made.
            View contentView = ViewUtils.getTopMostViewGroup(((PopupWindow) elementData.getTarget()).getContentView());
            if (contentView != null) {
                return new PopupWindowElement(contentView);
            }
        } else if (elementData.getTarget() instanceof View && pluginEventHandler.isPluginView(((View) elementData.getTarget()))) {
            View view = (View) elementData.getTarget();
            final Window window = ViewUtils.getWindowFromView(view);
            return new FlutterWindowElement(window, elementData.getViewId(), view, pluginEventHandler);
        } else if (elementData.getTarget() instanceof Dialog) {
            final Window window = ((Dialog) elementData.getTarget()).getWindow();
            // Only hybrid type 2 turns the native flag off. DialogWindowElement stores that flag
            // as isDialog, so getType then reports "Fragment_Dialog" instead of "Dialog".
            boolean nativeDialog = elementData.getHybridType() != 2;
            return new DialogWindowElement(window, touchEventHandler, nativeDialog);

        } else if (WindowInspector.isPopupDecorView(elementData.getTarget())) {
            // A ViewGroup decor view is represented by its first child, and an empty group yields
            // null. A decor view that is a plain View is wrapped as it is.
            if (elementData.getTarget() instanceof ViewGroup) {
                ViewGroup mView = (ViewGroup) elementData.getTarget();
                if (mView.getChildCount() > 0) {
                    View childView = mView.getChildAt(0);
                    if (childView != null) {
                        return new PopupWindowElement(childView);
                    }
                }
            } else if (elementData.getTarget() instanceof View) {
                return new PopupWindowElement((View) elementData.getTarget());
            }
        }

        return null;
    }

    public final WindowElement createForWindow(Window window, ElementData elementData) {
        Context context = window.getContext();

        // && binds tighter than ||, so a plain activity element is built only for a null context,
        // or when all three Flutter hints are absent: not a plugin context, hybrid type not 1, and
        // view id -1. The null check short-circuits first, so isPluginContext never sees null. For
        // example, view id 42 with hybrid type 0 in a non-plugin context still yields a
        // FlutterWindowElement.
        if (context == null || !pluginEventHandler.isPluginContext(context) && elementData.getHybridType() != 1 && elementData.getViewId() == -1) {
            // not a Flutter window: fall back to a plain activity window element.
            return new ActivityWindowElement(window, touchEventHandler);
        }

        // No view is passed here, so the constructor resolves it from the view id or by searching
        // the content view.
        return new FlutterWindowElement(window, elementData.getViewId(), null, pluginEventHandler);
    }

    /**
     * A window whose content is drawn by the plugin handler. The parent is given a null
     * PluginBridge, so the parent's masking path never runs, and this class overrides draw anyway.
     * Only one view is tracked, held in viewElement.
     */
    public static class FlutterWindowElement extends ActivityWindowElement {

        public static final Logger LOG = LogFactory.getLogger(FlutterWindowElement.class);
        public ViewRef viewElement;
        public final PayloadHolder pluginHandler2;

        public FlutterWindowElement(Window window, Integer viewId, View view, PayloadHolder eh) {
            // super must run first because resolveViewElement uses getRootView, which reads the
            // parent's windowRef. pluginHandler2 must be set before the call because the fallback
            // search uses pluginHandler2::isPluginView.
            super(window, null);
            pluginHandler2 = eh;
            viewElement = resolveViewElement(view, viewId);
        }

        public final ViewRef resolveViewElement(View view, Integer viewId) {
            // Resolution goes from an explicit view, to findViewById on the root when the id is
            // not -1, to a recursive search of the content view. The returned ViewRef may still
            // wrap null if all three fail.
            if (view == null && viewId != -1) {
                view = getRootView().findViewById(viewId);
            }

            if (view == null) {
                // fall back to the first matching view inside the content view.
                view = ViewUtils.getViewByTypeRecursively(ViewUtils.getContentView(getRootView()), CONTENT_VIEW_TYPE, pluginHandler2::isPluginView);
            }

            return new ViewRef(view);
        }

        @Override
        public void addPluginView(View view) {
            // This replaces the tracked view instead of adding to a set, unlike the other element
            // types.
            viewElement = new ViewRef(view);
        }

        public View getViewElement() {
            return viewElement.get();
        }

        @Override
        public Rect getVisibleBounds() {
            return ViewUtils.getVisibleBounds(viewElement.get());
        }

        @Override
        public List<View> getPluginViews() {
            // The list always has one entry, which is null once the view has been collected.
            return Collections.singletonList(getViewElement());
        }

        @Override
        public boolean isFlutter() {
            return true;
        }

        @Override
        public boolean isValid() {
            View root = getRootView();
            View v = viewElement.get();
            // The view must still sit in this window's hierarchy. A view that has been moved into
            // another window, or whose window is gone, makes the element invalid.
            return v != null && root != null && v.getRootView() == root;
        }

        @Override
        public String getType() {
            return FLUTTER_ACTIVITY_TYPE;
        }

        @Override
        public boolean hasViewElement() {
            return viewElement.get() != null;
        }

        @Override
        public boolean isVisible() {
            return true;
        }

        @Override
        public void draw(DrawingSink.Target drawer, TouchEvent touchEvent) {
            draw(drawer, touchEvent, null);
        }


        @Override
        public void draw(DrawingSink.Target drawer, TouchEvent touchEvent, ResultCallback<PayloadHolder.Payload> callback) {
            // When the root view is gone the callback gets a failure without any drawing. Any
            // Throwable from the plugin handler is recorded on the touch event under
            // "F-Plugin_Error", logged, and also reported as a failure, so a non-null callback is
            // told the outcome on every path that does not reach pluginHandler2.draw. The
            // two-argument draw passes a null callback, so failures there are only recorded and
            // logged.
            if (getRootView() != null) {
                try {
                    pluginHandler2.draw(drawer, getViewElement(), touchEvent, callback);
                } catch (Throwable t) {
                    touchEvent.putProperty("F-Plugin_Error", "Failed drawing F-Plugins window view element " + t.getMessage());
                    LOG.log('s', "Failed drawing F-Plugins window view element", t);
                    if (callback != null) {
                        callback.onResult(null, false, null);
                    }
                }

            } else if (callback != null) {
                callback.onResult(null, false, null);
            }
        }

        @Override
        public boolean isDialog() {
            return isFloating();
        }

        @Override
        public String toString() {
            return "Flutter: " + super.toString();
        }

        @Override
        public int hashCode() {
            // Equality is inherited from ActivityWindowElement, and its getClass check means a
            // Flutter element never equals a plain activity element for the same window, even
            // though both hash to the window's hash.
            return windowHash;
        }

        @Override
        public Object getWrappedObject() {
            return windowRef.get();
        }

        @Override
        public boolean isSibling(WindowElement o) {
            // A sibling is any other, non-equal element whose Activity is the same, for example a
            // dialog element opened over this Flutter window's Activity. Both Activities must be
            // non-null.
            return o != null && o.getActivity() != null && getActivity() != null && !equals(o) && getActivity().equals(o.getActivity());
        }
    }

    public static class PopupWindowElement implements WindowElement {
        /**
         * The view is held weakly and its hash is taken at once, so the constructor needs a
         * non-null view.
         */
        public final WeakReference<View> viewRef;
        public final int viewHash;

        public PopupWindowElement(View view) {
            viewRef = new WeakReference<>(view);
            viewHash = view.hashCode();
        }

        @Override
        public Kind getKind() {
            return Kind.Popup;
        }

        @Override
        public Rect getVisibleBounds() {
            return ViewUtils.getVisibleBounds(getRootView());
        }

        @Override
        public boolean isVisible() {
            return true;
        }

        @Override
        public boolean isDialog() {
            return true;
        }

        @Override
        public Activity getActivity() {
            // Only a view whose own Context is an Activity yields one; a wrapped Context gives
            // null.
            View v = viewRef.get();
            Activity res = null;
            if (v != null) {
                Context context = v.getContext();
                if (context instanceof Activity) {
                    res = (Activity) context;
                }
            }
            return res;
        }

        @Override
        public View getFocusedView() {
            return viewRef.get();
        }

        @Override
        public boolean isValid() {
            return getRootView() != null;
        }

        @Override
        public boolean isAttached() {
            if (!isValid()) return false;
            return ViewUtils.isAttachedToWindow(getRootView());
        }

        @Override
        public String getType() {
            return POPUP_TYPE;
        }

        @Override
        public List<View> getPluginViews() {
            // Returns null rather than an empty list, so callers must null-check before iterating.
            return null;
        }

        @Override
        public Collection<View> getTouchableViews() {
            return null;
        }

        @Override
        public boolean isFloating() {
            return true;
        }

        @Override
        public Object getWrappedObject() {
            return viewRef.get();
        }

        @Override
        public boolean isSibling(WindowElement o) {
            return false;
        }

        @Override
        public String toString() {
            // The description names the Activity when the view's Context is one, and falls back to
            // the class name plus ViewUtils' rendering of the view otherwise.
            View view = viewRef.get();
            if (view == null) {
                return "NULL Popup decor window";
            }

            Context context = view.getContext();
            if (context instanceof Activity) {
                return "Popup decor window of Activity " + ((Activity) context).getLocalClassName();
            }
            return getClass().getSimpleName() + ViewUtils.toString(view);
        }

        @Override
        public boolean hasViewElement() {
            return false;
        }

        @Override
        public boolean isFlutter() {
            return false;
        }

        @Override
        public View getRootView() {
            View view = viewRef.get();
            return view == null ? null : view.getRootView();
        }

        @Override
        public void addTouchableView(View target) {
            // noping
        }

        @Override
        public void addPluginView(View target) {
            // noping
        }

        @Override
        public void draw(DrawingSink.Target drawer, TouchEvent touchEvent) {
            View view = viewRef.get();
            // The popup is drawn at the top-left corner of its visible bounds. A collected view
            // draws nothing.
            if (view != null) {
                Rect rect = ViewUtils.getVisibleBounds(view);
                drawer.drawAt(new Point(rect.left, rect.top), view);
            }
        }

        @Override
        public void draw(DrawingSink.Target drawer, TouchEvent touchEvent, ResultCallback<PayloadHolder.Payload> callback) {
            draw(drawer, touchEvent);
            if (callback != null) {
                // Success is reported as long as the root view is still reachable; the payload is
                // always null here.
                callback.onResult(null, getRootView() != null, null);
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            PopupWindowElement that = (PopupWindowElement) o;
            View thatView = that.viewRef.get();
            View thisView = viewRef.get();
            // Two elements are equal when their live views are equal, or when both views have been
            // collected.
            return thisView != null ? thisView.equals(thatView) : thatView == null;
        }

        @Override
        public int hashCode() {
            return viewHash;
        }
    }

    public static class DialogWindowElement implements WindowElement {

        public final WeakReference<Window> windowRef;
        public final int windowHash;
        public final PluginBridge pluginHandler;
        public Collection<ViewRef> pluginViews;
        public final boolean isDialog;
        public final Logger logger = LogFactory.getLogger(DialogWindowElement.class);

        /**
         * With a null window the hash is -1 and every window-based accessor returns null, so this
         * instance is valid for nothing.
         */
        @UnsafeUse
        public DialogWindowElement() {
            this(null, null, true);
        }

        public DialogWindowElement(Window view, PluginBridge pluginHandler, boolean methodInteractionSupported) {
            windowRef = new WeakReference<>(view);
            windowHash = view != null ? view.hashCode() : -1;
            this.pluginHandler = pluginHandler;
            pluginViews = null;
            // This flag came from createForElement's hybrid-type test; it feeds both isDialog and
            // the base name getType reports.
            isDialog = methodInteractionSupported;
        }

        @Override
        public Kind getKind() {
            return Kind.Dialog;
        }

        @Override
        public Rect getVisibleBounds() {
            return ViewUtils.getVisibleBounds(getRootView());
        }

        @Override
        public boolean isVisible() {
            return ViewUtils.isViewVisible(getRootView());
        }

        @Override
        public boolean isDialog() {
            return isDialog;
        }

        @Override
        public Activity getActivity() {
            Window window = windowRef.get();
            if (window != null) {
                Window finalWindow = window;
                // When the window's own Context is not an Activity, the container window's Context
                // is tried next. For example, a dialog built on a wrapped Context inside an
                // Activity window still resolves to that Activity. Otherwise the result is null.
                if (!(finalWindow.getContext() instanceof Activity)) {
                    if (finalWindow.getContainer() != null && finalWindow.getContainer().getContext() instanceof Activity) {
                        finalWindow = finalWindow.getContainer();
                    } else {
                        return null;
                    }
                }
                return (Activity) finalWindow.getContext();
            }
            return null;
        }

        @Override
        public boolean isValid() {
            return getRootView() != null;
        }

        @Override
        public boolean isAttached() {
            if (!isValid()) return false;
            return ViewUtils.isAttachedToWindow(getRootView());
        }

        @Override
        public View getRootView() {
            Window ref = windowRef.get();
            if (ref != null) {
                // The decor view is checked before its root is taken, so a window without a decor
                // view yields null instead of throwing.
                if (ref.getDecorView() != null) {
                    return ref.getDecorView().getRootView();
                }
            }
            return null;
        }

        @Override
        public boolean hasViewElement() {
            return false;
        }

        @Override
        public boolean isFlutter() {
            return false;
        }

        @Override
        public String getType() {
            String name = isDialog ? DIALOG_TYPE : FRAGMENT_DIALOG_TYPE;
            // The plugin prefix appears only while registered plugin views exist. For example,
            // isDialog false with one plugin view gives "C-Plugin_Fragment_Dialog", and after that
            // view is registered nothing remains the plain "Fragment_Dialog".
            return CollectionUtils.isNullOrEmpty(pluginViews) ? name : PLUGIN_PREFIX + name;
        }

        @Override
        @Traced
        public List<View> getPluginViews() {
            // Nothing is reported until the bridge's engine is set. Registered views are pruned
            // and returned, even when the result is an empty list. With none registered, the
            // engine is asked for a plugin container under the content view, and null comes back
            // if it finds none.
            if (pluginHandler != null && pluginHandler.isEngineSet()) {
                if (!CollectionUtils.isNullOrEmpty(pluginViews)) {
                    return collectAttachedViews(pluginViews);
                } else {
                    // base plugin container.
                    View rootView = ViewUtils.getContentIdViewIfExists(getRootView());
                    View pluginContainer = pluginHandler.engine.getPluginContainerViewOrNull(rootView);
                    if(pluginContainer != null) {
                        return Collections.singletonList(pluginContainer);
                    }
                }
            }
            return null;
        }

        @Override
        public Collection<View> getTouchableViews() {
            return null;
        }

        @Override
        public void addTouchableView(View target) {
            // noping
        }

        @Override
        public void addPluginView(View target) {
            if (target == null) {
                return;
            }
            // The set is created lazily, so pluginViews stays null until the first non-null view
            // arrives; null targets are ignored.
            if (pluginViews == null) {
                pluginViews = new HashSet<>();
            }
            pluginViews.add(new ViewRef(target));
        }

        @Override
        public void draw(DrawingSink.Target drawer, TouchEvent touchEvent) {
            View view = getRootView();
            if (view != null) {

                // The dim amount is handed to the drawer before the dialog is drawn so the
                // background can be dimmed. A failure reading the window attributes is only
                // logged, so drawing still goes ahead.
                try {
                    Window window = windowRef.get();
                    if (window != null && window.getAttributes() != null) {
                        drawer.setDimAmount(window.getAttributes().dimAmount);
                    }
                } catch (Throwable t) {
                    logger.log('e', "failed to dim background for dialog");
                }
                drawer.drawFloating(view);
                // Masking rectangles come from the plugin bridge for this touch event and are
                // applied after the dialog itself has been drawn.
                if (pluginHandler != null && pluginHandler.isEngineSet()) {
                    List<Rect> rects = pluginHandler.getMaskingRects(touchEvent);
                    if (rects != null) {
                        drawer.maskAreas(rects);
                    }
                }
            }
        }

        @Override
        public void draw(DrawingSink.Target drawer, TouchEvent touchEvent, ResultCallback<PayloadHolder.Payload> callback) {
            draw(drawer, touchEvent);
            if (callback != null) {
                callback.onResult(null, getRootView() != null, null);
            }
        }

        @Override
        public boolean isFloating() {
            return true;
        }

        @Override
        public View getFocusedView() {
            Window window = windowRef.get();
            return window != null ? window.getCurrentFocus() : null;
        }

        @Override
        public Object getWrappedObject() {
            return windowRef.get();
        }

        @Override
        public boolean isSibling(WindowElement o) {
            return false;
        }

        @Override
        public String toString() {
            Window window = windowRef.get();
            if (window == null) {
                return "NULL Dialog";
            }

            Context context = window.getContext();
            // A dialog's Context is often a wrapper, so its base Context is checked for an
            // Activity before falling back to the class name plus the window.
            if (context instanceof ContextWrapper) {
                Context baseContext = ((ContextWrapper) context).getBaseContext();
                if (baseContext instanceof Activity) {
                    return "Dialog Window of Activity " + ((Activity) baseContext).getLocalClassName();
                }
            }
            return getClass().getSimpleName() + window;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DialogWindowElement that = (DialogWindowElement) o;
            Window thatWindow = that.windowRef.get();
            Window thisWindow = windowRef.get();
            return thisWindow != null ? thisWindow.equals(thatWindow) : thatWindow == null;
        }

        @Override
        public int hashCode() {
            return windowHash;
        }
    }

    public static class ActivityWindowElement implements WindowElement {

        public static Handler handler;
        public final WeakReference<Window> windowRef;
        public final int windowHash;
        public final PluginBridge pluginHandler;
        public Collection<ViewRef> pluginViews;
        public Collection<ViewRef> touchViews;

        @UnsafeUse
        public ActivityWindowElement() {
            this(null, null);
        }

        public ActivityWindowElement(Window view, PluginBridge pluginHandler) {
            windowRef = new WeakReference<>(view);
            windowHash = view != null ? view.hashCode() : -1;
            this.pluginHandler = pluginHandler;
            pluginViews = null;
            touchViews = null;
        }

        @Override
        public Kind getKind() {
            // The kind follows the live window: a floating window reports FloatingWindow and
            // anything else, including a collected window, reports Activity.
            return isFloating() ? Kind.FloatingWindow : Kind.Activity;
        }

        @Override
        public Rect getVisibleBounds() {
            return ViewUtils.getVisibleBounds(getRootView());
        }

        @Override
        public boolean isVisible() {
            return true;
        }

        @Override
        public boolean isDialog() {
            return isFloating();
        }

        @Override
        public Activity getActivity() {
            Window window = windowRef.get();
            return window != null && window.getContext() instanceof Activity ? (Activity) window.getContext() : null;
        }

        @Override
        public boolean isValid() {
            return getRootView() != null;
        }

        /**
         * A valid non-floating window counts as attached without further checks; only floating
         * windows are checked against their window attachment.
         */
        @Override
        public boolean isAttached() {
            if (!isValid()) return false;
            if (getKind() == Kind.FloatingWindow) {
                View rootView = getRootView();
                return rootView != null && ViewUtils.isAttachedToWindow(rootView);
            }
            return true;
        }

        @Override
        public View getRootView() {
            Window ref = windowRef.get();
            // getDecorView is called without a null check here, unlike the dialog element.
            return ref != null ? ref.getDecorView().getRootView() : null;
        }

        @Override
        public boolean hasViewElement() {
            return false;
        }

        @Override
        public boolean isFlutter() {
            return false;
        }

        @Override
        public String getType() {
            // For example, one registered plugin view makes this "C-Plugin_Activity"; once
            // collectAttachedViews has removed it, the type goes back to "Activity".
            return CollectionUtils.isNullOrEmpty(pluginViews) ? ACTIVITY_TYPE : PLUGIN_ACTIVITY_TYPE;
        }

        @Override
        public List<View> getPluginViews() {
            return CollectionUtils.isNullOrEmpty(pluginViews) ? null : collectAttachedViews(pluginViews);
        }

        @Override
        public Collection<View> getTouchableViews() {
            // Null is returned both when no views were registered and when the set is empty. After
            // pruning, the result may be an empty list instead.
            if (CollectionUtils.isNullOrEmpty(touchViews)) {
                return null;
            }
            return collectAttachedViews(touchViews);
        }

        @Override
        public void addTouchableView(View target) {
            if (target == null) {
                return;
            }
            // Touchable views are kept apart from plugin views. Both sets are created on first use
            // and ignore null targets.
            if (touchViews == null) {
                touchViews = new HashSet<>();
            }
            touchViews.add(new ViewRef(target));
        }

        @Override
        public void addPluginView(View target) {
            if (target == null) {
                return;
            }
            if (pluginViews == null) {
                pluginViews = new HashSet<>();
            }
            pluginViews.add(new ViewRef(target));
        }

        @Override
        public void draw(DrawingSink.Target drawer, TouchEvent touchEvent) {
            View view = getRootView();

            if (view != null) {
                // A floating activity window is drawn like a dialog and a full-screen one as an
                // activity. Plugin masking is then applied the same way as for dialogs.
                if (isFloating()) {
                    drawer.drawFloating(view);
                } else {
                    drawer.drawActivity(view);
                }

                if (pluginHandler != null && pluginHandler.isEngineSet()) {
                    List<Rect> rects = pluginHandler.getMaskingRects(touchEvent);
                    if (rects != null) {
                        drawer.maskAreas(rects);
                    }
                }
            }
        }

        @Override
        public void draw(DrawingSink.Target drawer, TouchEvent touchEvent, ResultCallback<PayloadHolder.Payload> callback) {
            // The callback variant passes the whole window, possibly null if collected, to
            // drawer.drawWindow. It applies no masking and leaves it to the drawer to invoke the
            // callback.
            Window ref = windowRef.get();
            drawer.drawWindow(ref, callback);
        }

        @Override
        public boolean isFloating() {
            Window ref = windowRef.get();
            // A collected window counts as not floating, so getKind, isDialog and draw then take
            // the activity path.
            return ref != null && ref.isFloating();
        }

        @Override
        public View getFocusedView() {
            Window window = windowRef.get();
            return window != null ? window.getCurrentFocus() : null;
        }

        @Override
        public Object getWrappedObject() {
            return windowRef.get();
        }

        @Override
        public boolean isSibling(WindowElement o) {
            return false;
        }

        @Override
        public String toString() {
            Window window = windowRef.get();
            if (window == null) {
                return "NULL Window Activity";
            }

            Context context = window.getContext();
            if (context instanceof Activity) {
                return "Activity window " + ((Activity) context).getLocalClassName();
            }
            return getClass().getSimpleName() + window;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ActivityWindowElement that = (ActivityWindowElement) o;
            Window thatWindow = that.windowRef.get();
            Window thisWindow = windowRef.get();
            return thisWindow != null ? thisWindow.equals(thatWindow) : thatWindow == null;
        }

        @Override
        public int hashCode() {
            return windowHash;
        }
    }

    /**
     * A placeholder element: it is never valid or attached, has no window, view or Activity, and
     * ignores added views. Its getVisibleBounds passes a null root view to ViewUtils.
     */
    public static class NullWindowElement implements WindowElement {

        @Override
        public Rect getVisibleBounds() {
            return ViewUtils.getVisibleBounds(getRootView());
        }

        @Override
        public boolean isVisible() {
            return true;
        }

        @Override
        public boolean isDialog() {
            return false;
        }

        @Override
        public Activity getActivity() {
            return null;
        }

        @Override
        public boolean isValid() {
            return false;
        }

        @Override
        public boolean isAttached() {
            return false;
        }

        @Override
        public View getRootView() {
            return null;
        }

        @Override
        public boolean hasViewElement() {
            return false;
        }

        @Override
        public boolean isFlutter() {
            return false;
        }

        @Override
        public String getType() {
            return NULLABLE_TYPE;
        }

        @Override
        public List<View> getPluginViews() {
            return null;
        }

        @Override
        public Collection<View> getTouchableViews() {
            return null;
        }

        @Override
        public void addTouchableView(View target) {
            // noping
        }

        @Override
        public void addPluginView(View target) {
            // noping
        }

        @Override
        public void draw(DrawingSink.Target drawer, TouchEvent touchEvent) {
            // noping
        }

        @Override
        public void draw(DrawingSink.Target drawer, TouchEvent touchEvent, ResultCallback<PayloadHolder.Payload> callback) {
            // Drawing is impossible, so a non-null callback is told at once that it failed, with
            // no payload.
            if (callback != null) {
                callback.onResult(null, false, null);
            }
        }

        @Override
        public boolean isFloating() {
            return false;
        }

        @Override
        public View getFocusedView() {
            return null;
        }

        @Override
        public Object getWrappedObject() {
            return null;
        }

        @Override
        public String toString() {
            return "NullableViewElement";
        }

        @Override
        public Kind getKind() {
            return Kind.Unknown;
        }

        @Override
        public boolean isSibling(WindowElement o) {
            return false;
        }
    }

    /**
     * Returns the referenced views that are still attached to a window and removes the stale references.
     */
    public static List<View> collectAttachedViews(@Bounded Collection<ViewRef> views) {
        // This changes the caller's collection: each reference whose view was collected or is no
        // longer attached is removed through the iterator. Removing through the iterator avoids a
        // ConcurrentModificationException. For example, three refs with one collected and one
        // detached view return a one-element list and leave one ref in the set. The stored set can
        // shrink to empty this way, which also changes what getType reports.
        List<View> viewsAttached = new ArrayList<>();
        Iterator<ViewRef> iterator = views.iterator();
        while (iterator.hasNext()) {
            ViewRef viewRef = iterator.next();
            View v = viewRef.get();
            if (v != null && ViewUtils.isAttachedToWindow(v)) {
                viewsAttached.add(v);
            } else {
                iterator.remove();
            }
        }
        return viewsAttached;
    }
}
