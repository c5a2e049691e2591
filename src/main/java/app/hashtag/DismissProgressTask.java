/*
 * Runnable that closes the recorder's progress dialog when run; it holds only the recorder
 * reference passed to its constructor.
 */
package app.hashtag;

import com.dordevex.dhakdhak.Video_Recording.Video_Recoder_A;

public class DismissProgressTask implements Runnable {
    public final Video_Recoder_A recorder;

    public DismissProgressTask(Video_Recoder_A recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        recorder.progressDialog.dismiss();
    }

}
