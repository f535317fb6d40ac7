// Stand-in for Play services' LocationServices (R8 names: field a the API, a(ctx) the fused client,
// b(ctx) the settings client).
package com.google.android.gms.location;

import android.content.Context;

import com.google.android.gms.common.api.Api;

public final class LocationServices {
    public static final Api a = new Api("LocationServices.API");

    private LocationServices() {
    }

    public static FusedLocationProviderClient a(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient b(Context context) {
        return new SettingsClient(context);
    }
}
