package com.soltefen.mobile.event.process.handlers;

import android.content.Context;
import android.view.View;

import com.soltefen.mobile.event.touch.TouchEvent;
import com.soltefen.mobile.utils.callbacks.ResultCallback;

/**
 * Views drawn by an external plugin engine, through the plugin bridge.
 */
public class PayloadHolder {

    public static class Payload extends Payloads.Payload {
        public Payload(byte[] data) {
            super(data);
        }
    }

    public final PluginBridge bridge;

    public PayloadHolder(PluginBridge bridge) {
        this.bridge = bridge;
    }

    public boolean isPluginView(View view) {
        return bridge.isPluginContainerActive(view);
    }

    public boolean isPluginContext(Context context) {
        return false;
    }

    /** Plugin views are not drawn without an engine: the callback is told nothing was drawn. */
    public void draw(DrawingSink.Target drawer, View view, TouchEvent touchEvent, ResultCallback<Payload> callback) {
        if (callback != null) {
            callback.onResult(null, false, null);
        }
    }
}
