package app.chat.media;

import f.r.d.f0.i_2;

/**
 * Upload listener of a voice message: asks Storage for the file's link, then
 * AudioUploadSuccessListener writes the message with it.
 */
public class PendingSend implements com.google.android.gms.tasks.OnSuccessListener<Object> {
    public final VoiceRecorder voiceRecorder;
    public final i_2 storageRef;
    public final String chatId, timestamp, senderPath, receiverPath;

    public PendingSend(VoiceRecorder voiceRecorder, i_2 storageRef, String chatId, String timestamp, String senderPath, String receiverPath) {
        this.voiceRecorder = voiceRecorder;
        this.storageRef = storageRef;
        this.chatId = chatId;
        this.timestamp = timestamp;
        this.senderPath = senderPath;
        this.receiverPath = receiverPath;
    }

    @Override
    public void onSuccess(Object snapshot) {
        // The upload result is not read; only the stored file's link is requested.
        storageRef.getDownloadUrl().addOnSuccessListener(new AudioUploadSuccessListener(this));
    }
}
