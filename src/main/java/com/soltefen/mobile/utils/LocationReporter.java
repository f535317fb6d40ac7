/*
 * Picks the newest last-known fix among the enabled location providers and hands its latitude and
 * longitude to the location context. Nothing is reported without coarse or fine permission,
 * without a location service, or without any fix.
 */
package com.soltefen.mobile.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.soltefen.mobile.context.LocationContext;
import com.soltefen.mobile.model.DeviceInfo;

/**
 * Puts the last known location in the location context when the app holds a location permission.
 */
public class LocationReporter {

    @SuppressLint("MissingPermission")
    public void report(DeviceInfo deviceInfo, Context context, LocationContext locationContext) {
        // Either permission is enough; the method returns early only when both are denied.
        if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            // The strict comparison keeps the first of two equal times. With fixes at times 1000
            // and 2000, the fix at 2000 wins.
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        if (best != null) {
            locationContext.update(best.getLatitude(), best.getLongitude());
        }
    }
}
