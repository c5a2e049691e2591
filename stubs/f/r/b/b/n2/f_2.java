package f.r.b.b.n2;

import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

// DefaultTrackSelector with the settings of its 2.13 no-argument constructor.
public class f_2 extends DefaultTrackSelector {
    public f_2() {
        super(DefaultTrackSelector.Parameters.DEFAULT_WITHOUT_CONTEXT, new AdaptiveTrackSelection.Factory());
    }
}
