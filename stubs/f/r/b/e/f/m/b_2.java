package f.r.b.e.f.m;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

// ApiException (short name) over the real one, with the status as a field.
public class b_2 extends ApiException {
    public final Status a;

    public b_2(Status status) {
        super(status);
        a = status;
    }

    // getStatusCode
    public int a() {
        return getStatusCode();
    }
}
