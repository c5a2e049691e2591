package f.r.b.b.e2;

import android.content.Context;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;

// ExoDatabaseProvider (final in 2.19; it only extends this class).
public class c_2 extends StandaloneDatabaseProvider {
    public c_2(Context context) {
        super(context);
    }
}
