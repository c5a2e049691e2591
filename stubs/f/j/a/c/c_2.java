// Stand-in for GPUVideo's GPUPlayerView: shows the player in ExoPlayer's own view; filters are kept, not drawn.
package f.j.a.c;

import android.content.Context;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

public class c_2 extends PlayerView {
    public f.j.a.b.i.a filter;

    public c_2(Context context) {
        super(context);
        setUseController(false);
    }

    // setSimpleExoPlayer
    public c_2 a(Player player) {
        setPlayer(player);
        return this;
    }

    public void setPlayerScaleType(d_2 type) {
        setResizeMode(type == d_2.RESIZE_FIT_WIDTH ? AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH : AspectRatioFrameLayout.RESIZE_MODE_FIT);
    }

    public void setGlFilter(f.j.a.b.i.a filter) {
        this.filter = filter;
    }
}
