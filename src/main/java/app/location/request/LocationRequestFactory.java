package app.location.request;

import com.google.android.gms.location.LocationRequest;

// The location request that the signup's location-settings check is made for.
public class LocationRequestFactory {
    public static LocationRequest create() {
        // This uses the library's default priority and intervals, so the settings check asks for
        // what those defaults need.
        return new LocationRequest();
    }
}
