package com.google.android.gms.location;

import android.content.Context;

// Stand-in for Play services' LocationServices.
public class LocationServices {
    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
