// Stand-in for Play services' LocationRequest (R8 names: K2 create, N2 high accuracy, M2 interval,
// O2 fastest interval).
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public int priority = 102;
    public long interval = 60000;
    public long fastestInterval = 10000;

    public static LocationRequest K2() {
        return new LocationRequest();
    }

    public LocationRequest N2() {
        priority = PRIORITY_HIGH_ACCURACY;
        return this;
    }

    public LocationRequest M2(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest O2() {
        fastestInterval = interval / 2;
        return this;
    }
}
