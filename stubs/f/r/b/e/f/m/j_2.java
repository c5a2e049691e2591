package f.r.b.e.f.m;

import com.google.android.gms.common.api.Status;

// ResolvableApiException (short name): an ApiException whose status carries a resolution.
public class j_2 extends b_2 {
    public j_2(Status status) {
        super(status);
    }
}
