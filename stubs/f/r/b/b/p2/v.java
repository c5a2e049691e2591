package f.r.b.b.p2;

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

// DefaultLoadErrorHandlingPolicy
public class v extends DefaultLoadErrorHandlingPolicy {
}
