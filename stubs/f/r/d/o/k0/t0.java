package f.r.d.o.k0;

import android.net.Uri;

// Stand-in for FirebaseUser: its profile and photo.
public class t0 {
    public final p0 b;
    final Uri photo;

    public t0(p0 profile, Uri photo) {
        b = profile;
        this.photo = photo;
    }

    // getPhotoUrl
    public Uri g() {
        return photo;
    }
}
