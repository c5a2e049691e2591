package f.r.b.e.j;

import com.google.android.gms.location.LocationResult;

// Stand-in for LocationCallback.
public abstract class b_2 {
    // onLocationResult
    public void a(LocationResult result) {
    }
}
