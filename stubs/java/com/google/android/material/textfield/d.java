// Stand-in for Material's clear-text end icon delegate under its R8 name d: t(visible) shows or
// hides the icon.
package com.google.android.material.textfield;

public class d {
    public boolean iconVisible;

    public void t(boolean visible) {
        iconVisible = visible;
    }
}
