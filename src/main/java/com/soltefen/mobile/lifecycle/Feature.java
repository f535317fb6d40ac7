package com.soltefen.mobile.lifecycle;

/** Switches of the configuration's "features" section. */
public enum Feature {
    clickmap, locationReporting
}
