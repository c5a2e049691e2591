package com.google.android.gms.location;

import com.google.android.gms.tasks.Tasks;

import f.r.b.e.j.f_2;
import f.r.b.e.o.j_2;

// Stand-in for Play services' SettingsClient: the settings check succeeds.
public class SettingsClient {
    // checkLocationSettings
    public j_2<f_2> a(LocationSettingsRequest request) {
        return new j_2<>(Tasks.forResult(new f_2()));
    }
}
