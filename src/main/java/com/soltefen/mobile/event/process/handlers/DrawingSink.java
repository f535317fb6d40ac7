/*
 * Only nests the Target interface that windows and views are drawn to during screen capture; the
 * class holds no state.
 */
package com.soltefen.mobile.event.process.handlers;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;

import com.soltefen.mobile.utils.callbacks.ResultCallback;

import java.util.List;

/**
 * Where windows are drawn when a screen is captured.
 */
public class DrawingSink {

    public interface Target {
        void setDimAmount(float dimAmount);

        void drawFloating(View view);

        void maskAreas(List<Rect> rects);

        void drawAt(Point point, View view);

        void drawActivity(View view);

        /**
         * Unlike the other methods, its result comes back through the callback as a Payload rather
         * than as a return value.
         */
        void drawWindow(Window window, ResultCallback<PayloadHolder.Payload> callback);
    }
}
