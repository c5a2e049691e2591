package f.r.d.t.e;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import f.r.d.t.c_2;

// Stand-in for the "get dynamic link" call: reads the deep link from the link the app was opened with.
public class m_2 {
    final String link;

    public m_2(Object analytics, String dynamicLink) {
        link = dynamicLink;
    }

    // the pending link, or null when the app was not opened with a dynamic link
    Task<c_2> run() {
        // Only short links made in this process resolve.
        String longLink = link == null ? null : f_2.shortLinks.getOrDefault(link, link);
        Uri uri = longLink == null ? null : Uri.parse(longLink);
        String deepLink = uri != null && uri.isHierarchical() ? uri.getQueryParameter("link") : null;
        return Tasks.forResult(deepLink == null ? null : new c_2(new a(deepLink)));
    }
}
