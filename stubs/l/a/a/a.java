// Stand-in for the AudioWife audio player: a MediaPlayer with play/pause views, a seek bar and a run-time label.
package l.a.a;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

public class a {
    public static a o;
    public Handler a_4;
    public MediaPlayer b;
    public SeekBar c;
    public View e, f;
    public TextView g, h;
    public boolean i;
    public ArrayList<View.OnClickListener> k = new ArrayList<>();
    public ArrayList<View.OnClickListener> l_3 = new ArrayList<>();

    // Moves the seek bar and run-time label along while playing.
    private final Runnable d = new Runnable() {
        @Override
        public void run() {
            if (b == null || a_4 == null) return;
            int position = b.getCurrentPosition();
            if (c != null) c.setProgress(position);
            a(position);
            if (b.isPlaying()) a_4.postDelayed(this, 500);
        }
    };

    // init: loads the file into a fresh player; the caller binds new views afterwards.
    public a a(Context context, Uri uri) {
        if (b != null) b.release();
        k.clear();
        l_3.clear();
        a_4 = new Handler(Looper.getMainLooper());
        b = new MediaPlayer();
        try {
            b.setDataSource(context, uri);
            b.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
        b.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                showPlaying(false);
                if (c != null) c.setProgress(0);
                a(0);
            }
        });
        return this;
    }

    // updateRuntime: elapsed time as mm:ss.
    public void a(int millis) {
        if (g == null) return;
        int seconds = millis / 1000;
        g.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
    }

    // play
    public void b() {
        if (b == null) return;
        b.start();
        showPlaying(true);
        a_4.removeCallbacks(d);
        a_4.post(d);
    }

    // pause
    public void a() {
        if (b == null || !b.isPlaying()) return;
        b.pause();
        showPlaying(false);
    }

    private void showPlaying(boolean playing) {
        if (e != null) e.setVisibility(playing ? View.GONE : View.VISIBLE);
        if (f != null) f.setVisibility(playing ? View.VISIBLE : View.GONE);
    }
}
