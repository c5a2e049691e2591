/*
 * Runs when the image upload succeeds. It takes the resulting Uri and builds one image message
 * keyed by the parent's chatId. It writes the same map to both users' chat paths in one call on
 * chatRef, and ImageMessageSender, as the callback, then updates the inboxes.
 */
package app.chat;

import android.net.Uri;

import app.pager.AppConstants;

import java.util.HashMap;
import java.util.Map;

public class ImageUploadSuccessListener implements com.google.android.gms.tasks.OnSuccessListener<Object> {
    public final ChatFragment.ImageUploadCallback parent;

    public ImageUploadSuccessListener(ChatFragment.ImageUploadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object result) {
        // The task's result must be a Uri, or this cast throws.
        Uri uri = (Uri) result;

        // Static value on ChatFragment, reset to "none" as soon as an upload succeeds.
        ChatFragment.pendingImageUrl = "none";
        Map<String, Object> chatMap = new HashMap<String, Object>();
        chatMap.put("receiver_id", parent.chat.receiverId);
        chatMap.put("sender_id", parent.chat.senderId);
        chatMap.put("chat_id", parent.chatId);
        chatMap.put("text", "");
        chatMap.put("type", "image");
        chatMap.put("pic_url", uri.toString());
        chatMap.put("status", "0");
        chatMap.put("time", "");
        chatMap.put("sender_name", AppConstants.userName);
        chatMap.put("timestamp", parent.timestamp);

        Map<String, Object> chatMapResult = new HashMap<String, Object>();
        chatMapResult.put(parent.senderPath + "/" + parent.chatId, chatMap);
        chatMapResult.put(parent.receiverPath + "/" + parent.chatId, chatMap);

        parent.chat.chatRef.a(chatMapResult, new ImageMessageSender(this));
    }
}
