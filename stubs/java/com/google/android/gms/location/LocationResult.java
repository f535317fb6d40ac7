// Stand-in for Play services' LocationResult (R8 name K2: the last location).
package com.google.android.gms.location;

import android.location.Location;

public final class LocationResult {
    private final Location location;

    public LocationResult(Location location) {
        this.location = location;
    }

    public Location K2() {
        return location;
    }
}
