/*
 * Builds, once at construction, a location settings request from the factory's request, alongside
 * a settings client and the platform location manager.
 */
package app.location

import android.content.Context
import android.location.LocationManager

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient

import app.location.request.LocationRequestFactory

class LocationClient(val context: Context){

interface Callback { fun onResult(isSuccess: Boolean) }


    val settingsClient: SettingsClient = LocationServices.getSettingsClient(context)
    /**
     * Set only in the init block, which runs after the property initializers above it.
     */
    val settingsRequest: LocationSettingsRequest
    @JvmField val appContext = context
    /**
     * The non-null cast throws if the service lookup returns null.
     */
    var locationManager: LocationManager = appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    init {

        val requests = mutableListOf<LocationRequest>()
        // A null from the factory leaves the settings request with no location requests.
        LocationRequestFactory.create()?.let { requests.add(it) }

        // Settings check for the requests, without always-show and without BLE
        settingsRequest = LocationSettingsRequest(requests, false, false, null)
    }
}
