/*
 * Runs when the audio file upload succeeds. It clears ChatFragment.pendingChatId and builds the
 * audio message with the task's Uri as pic_url. It then writes that message under both users' chat
 * paths in one call on the recorder's chatRef, and AudioInboxCallback updates the inboxes
 * afterwards.
 */
package app.chat.media;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;

import app.chat.ChatFragment;
import app.pager.AppConstants;

import java.util.HashMap;
import java.util.Map;

public class AudioUploadSuccessListener implements OnSuccessListener<Object> {
    public final PendingSend pendingSend;

    public AudioUploadSuccessListener(PendingSend pendingSend) {
        this.pendingSend = pendingSend;
    }

    @Override
    public void onSuccess(Object result) {
        // The result must be a Uri, or the cast throws.
        Uri uri = (Uri) result;
        ChatFragment.pendingChatId = "none";
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("receiver_id", pendingSend.voiceRecorder.receiverId);
        map.put("sender_id", pendingSend.voiceRecorder.senderId);
        map.put("chat_id", pendingSend.chatId);
        map.put("text", "");
        map.put("type", "audio");
        map.put("pic_url", uri.toString());
        map.put("status", "0");
        map.put("time", "");
        map.put("sender_name", AppConstants.userName);
        map.put("timestamp", pendingSend.timestamp);

        Map<String, Object> mapResult = new HashMap<String, Object>();
        // Same key as the placeholder VoiceRecorder wrote under the sender path, now with the
        // uploaded file's Uri, plus a copy for the receiver.
        mapResult.put(pendingSend.senderPath + "/" + pendingSend.chatId, map);
        mapResult.put(pendingSend.receiverPath + "/" + pendingSend.chatId, map);

        pendingSend.voiceRecorder.chatRef.a(mapResult, new AudioInboxCallback(this));
    }
}
