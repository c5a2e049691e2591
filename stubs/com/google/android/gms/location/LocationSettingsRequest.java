package com.google.android.gms.location;

import java.util.List;

// Stand-in for Play services' LocationSettingsRequest.
public class LocationSettingsRequest {
    /**
     * Keeps none of its arguments.
     */
    public LocationSettingsRequest(List<LocationRequest> requests, boolean alwaysShow, boolean needBle, Object configuration) {
    }
}
