/*
 * Runnable that, when run, dismisses the progress dialog owned by the recorder given at
 * construction; it keeps no other state.
 */
package app.hashtag;

import com.dordevex.dhakdhak.Video_Recording.Video_Recoder_A;

public class DismissProgressTaskSecond implements Runnable {
    public final Video_Recoder_A recorder;

    public DismissProgressTaskSecond(Video_Recoder_A recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        recorder.progressDialog.dismiss();
    }

}
