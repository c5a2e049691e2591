/*
 * Runnable that sets the recorder's progress dialog text to "Please wait.." and then shows it, so
 * the dialog appears with its message already in place.
 */
package app.hashtag;

import com.dordevex.dhakdhak.Video_Recording.Video_Recoder_A;

public class ShowProgressRunnable implements Runnable {
    public final Video_Recoder_A recorder;

    public ShowProgressRunnable(Video_Recoder_A recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        recorder.progressDialog.setMessage("Please wait..");
        recorder.progressDialog.show();
    }

}
