// Stand-in for an AppsFlyer internal sensor listener (AFh1eSDK): a(listener, event) records the
// latest sensor reading. Nothing is sent here.
package com.appsflyer.internal;

import android.hardware.SensorEvent;

public class AFh1eSDK {
    public SensorEvent last;

    public static void a(AFh1eSDK listener, SensorEvent event) {
        listener.last = event;
    }
}
