package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Tasks;

import f.r.b.e.j.f_2;
import f.r.b.e.o.j_2;

// Stand-in for Play services' SettingsClient: the settings check answers from the device's location switch.
public class SettingsClient {
    final Context context;

    SettingsClient(Context context) {
        this.context = context;
    }

    // checkLocationSettings: met while location is on; otherwise RESOLUTION_REQUIRED (6), resolved in the
    // location settings screen
    public j_2<f_2> a(LocationSettingsRequest request) {
        if (((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).isLocationEnabled()) {
            return new j_2<>(Tasks.forResult(new f_2()));
        }
        PendingIntent settings = PendingIntent.getActivity(context, 0, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
        return new j_2<>(Tasks.forException(new f.r.b.e.f.m.j_2(new Status(6, "Location is off", settings))));
    }
}
