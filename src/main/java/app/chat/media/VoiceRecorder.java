/*
 * Records a voice message and sends it. toggleRecording("start") shows 00:00, schedules the
 * on-screen counter after 700 ms and plays a beep, and starts the MediaRecorder only when the beep
 * ends. sendRecording, called from outside or when the counter reaches 30 seconds, cancels the
 * counter, stops the recorder and plays the beep again. It then writes a placeholder message to
 * the sender's chat and uploads the file. When the upload succeeds, AudioUploadSuccessListener and
 * AudioInboxCallback take over, reading this object's ids, refs and context.
 */
package app.chat.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.widget.EditText;

import com.dordevex.dhakdhak.R;

import app.chat.ChatFragment;
import app.pager.AppConstants;
import f.r.b.e.a.u.b.f1;
import f.r.d.f0.a0;
import f.r.d.f0.b_2;
import f.r.d.f0.h0;
import f.r.d.f0.i_2;
import f.r.d.r.f_2;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class VoiceRecorder {
    public Context context;
    /**
     * Null whenever no recording is in progress; each start releases any earlier recorder first.
     */
    public MediaRecorder recorder = null;
    public String senderId = "";
    public String receiverId = "";
    public String senderChatPath = "";
    public String receiverChatPath = "null";
    public f_2 chatRef;
    public f_2 inboxRef;
    /**
     * Static, so every instance shares it; each recording gets a file of its own, so one still
     * uploading is not overwritten by the next.
     */
    public static String recordingPath = null;
    /**
     * Starts the counter; it is kept so that sendRecording can cancel it when sending comes within
     * the 700 ms delay.
     */
    public Runnable stopRunnable;
    public Handler handler;
    public CountDownTimer countDownTimer ;
    /**
     * Shows the elapsed time while recording and is cleared when the recording is sent.
     */
    public EditText inputField;


    public void startCountdown(){
        // Counts down 30000 ms in 1000 ms ticks, but shows elapsed rather than remaining time.
        countDownTimer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long l) {
                // l is the time remaining, so 25000 ms left gives (30000 - 25000) / 1000 = 5
                // seconds, shown as "00:05"; leftTime never exceeds 30, so minutes stay 0.
                int leftTime = (int) ((30000 - l) / 1000);
                int minutes = leftTime / 60;
                int seconds = leftTime % 60;
                String timeElapsed = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
                inputField.setText(timeElapsed);
            }

            @Override
            public void onFinish() {
                // Reaching the 30-second limit sends the recording automatically.
                sendRecording();
                inputField.setText(null);
            }
        };
        countDownTimer.start();

    }

    public void toggleRecording(final String action) {
        handler = new Handler();
        if(action.equals("start")){
            inputField.setText("00:00");
             stopRunnable = new Runnable() {
                @Override
                public void run() {
                    startCountdown();
                }
            };
            handler.postDelayed(stopRunnable, 700);
        }
        // Both start and stop play the beep; only a start goes on to record, and only after the
        // beep finishes, so the beep itself is not recorded.
        final MediaPlayer beep = MediaPlayer.create(context, R.raw.sound);
        beep.setVolume(100, 100);
        beep.start();
        beep.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                beep.release();
                if(action.equals("start")) {
                    if (recorder != null) {
                        recorder.stop();
                        recorder.reset();
                        recorder.release();
                        recorder = null;
                    }

                    recorder = new MediaRecorder();
                    if (recorder != null) {
                        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                    }

                    if (recorder != null) {
                        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                    }

                    if (recorder != null) {
                        recordingPath = context.getExternalCacheDir().getAbsolutePath() + "/audiorecord" + System.currentTimeMillis() + ".mp3";
                        recorder.setOutputFile(recordingPath);
                    }

                    if (recorder != null) {
                        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                    }

                    try {
                        if (recorder != null) {
                            recorder.prepare();
                        }
                    } catch (IOException e) {
                        recorder.release();
                        recorder = null;
                        Log.e("resp", "prepare() failed");
                    }
                    if (recorder != null) {
                        recorder.start();
                    }
                }
            }
        });

    }

    public void sendRecording(){

        // Cancels the delayed counter start in case sending comes within 700 ms of starting.
        if(handler != null && stopRunnable != null) {
            handler.removeCallbacks(stopRunnable);
        }
        inputField.setText(null);

        if(countDownTimer != null){
            countDownTimer.cancel();
            inputField.setText(null);
        }

        // With no recorder, as after a failed prepare or before the start beep ends, nothing is
        // sent.
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // Stopped before any audio was captured: the recorder is let go and nothing is
                // sent.
                recorder.release();
                recorder = null;
                return;
            }
            recorder.reset();
            recorder.release();
            recorder = null;

            // Plays the closing beep only; with "stop", no recorder is created.
            toggleRecording("stop");

            Date cc = Calendar.getInstance().getTime();
            final String timestamp = AppConstants.dateFormat.format(cc);
            i_2 storage = b_2.c().b();
            // The new message id is also kept in the static ChatFragment.pendingChatId until
            // AudioUploadSuccessListener resets it to "none".
            final String chatId = chatRef.d("chat").d(senderId + "-" + receiverId).d().b();
            ChatFragment.pendingChatId = chatId;
            final String senderPath = "chat/" + senderId + "-" + receiverId;
            final String receiverPath = "chat/" + receiverId + "-" + senderId;

            // Placeholder message with pic_url "none", written only to the sender's chat so that
            // it appears before the upload finishes; no callback is passed.
            Map<String, Object> audioMap = new HashMap<String, Object>();
            audioMap.put("receiver_id", receiverId);
            audioMap.put("sender_id", senderId);
            audioMap.put("chat_id", chatId);
            audioMap.put("text", "");
            audioMap.put("type", "audio");
            audioMap.put("pic_url", "none");
            audioMap.put("status", "0");
            audioMap.put("time", "");
            audioMap.put("sender_name", AppConstants.userName);
            audioMap.put("timestamp", timestamp);

            Map<String, Object> audioMapResult = new HashMap<String, Object>();
            audioMapResult.put(senderPath + "/" + chatId, audioMap);

            chatRef.a(audioMapResult, null);

            // Read from the static recordingPath at this moment, which holds the file of the
            // recording just stopped.
            Uri audioFile = Uri.fromFile(new File(recordingPath));
            i_2 storageRef = storage.a("Audio").a(chatId + ".mp3");
            f1.a(audioFile != null, "uri cannot be null");
            a0<h0.b_2> uploadTask = new h0(storageRef, null, audioFile, null);
            uploadTask.i();
            // PendingSend carries this recorder, storageRef, chatId, timestamp and both chat
            // paths, the values AudioUploadSuccessListener later reads.
            uploadTask.a_5(new PendingSend( VoiceRecorder.this, storageRef, chatId, timestamp, senderPath, receiverPath));
        }
    }

    public VoiceRecorder(Context context, EditText inputField, f_2 chatRef, f_2 inboxRef, String senderId, String receiverId, String senderChatPath, String receiverChatPath) {
        this.context = context;
        this.inputField = inputField;
        this.chatRef = chatRef;
        this.inboxRef = inboxRef;
        this.senderId = senderId;
        this.receiverId = receiverId;
        this.senderChatPath = senderChatPath;
        this.receiverChatPath = receiverChatPath;
        // Until the first start, recordingPath points at a fixed audiorecordtest.mp3 in the
        // external cache; each start replaces it with a fresh name.
        recordingPath = context.getExternalCacheDir().getAbsolutePath();
        recordingPath += "/audiorecordtest.mp3";
    }
}
