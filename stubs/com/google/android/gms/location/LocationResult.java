package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

// Stand-in for Play services' LocationResult: the fixes of one update.
public class LocationResult {
    public final List<Location> a_4;

    public LocationResult(List<Location> locations) {
        a_4 = locations;
    }
}
