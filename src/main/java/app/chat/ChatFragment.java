/*
 * Runs a one-to-one chat screen. onCreateView reads the other user from the arguments and builds
 * the message list, the GIF grid and the buttons. It then attaches two listeners: their a(b_2)
 * callbacks refill messages and recompute the two block flags from each new snapshot. Text, GIF,
 * attach and starting a recording all go through canSend against those flags. sendMessage writes
 * both copies of a message and both inbox entries in one rootRef.a call and then posts a push
 * request, while photos go through uploadImage and ImageUploadCallback. onDestroyView hands the
 * same two listener objects to c that onCreateView gave to b.
 */
package app.chat;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordevex.dhakdhak.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import app.chat.media.AudioPlayerFragment;
import app.chat.media.VoiceRecorder;
import app.menu.base.BaseFragment;
import app.pager.AppConstants;
import f.r.d.r.b_2;
import f.r.d.r.c_2;
import f.r.d.r.f_2;
import f.r.d.r.i_2;
import f.r.d.r.m_2;
import f.r.d.r.p;

/**
 * One-to-one chat with the user named in the arguments: the live conversation, text, photos, GIFs,
 * voice messages, deleting a message and blocking.
 */
public class ChatFragment extends BaseFragment {
    // Link of the image / id of the voice message being uploaded; "none" when nothing is pending.
    public static String pendingImageUrl = "none";
    public static String pendingChatId = "none";

