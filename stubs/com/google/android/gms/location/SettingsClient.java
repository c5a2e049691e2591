package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import f.r.b.e.j.f_2;

// Stand-in for Play services' SettingsClient: the settings check answers from the device's location switch.
public class SettingsClient {
    final Context context;

    SettingsClient(Context context) {
        this.context = context;
    }

    // checkLocationSettings: met while location is on; otherwise RESOLUTION_REQUIRED (6), resolved in the
    // location settings screen
    public Task<f_2> a(LocationSettingsRequest request) {
        // The request is ignored, unlike Play services, which weighs its needs.
        if (((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).isLocationEnabled()) {
            return Tasks.forResult(new f_2());
        }
        PendingIntent settings = PendingIntent.getActivity(context, 0, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
        return Tasks.forException(new ResolvableApiException(new Status(6, "Location is off", settings)));
    }
}
