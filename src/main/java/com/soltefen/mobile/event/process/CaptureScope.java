package com.soltefen.mobile.event.process;

public final class CaptureScope {
    private CaptureScope() {
    }

    /** What an event captures; it picks the processing chain. */
    public enum CaptureType {
        Activity, Fragment, Dialog, StartScreenName, Touch, Orientation, View, Crash, Debug, PayLoad, Custom, PageUnload, AppBackground
    }
}
