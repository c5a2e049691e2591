package f.r.b.b.p2;

import com.google.android.exoplayer2.upstream.DefaultAllocator;

// DefaultAllocator (final in 2.19): holds the real allocator.
public final class p {
    public final DefaultAllocator real;

    public p(boolean trimOnReset, int individualAllocationSize) {
        real = new DefaultAllocator(trimOnReset, individualAllocationSize);
    }
}
