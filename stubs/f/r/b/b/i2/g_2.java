package f.r.b.b.i2;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

// DefaultExtractorsFactory (final in 2.19): holds the real factory.
public final class g_2 {
    public final DefaultExtractorsFactory real = new DefaultExtractorsFactory();
}
