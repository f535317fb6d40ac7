/*
 * Installs a dynamic proxy as an activity window's callback. Its handler sees each call first and
 * then forwards it to the original callback. From touch dispatches it keeps the down point and
 * time, and classifies the gesture when the finger lifts. It then stamps the last-touch event with
 * the current time and dispatches a new touch event on the default channel.
 */
package com.soltefen.mobile.event.touch;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.Window;

import com.soltefen.mobile.event.EventDispatcher;
import com.soltefen.mobile.event.EventType;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Watches the touches an activity's window receives, ahead of the activity, and dispatches each
 * finished gesture: a tap, a long press (held longer than the long press timeout) or a swipe (moved
 * further than the touch slop).
 */
public class TouchRecorder {

    public final EventDispatcher dispatcher;
    /**
     * Passed in by the caller. Each finished gesture writes its wall-clock time here, so it holds
     * the time of the most recent gesture.
     */
    public final TouchEvent lastTouch;

    public TouchRecorder(EventDispatcher dispatcher, TouchEvent lastTouch) {
        this.dispatcher = dispatcher;
        this.lastTouch = lastTouch;
    }

    public void install(Activity activity) {
        Window window = activity.getWindow();
        Window.Callback callback = window == null ? null : window.getCallback();
        // A missing callback leaves nothing to wrap. A callback that is already one of these
        // proxies is left as it is, so installing twice on one activity does not report each
        // gesture twice.
        if (callback == null || (Proxy.isProxyClass(callback.getClass())
                && Proxy.getInvocationHandler(callback) instanceof Watcher)) {
            return;
        }
        int slop = ViewConfiguration.get(activity).getScaledTouchSlop();
        window.setCallback((Window.Callback) Proxy.newProxyInstance(Window.Callback.class.getClassLoader(),
                new Class<?>[]{Window.Callback.class}, new Watcher(callback, slop)));
    }

    public final class Watcher implements InvocationHandler {
        public final Window.Callback target;
        public final int slop;
        public float downX, downY;
        public long downTime;

        public Watcher(Window.Callback target, int slop) {
            this.target = target;
            this.slop = slop;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // The gesture is read before the real callback runs. Every call, touch or not, is
            // still forwarded and its result returned.
            if ("dispatchTouchEvent".equals(method.getName()) && args != null && args[0] instanceof MotionEvent) {
                onTouch((MotionEvent) args[0]);
            }
            try {
                return method.invoke(target, args);
            } catch (InvocationTargetException e) {
                // Reflection wraps the callback's own exceptions, so rethrowing the cause gives
                // the caller the original exception.
                throw e.getCause();
            }
        }

        public final void onTouch(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    downTime = event.getEventTime();
                    break;
                case MotionEvent.ACTION_UP:
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    EventType type;
                    // Distance is checked before time, so a slow drag past the slop counts as a
                    // swipe. With a slop of 24, dx 18 and dy 18 give about 25.5 pixels, which is a
                    // swipe.
                    if (Math.hypot(dx, dy) > slop) {
                        type = EventType.Swipe;
                    } else if (event.getEventTime() - downTime >= ViewConfiguration.getLongPressTimeout()) {
                        type = EventType.LongPress;
                    } else {
                        type = EventType.Tap;
                    }
                    lastTouch.putProperty("time", System.currentTimeMillis());
                    // The event carries the down point, not the lift point, so a swipe is reported
                    // where it started.
                    dispatcher.dispatch(EventDispatcher.Channel.Default, new TouchEvent(type, downX, downY));
                    break;
                default:
                    break;
            }
        }
    }
}
