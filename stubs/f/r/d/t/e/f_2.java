package f.r.d.t.e;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import f.r.d.t.d_2;

// Stand-in for FirebaseDynamicLinksImpl: short links are made here, in process, from the long ones.
public class f_2 extends f.r.d.t.b_2 {
    // short link -> long link
    static final Map<String, String> shortLinks = Collections.synchronizedMap(new HashMap<>());
    public final Api a = new Api();
    // analytics: none here
    public final Object b = null;
    public final FirebaseApp app;

    public f_2(FirebaseApp app) {
        this.app = app;
    }

    // verifyDomainUriPrefix
    public static void b(Bundle parameters) {
        String prefix = parameters.getString("domainUriPrefix");
        if ((prefix == null || prefix.isEmpty()) && parameters.getParcelable("dynamicLink") == null) {
            throw new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix() or setDynamicLinkDomain().");
        }
    }

    // createShortDynamicLink: the long link's host, then a code made from the long link
    public Task<d_2> a(Bundle parameters) {
        b(parameters);
        Uri longLink = parameters.getParcelable("dynamicLink");
        // Unlike the service, no request is made; the code is the long link's hashCode in base 36.
        String code = Integer.toString(longLink.toString().hashCode() & 0x7fffffff, 36);
        Uri shortLink = new Uri.Builder().scheme(longLink.getScheme()).authority(longLink.getAuthority()).path(code).build();
        shortLinks.put(shortLink.toString(), longLink.toString());
        return Tasks.forResult(new p(shortLink, shortLink.buildUpon().appendQueryParameter("d", "1").build()));
    }

    // the links' API client
    public static class Api {
        // doWrite
        public Task<f.r.d.t.c_2> a(int method, m_2 call) {
            return call.run();
        }
    }
}
