/*
 * Categories a recorded window can have, with Unknown for unrecognized ones.
 */
package com.soltefen.mobile.context;

public final class ElementKinds {
    private ElementKinds() {
    }

    public enum Kind {
        Activity, FloatingWindow, Dialog, Popup, Unknown
    }
}
