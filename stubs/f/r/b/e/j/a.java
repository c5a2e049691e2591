/*
 * Answers location calls from the framework LocationManager, not the fused provider; the
 * LocationRequest is never read, so updates come at every change rather than at its interval and
 * priority.
 */
package f.r.b.e.j;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

// Stand-in for FusedLocationProviderClient: answers from the framework's LocationManager.
@SuppressLint("MissingPermission")
public class a {
    final LocationManager manager;
    final Map<b_2, LocationListener> listeners = new HashMap<>();

    public a(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    // requestLocationUpdates: every provider reports to the callback, a switched-off one once it is on
    public Task<Void> a(LocationRequest request, b_2 callback, Looper looper) {
        a(callback);
        LocationListener listener = location -> callback.a(new LocationResult(Collections.singletonList(location)));
        listeners.put(callback, listener);
        for (String provider : manager.getProviders(false)) {
            manager.requestLocationUpdates(provider, 0L, 0f, listener, looper != null ? looper : Looper.getMainLooper());
        }
        return Tasks.forResult(null);
    }

    // removeLocationUpdates
    public Task<Void> a(b_2 callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) manager.removeUpdates(listener);
        return Tasks.forResult(null);
    }

    // getLastLocation: the newest last known fix of the enabled providers, or null
    public Task<Location> c() {
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
        }
        return Tasks.forResult(best);
    }
}
