package f.r.d.t.e;

import android.net.Uri;

import f.r.d.t.d_2;

// Stand-in for ShortDynamicLinkImpl: the short link and its preview link.
public class p implements d_2 {
    public final Uri a;
    public final Uri b;

    p(Uri shortLink, Uri previewLink) {
        a = shortLink;
        b = previewLink;
    }
}
