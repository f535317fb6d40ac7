package com.soltefen.mobile.context;

/**
 * The device's last known location, reported with the session.
 */
public class LocationContext {
    public volatile Double latitude;
    public volatile Double longitude;

    public void update(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public boolean hasLocation() {
        return latitude != null && longitude != null;
    }
}
