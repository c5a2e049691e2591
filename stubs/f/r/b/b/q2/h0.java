package f.r.b.b.q2;

import android.content.Context;

import com.google.android.exoplayer2.util.Util;

// Util
public final class h0 {
    public static String a(Context context, String applicationName) {
        return Util.getUserAgent(context, applicationName);
    }
}
