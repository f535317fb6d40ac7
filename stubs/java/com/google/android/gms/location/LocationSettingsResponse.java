// Stand-in for Play services' LocationSettingsResponse: the settings were satisfied.
package com.google.android.gms.location;

public final class LocationSettingsResponse {
}
