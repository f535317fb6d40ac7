package com.soltefen.mobile.event.process.handlers;

import android.view.View;

import java.util.List;

/**
 * Turns a screen's view tree into a flat list of view descriptions.
 */
public interface Flattener {
    List<String> flatten(View root);
}
