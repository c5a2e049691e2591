/*
 * Completion callback for the two-sided image message write started by ImageUploadSuccessListener.
 * It reaches the fragment and timestamp through that listener's parent, builds one inbox entry per
 * user, and writes both in one call on the fragment's rootRef. When that call's task completes, it
 * asks ChatFragment.sendNotification to notify the receiver.
 */
package app.chat;

import androidx.fragment.app.FragmentActivity;

import app.pager.AppConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs after an image message is written to both chats and updates both inbox entries; a failed
 * write updates nothing.
 */
public class ImageMessageSender implements f.r.d.r.f_2.b_2 {
    public final ImageUploadSuccessListener uploadListener;

    public ImageMessageSender(ImageUploadSuccessListener uploadListener){

        this.uploadListener = uploadListener;
    }

    @Override
    public void a(f.r.d.r.c_2 databaseError, f.r.d.r.f_2 databaseReference) {
        if (databaseError != null) return;
        String senderInboxPath = "Inbox/" + uploadListener.parent.chat.senderId + "/" + uploadListener.parent.chat.receiverId;
        String receiverInboxPath = "Inbox/" + uploadListener.parent.chat.receiverId + "/" + uploadListener.parent.chat.senderId;
        // Entry describing the current user, stored in the receiver's inbox with status "0".
        Map<String, Object> senderInboxMap = new HashMap<String, Object>();
        senderInboxMap.put("rid", uploadListener.parent.chat.senderId);
        senderInboxMap.put("name", AppConstants.userName);
        senderInboxMap.put("pic", AppConstants.userPic);
        senderInboxMap.put("msg", "Send an image...");
        senderInboxMap.put("status","0");
        // Negated milliseconds, so an ascending sort puts the newest entry first: a send at 1000
        // gives -1000, which sorts before -900 from an older send at 900.
        senderInboxMap.put("timestamp", System.currentTimeMillis() * -1);
        senderInboxMap.put("date", uploadListener.parent.timestamp);

        // Entry about the other user, stored in the sender's own inbox with status "1".
        Map<String, Object> receiverInboxMap = new HashMap<String, Object>();
        receiverInboxMap.put("rid", uploadListener.parent.chat.receiverId);
        receiverInboxMap.put("name", uploadListener.parent.chat.senderName);
        receiverInboxMap.put("pic", uploadListener.parent.chat.senderPic);
        receiverInboxMap.put("msg", "Send an image...");
        receiverInboxMap.put("status", "1");
        receiverInboxMap.put("timestamp", System.currentTimeMillis() * -1);
        receiverInboxMap.put("date", uploadListener.parent.timestamp);

        // Keys are full paths, so each map lands in the opposite user's inbox and one call updates
        // both sides.
        Map<String, Object> inboxMap = new HashMap<String, Object>();
        inboxMap.put(senderInboxPath, receiverInboxMap);
        inboxMap.put(receiverInboxPath, senderInboxMap);

        uploadListener.parent.chat.rootRef.a(inboxMap, null)
                .addOnCompleteListener(new com.google.android.gms.tasks.OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(com.google.android.gms.tasks.Task<Void> task) {

                        // Runs whether the inbox write succeeded or failed; requireActivity throws
                        // if the fragment is no longer attached.
                        FragmentActivity activity = uploadListener.parent.chat.requireActivity();
                        app.chat.ChatFragment.sendNotification(
                                activity, AppConstants.userName, "Send an Image....", AppConstants.userPic, uploadListener.parent.chat.receiverId, uploadListener.parent.chat.senderId);
                    }
                });

    }
}
