package com.soltefen.mobile.lifecycle;

/** Capture switches of the configuration's "features" section. */
public enum CaptureFeature {
    okhttpCapture
}
