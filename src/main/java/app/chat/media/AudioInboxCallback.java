/*
 * Completion callback for the audio message write started by AudioUploadSuccessListener. Through
 * that listener's pendingSend it reaches the VoiceRecorder for ids, refs and context, and builds
 * one inbox entry for each side. It writes both in one call on the recorder's inboxRef, and once
 * that call's task completes it asks ChatFragment.sendNotification to notify the receiver.
 */
package app.chat.media;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.pager.AppConstants;
import f.r.d.r.f_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs after the audio message is written to both chats and updates both inbox entries; a failed
 * write updates nothing.
 */
public class AudioInboxCallback implements f_2.b_2 {
    public final AudioUploadSuccessListener uploader;

    public AudioInboxCallback(AudioUploadSuccessListener uploadListener) {
        this.uploader = uploadListener;
    }

    @Override
    public void a(f.r.d.r.c_2 databaseError, f_2 databaseReference) {
        if (databaseError != null) return;
        String senderInboxPath = "Inbox/" + uploader.pendingSend.voiceRecorder.senderId + "/" + uploader.pendingSend.voiceRecorder.receiverId;
        String receiverInboxPath = "Inbox/" + uploader.pendingSend.voiceRecorder.receiverId + "/" + uploader.pendingSend.voiceRecorder.senderId;
        // Entry about the current user, stored in the receiver's inbox with status "0"; its date
        // is the formatted send time carried by pendingSend.
        Map<String, Object> senderInboxMap = new HashMap<String, Object>();
        senderInboxMap.put("rid", uploader.pendingSend.voiceRecorder.senderId);
        senderInboxMap.put("name", AppConstants.userName);
        senderInboxMap.put("pic", AppConstants.userPic);
        senderInboxMap.put("msg", "Send an Audio...");
        senderInboxMap.put("status", "0");
        senderInboxMap.put("date", uploader.pendingSend.timestamp);
        // Negated milliseconds: a later send gives a smaller value, so ascending order lists the
        // newest chat first.
        senderInboxMap.put("timestamp", System.currentTimeMillis() * -1);

        // Entry stored in the sender's own inbox with status "1"; its name and pic are taken from
        // the recorder's two chat path fields, as given to its constructor.
        Map<String, Object> receiverInboxMap = new HashMap<String, Object>();
        receiverInboxMap.put("rid", uploader.pendingSend.voiceRecorder.receiverId);
        receiverInboxMap.put("name", uploader.pendingSend.voiceRecorder.senderChatPath);
        receiverInboxMap.put("pic", uploader.pendingSend.voiceRecorder.receiverChatPath);
        receiverInboxMap.put("msg", "Send an Audio...");
        receiverInboxMap.put("status", "1");
        receiverInboxMap.put("date", uploader.pendingSend.timestamp);
        receiverInboxMap.put("timestamp", System.currentTimeMillis() * -1);
        // Each full-path key puts a map in the opposite user's inbox, so one call updates both
        // sides.
        Map<String, Object> inboxMap = new HashMap<String, Object>();
        inboxMap.put(senderInboxPath, receiverInboxMap);
        inboxMap.put(receiverInboxPath, senderInboxMap);
        uploader.pendingSend.voiceRecorder.inboxRef.a(inboxMap, null)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                          @Override
                          public void onComplete(Task<Void> task) {
                              // Runs on completion whether or not the write succeeded; the
                              // recorder's context must be an Activity, or this cast throws.
                              Activity activity = (Activity) uploader.pendingSend.voiceRecorder.context;
                              app.chat.ChatFragment.sendNotification(
                                      activity, AppConstants.userName, "Send an Audio...", AppConstants.userPic, uploader.pendingSend.voiceRecorder.receiverId, uploader.pendingSend.voiceRecorder.senderId);
                          }
                      }
                );
    }
}