    public Context context;
    public View rootView;
    /**
     * senderId is the signed-in user from AppConstants and receiverId is the other user from the
     * user_id argument. Every path is built as {first}-{second}, so senderId-receiverId is this
     * user's copy of the chat and receiverId-senderId is the other user's copy.
     */
    public String senderId, receiverId;
    // The other user's name and picture: they go into this user's inbox entry for the chat.
    public String senderName, senderPic;
    /**
     * chatRef is assigned rootRef itself in onCreateView, so paths built through either one start
     * from the same object.
     */
    public f_2 rootRef, chatRef;
    /**
     * The list is shared with the adapter and refilled in place, so the adapter never needs a new
     * list, only a notify call.
     */
    public ArrayList<Message> messages = new ArrayList<>();
    public MessageAdapter adapter;
    public RecyclerView chatList, gifList;
    public ArrayList<String> gifIds = new ArrayList<>();
    public EditText messageEdit;
    public VoiceRecorder voiceRecorder;
    public m_2 messagesQuery, blockQuery;
    public p messagesListener, blockListener;
    /**
     * Both flags are false until the first block snapshot arrives, so sending is allowed until
     * then.
     */
    public boolean blockedByMe, blockedByOther;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_chat, container, false);
        context = getContext();
        // The arguments must be set before the view is created and must carry user_id, user_name
        // and user_pic.
        receiverId = getArguments().getString("user_id");
        senderName = getArguments().getString("user_name");
        senderPic = getArguments().getString("user_pic");
        senderId = AppConstants.userId;
        rootRef = i_2.c().b();
        chatRef = rootRef;
        ((TextView) rootView.findViewById(R.id.chat_username)).setText(senderName);
        messageEdit = rootView.findViewById(R.id.msg_edit);
        // The recorder is built after messageEdit is found because it takes the input field along
        // with both refs, the two ids and the other user's name and picture.
        voiceRecorder = new VoiceRecorder(requireActivity(), messageEdit, chatRef, rootRef, senderId, receiverId, senderName, senderPic);

        chatList = rootView.findViewById(R.id.chatlist);
        chatList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MessageAdapter(context, messages, new OnMessageClick(), new OnMessageLongClick());
        chatList.setAdapter(adapter);
        gifList = rootView.findViewById(R.id.gif_list);
        gifList.setLayoutManager(new GridLayoutManager(context, 3));
        gifList.setAdapter(new GifAdapter(context, gifIds, new GifPicker()));

        rootView.findViewById(R.id.chat_back).setOnClickListener(v -> requireActivity().onBackPressed());
        rootView.findViewById(R.id.chat_block).setOnClickListener(v -> {
            // The label is chosen when the dialog opens, so it reflects blockedByMe as of the last
            // block snapshot.
            CharSequence[] options = {blockedByMe ? "Unblock this User" : "Block this User", "Cancel"};
            new AlertDialog.Builder(context).setItems(options, new BlockUserDialogListener(this, options)).show();
        });
        rootView.findViewById(R.id.attach_btn).setOnClickListener(v -> {
            if (!canSend()) return;
            CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
            new AlertDialog.Builder(context).setItems(options, new AttachDialogListener(this, options)).show();
        });
        rootView.findViewById(R.id.gif_btn).setOnClickListener(v -> openGifPicker());
        rootView.findViewById(R.id.send_btn).setOnClickListener(v -> sendText());
        // First tap starts recording (sent by itself after 30 s), the next one sends it.
        rootView.findViewById(R.id.mic_btn).setOnClickListener(v -> {
            // While voiceRecorder.recorder is set, this tap sends without calling canSend; only
            // starting a new recording is gated by the block flags.
            if (voiceRecorder.recorder != null) voiceRecorder.sendRecording();
            else if (canSend()) voiceRecorder.toggleRecording("start");
        });

        // The query is built on this user's copy, chat/{senderId}-{receiverId}, with c given the
        // chat_id key.
        messagesQuery = chatRef.d("chat").d(senderId + "-" + receiverId).c("chat_id");
        messagesListener = new p() {
            @Override
            public void a(b_2 snapshot) {
                // The whole list is rebuilt from each snapshot, so removed or changed messages
                // show without tracking single changes. Each entry's value is mapped onto Message
                // by field name.
                messages.clear();
                for (b_2 doc : snapshot.b()) {
                    messages.add(f.r.d.r.t.x0.o.a.a(doc.a.a.getValue(), Message.class));
                }
                adapter.notifyDataSetChanged();
                chatList.scrollToPosition(messages.size() - 1);
            }

            @Override
            public void a(c_2 error) {
            }
        };
        messagesQuery.b(messagesListener);
        // Blocked/{a}-{b} is "1" while a blocks b; either direction stops sending.
        blockQuery = rootRef.d("Blocked");
        blockListener = new p() {
            @Override
            public void a(b_2 snapshot) {
                // Both flags are cleared before the loop so that a pair missing from the snapshot
                // counts as not blocked. Any value other than "1", such as the "0" written by
                // unblockUser, also counts as off.
                blockedByMe = false;
                blockedByOther = false;
                for (b_2 doc : snapshot.b()) {
                    boolean on = "1".equals(doc.a.a.getValue());
                    // For example, with senderId u1 and receiverId u2, key u1-u2 sets blockedByMe
                    // and key u2-u1 sets blockedByOther; keys for other pairs are ignored.
                    if (doc.c().equals(senderId + "-" + receiverId)) blockedByMe = on;
                    if (doc.c().equals(receiverId + "-" + senderId)) blockedByOther = on;
                }
            }

            @Override
            public void a(c_2 error) {
            }
        };
        blockQuery.b(blockListener);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The same listener objects given to b in onCreateView are passed to c here.
        messagesQuery.c(messagesListener);
        blockQuery.c(blockListener);
    }

    /**
     * Shows a toast and returns false when either direction is blocked, otherwise returns true.
     */
    public boolean canSend() {
        if (blockedByMe || blockedByOther) {
            Toast.makeText(context, "You can't send messages in this chat", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Returns true only when the permission is already granted. Otherwise it starts the request
     * with code 789 and returns false, so the caller does not go on this time.
     */
    public static boolean checkStoragePermission(ChatFragment chat) {
        if (ContextCompat.checkSelfPermission(chat.context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        chat.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 789);
        return false;
    }

    public void takePhoto() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing intent does nothing.
        if (resultCode != Activity.RESULT_OK || data == null) return;
        // Request code 2 uploads the Uri carried by the intent as it is; code 1 is the camera
        // request made by takePhoto.
        if (requestCode == 2) {
            uploadImage(data.getData());
        } else if (requestCode == 1) {
            // The camera hands back a small bitmap; it is stored as a file to be uploaded.
            File file = new File(context.getCacheDir(), "chat_photo.jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                Log.e("resp", "photo not saved", e);
                return;
            }
            uploadImage(Uri.fromFile(file));
        }
    }

    // Stores the image under Images/{chat id}.jpg; ImageUploadCallback then writes the message.
    public void uploadImage(Uri uri) {
        String senderPath = "chat/" + senderId + "-" + receiverId;
        String receiverPath = "chat/" + receiverId + "-" + senderId;
        // One id from chatRef.d(senderPath).d().b() names the stored file Images/{id}.jpg and is
        // handed to the callback along with both conversation paths.
        String chatId = chatRef.d(senderPath).d().b();
        // The timestamp is taken when the upload starts, not when it finishes.
        String timestamp = AppConstants.dateFormat.format(Calendar.getInstance().getTime());
        // pendingImageUrl holds the local Uri string while the upload runs.
        pendingImageUrl = uri.toString();
        f.r.d.f0.i_2 storageRef = f.r.d.f0.b_2.c().b().a("Images").a(chatId + ".jpg");
        storageRef.putFile(uri).a_5(new ImageUploadCallback(this, storageRef, chatId, timestamp, senderPath, receiverPath));
    }

    public void blockUser() {
        setBlocked("1");
    }

    public void unblockUser() {
        setBlocked("0");
    }

    /**
     * Only this user's direction, Blocked/{senderId}-{receiverId}, is written. Unblocking writes
     * "0" rather than removing the key, which the block listener treats as off.
     */
    public void setBlocked(String value) {
        Map<String, Object> map = new HashMap<>();
        map.put("Blocked/" + senderId + "-" + receiverId, value);
        rootRef.a(map, null);
    }

    // Removes the message from both copies of the conversation.
    public void deleteMessage(Message message) {
        Map<String, Object> map = new HashMap<>();
        // Both deletions use the message's chat_id, which matches in both copies because
        // sendMessage writes one id into both paths.
        map.put("chat/" + senderId + "-" + receiverId + "/" + message.chat_id, null);
        map.put("chat/" + receiverId + "-" + senderId + "/" + message.chat_id, null);
        chatRef.a(map, null);
    }

    public void openGifPicker() {
        gifList.setVisibility(View.VISIBLE);
        // The GIF ids are fetched only once. Later opens only show the grid, and if a fetch failed
        // the list is still empty, so the next open tries again.
        if (!gifIds.isEmpty()) return;
        // Trending GIF ids from Giphy (key in the giphy.key setting); the grid shows their previews.
        new Thread(() -> {
            try (InputStream in = new URL("https://api.giphy.com/v1/gifs/trending?limit=24&api_key=" + System.getProperty("giphy.key", "")).openStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[8192];
                // Copies the body in 8 KB chunks until read returns -1 at end of stream.
                for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
                JSONArray data = new JSONObject(buf.toString("UTF-8")).getJSONArray("data");
                ArrayList<String> ids = new ArrayList<>();
                for (int i = 0; i < data.length(); i++) ids.add(data.getJSONObject(i).getString("id"));
                // The ids are added and the adapter notified on the main thread, because views may
                // only be changed there.
                new Handler(Looper.getMainLooper()).post(() -> {
                    gifIds.addAll(ids);
                    gifList.getAdapter().notifyDataSetChanged();
                });
            } catch (IOException | JSONException e) {
                Log.e("resp", "gifs not loaded", e);
            }
        }).start();
    }

    public void closeGifPicker() {
        gifList.setVisibility(View.GONE);
    }

    public void sendGif(String gifId) {
        sendMessage("gif", "", "https://media.giphy.com/media/" + gifId + "/100w.gif", "Send a GIF...");
    }

    // What is typed in the input field; the field is cleared once the message is sent.
    public void sendText() {
        String text = messageEdit.getText().toString().trim();
        // The text is trimmed, so a whitespace-only entry is not sent. The field is cleared only
        // when sendMessage returns true, so in a blocked chat the typed text stays.
        if (!text.isEmpty() && sendMessage("text", text, "none", text)) messageEdit.setText(null);
    }

    // Writes the message to both conversations and both inbox entries, then notifies; false in a blocked chat.
    public boolean sendMessage(String type, String text, String picUrl, String inboxText) {
        if (!canSend()) return false;
        String timestamp = AppConstants.dateFormat.format(Calendar.getInstance().getTime());
        String senderPath = "chat/" + senderId + "-" + receiverId;
        // Each call draws a fresh id, which becomes both the message key in both copies and its
        // chat_id field.
        String chatId = chatRef.d(senderPath).d().b();
        Map<String, Object> message = new HashMap<>();
        message.put("receiver_id", receiverId);
        message.put("sender_id", senderId);
        message.put("chat_id", chatId);
        message.put("text", text);
        message.put("type", type);
        message.put("pic_url", picUrl);
        message.put("status", "0");
        message.put("time", "");
        message.put("sender_name", AppConstants.userName);
        message.put("timestamp", timestamp);
        Map<String, Object> mine = new HashMap<>();
        mine.put("rid", receiverId);
        mine.put("name", senderName);
        mine.put("pic", senderPic);
        mine.put("msg", inboxText);
        // This user's inbox entry gets status "1" and the other user's entry gets "0" (set below).
        mine.put("status", "1");
        mine.put("date", timestamp);
        // The stored value is the negated current time, e.g. 1000 ms becomes -1000, so later
        // messages get smaller values and an ascending sort on it puts the newest first.
        mine.put("timestamp", -System.currentTimeMillis());
        // theirs starts as a copy of mine, keeping msg, date and timestamp. It then swaps in this
        // user's id, name and picture and status "0", since it is the entry the other user sees.
        Map<String, Object> theirs = new HashMap<>(mine);
        theirs.put("rid", senderId);
        theirs.put("name", AppConstants.userName);
        theirs.put("pic", AppConstants.userPic);
        theirs.put("status", "0");
        // All four paths go into one map, so they are written by a single rootRef.a call.
        Map<String, Object> map = new HashMap<>();
        map.put(senderPath + "/" + chatId, message);
        map.put("chat/" + receiverId + "-" + senderId + "/" + chatId, message);
        map.put("Inbox/" + senderId + "/" + receiverId, mine);
        map.put("Inbox/" + receiverId + "/" + senderId, theirs);
        rootRef.a(map, null).addOnSuccessListener(requireActivity(), new VoidSuccessListener(new SendCallback()));
        // The push request is sent right away, without waiting for the write to succeed.
        sendNotification(requireActivity(), AppConstants.userName, inboxText, AppConstants.userPic, receiverId, senderId);
        return true;
    }

    // Asks the server to push the message to the receiver.
    public static void sendNotification(Activity activity, String senderName, String message, String senderPic, String receiverId, String senderId) {
        // If a put throws, the exception is printed and the request is still posted with the
        // fields added so far.
        JSONObject params = new JSONObject();
        try {
            params.put("title", senderName);
            params.put("message", message);
            params.put("icon", senderPic);
            params.put("senderid", senderId);
            params.put("receiverid", receiverId);
            params.put("action_type", "message");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        c.z.ApiHelper.post(activity, "https://videoapp.example/API/index.php?p=sendPushNotification", params,
                response -> Log.i("send notification resp", response));
    }

    public class GifPicker implements GifAdapter.OnGifSelectedListener {
        /**
         * Keeps a reference to the enclosing chat screen.
         */
        public final ChatFragment chat = ChatFragment.this;
    }

    // A tap on a voice message opens the audio player over the menu.
    public class OnMessageClick implements MessageAdapter.ItemClickHandler {
        public void handle(Message message, View view) {
            // Only audio messages whose pic_url is not "none" open the player, so a tap during an
            // upload does nothing.
            if (!"audio".equals(message.type) || "none".equals(message.pic_url)) return;
            AudioPlayerFragment player = new AudioPlayerFragment();
            Bundle args = new Bundle();
            args.putString("path", message.pic_url);
            player.setArguments(args);
            // The player is added over R.id.MainMenuFragment and put on the back stack, so Back
            // removes it and returns to the chat.
            requireActivity().getSupportFragmentManager().beginTransaction()
                    .add(R.id.MainMenuFragment, player).addToBackStack(null).commit();
        }
    }

    // A long press on one's own message offers to delete it.
    public class OnMessageLongClick implements MessageAdapter.ItemLongClickHandler {
        public void handle(Message message, View view) {
            // Long presses on the other user's messages are ignored, so only one's own messages
            // can be deleted.
            if (!senderId.equals(message.sender_id)) return;
            CharSequence[] options = {"Delete this message", "Cancel"};
            new AlertDialog.Builder(context).setItems(options, new MessageOptionsListener(ChatFragment.this, options, message)).show();
        }
    }

    // Upload listener of an image: asks Storage for its link, then ImageUploadSuccessListener writes it.
    public static class ImageUploadCallback implements com.google.android.gms.tasks.OnSuccessListener<Object> {
        public final ChatFragment chat;
        public final f.r.d.f0.i_2 storageRef;
        /**
         * These are the id, time and both conversation paths fixed by uploadImage when the upload
         * began.
         */
        public final String chatId, timestamp, senderPath, receiverPath;

        public ImageUploadCallback(ChatFragment chat, f.r.d.f0.i_2 storageRef, String chatId, String timestamp, String senderPath, String receiverPath) {
            this.chat = chat;
            this.storageRef = storageRef;
            this.chatId = chatId;
            this.timestamp = timestamp;
            this.senderPath = senderPath;
            this.receiverPath = receiverPath;
        }

        @Override
        public void onSuccess(Object snapshot) {
            // Once the upload succeeds, the link is requested from the same storageRef, and its
            // listener gets this callback with all the saved values.
            storageRef.getDownloadUrl().addOnSuccessListener(new ImageUploadSuccessListener(this));
        }
    }

    // Only a type for VoidSuccessListener.
    public class SendCallback {
    }
}
