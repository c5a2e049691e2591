/*
 * Shows a small audio player for the media path passed in the fragment arguments. On view creation
 * it wires the layout's play and pause buttons, seek bar and two time labels into the static
 * shared player object. It then writes the total length into the second label and calls the
 * player's b method, and the close button goes back. Because the shared player object outlives the
 * fragment, onDetach stops and releases its MediaPlayer and clears its references.
 */
package app.chat.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dordevex.dhakdhak.R;

import java.util.concurrent.TimeUnit;

public class AudioPlayerFragment extends Fragment {

    public ImageButton closeButton, playButton, pauseButton;
    public SeekBar seekBar;
    public TextView durationText;
    public TextView totalTimeText;
    /**
     * Points at the static l.a.a.a.o instance, so every fragment of this type drives the same
     * object.
     */
    public l.a.a.a audioPlayer;
    public Context context;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_play_audio, container, false);
        context = getContext();
        closeButton = (ImageButton) rootView.findViewById(R.id.close_btn);
        playButton = (ImageButton) rootView.findViewById(R.id.play_btn);
        pauseButton = (ImageButton) rootView.findViewById(R.id.pause_btn);
        seekBar = (SeekBar) rootView.findViewById(R.id.seek_bar);
        durationText = (TextView) rootView.findViewById(R.id.duration_time);
        totalTimeText = (TextView) rootView.findViewById(R.id.total_time);
        // The arguments must hold a "path" string; with no arguments, or with that key missing,
        // this line throws.
        Uri resourceUri = Uri.parse(getArguments().getString("path"));
        // Shared player instance, created on first use
        if (l.a.a.a.o == null) {
            l.a.a.a.o = new l.a.a.a();
        }
        audioPlayer = l.a.a.a.o;
        audioPlayer.a(context, resourceUri);

        if (playButton == null) {
            throw new NullPointerException("PlayView cannot be null");
        }
        // Each view below is attached only while the player's i flag is clear; when the flag is
        // set, the fragment logs a warning and leaves that view out.
        if (audioPlayer.i) {
            Log.w("l.a.a.a", "Already using default UI. Setting play view will have no effect");
        } else {
            audioPlayer.e = playButton;
            if (audioPlayer.e == null) {
                throw new NullPointerException("Play view cannot be null");
            }
            // Inserted at index 0 of the player's list, so this fragment's entry comes before any
            // left by an earlier fragment on the same shared object.
            audioPlayer.k.add(0, new l.a.a.b_2(audioPlayer));
            audioPlayer.e.setOnClickListener(new l.a.a.c_2(audioPlayer));
        }

        if (pauseButton == null) {
            throw new NullPointerException("PauseView cannot be null");
        }
        if (audioPlayer.i) {
            Log.w("l.a.a.a", "Already using default UI. Setting pause view will have no effect");
        } else {
            audioPlayer.f = pauseButton;
            if (audioPlayer.f == null) {
                throw new NullPointerException("Pause view cannot be null");
            }
            audioPlayer.l_3.add(0, new l.a.a.d_2(audioPlayer));
            audioPlayer.f.setOnClickListener(new l.a.a.e_2(audioPlayer));
        }

        if (audioPlayer.i) {
            Log.w("l.a.a.a", "Already using default UI. Setting seek bar will have no effect");
        } else {
            // A null seek bar is accepted and simply skipped; when one is present, its range is
            // the MediaPlayer's duration in milliseconds and it starts at 0.
            audioPlayer.c = seekBar;
            if (audioPlayer.c != null) {
                audioPlayer.c.setMax(audioPlayer.b.getDuration());
                audioPlayer.c.setProgress(0);
                audioPlayer.c.setOnSeekBarChangeListener(new l.a.a.f_2(audioPlayer));
            }
        }

        if (audioPlayer.i) {
            Log.w("l.a.a.a", "Already using default UI. Setting play time will have no effect");
        } else {
            audioPlayer.g = durationText;
            audioPlayer.a(0);
        }

        if (audioPlayer.i) {
            Log.w("l.a.a.a", "Already using default UI. Setting play time will have no effect");
        } else {
            audioPlayer.h = totalTimeText;
            if (audioPlayer.h != null) {
                StringBuilder totalTime = new StringBuilder();
                // The duration is read defensively: a null player, or one that throws, falls back
                // to 0.
                MediaPlayer mediaPlayer = audioPlayer.b;
                long duration;
                if (mediaPlayer != null) {
                    try {
                        duration = mediaPlayer.getDuration();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        duration = 0L;
                    } catch (Exception e) {
                        e.printStackTrace();
                        duration = 0L;
                    }
                } else {
                    duration = 0L;
                }
                if (duration < 0L) {
                    throw new IllegalArgumentException("Total playback time cannot be negative");
                }
                // A zero length leaves the label empty; otherwise it shows whole minutes and
                // leftover seconds, so 95000 ms gives 1 minute and 95 - 60 = 35 seconds, shown as
                // "01:35".
                if (duration != 0L) {
                    totalTime.append(String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(duration),
                            TimeUnit.MILLISECONDS.toSeconds(duration)
                                    - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))));
                }
                audioPlayer.h.setText(totalTime);
            }
        }
        audioPlayer.b();
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing is left to the activity's back handling.
                requireActivity().onBackPressed();
            }
        });
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The shared player object outlives this fragment, so its MediaPlayer is stopped, reset
        // and released here, and that field and a_4 are set to null, so that no later fragment
        // uses a released player.
        audioPlayer.a();
        MediaPlayer mediaPlayer = audioPlayer.b;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            audioPlayer.b.reset();
            audioPlayer.b.release();
            audioPlayer.b = null;
            audioPlayer.a_4 = null;
        }
    }
}
