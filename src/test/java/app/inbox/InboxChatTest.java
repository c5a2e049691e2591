/*
 * Robolectric tests of the inbox list, the one-to-one chat and the voice player, driven from the
 * launcher's inbox tab with two users, u1 and u2. Data is seeded and checked through write and
 * read, which call the database classes and idle the main looper so live listeners fire before
 * each assertion. A sent message ends up under both chat/u1-u2 and chat/u2-u1, and inbox rows live
 * under Inbox/<owner>/<other>. inbox launches the menu for one user and records its controller in
 * launched, openFirst taps the top row, and chat combines the two for u1 talking to u2;
 * deliveredToU2 then opens the app as u2 to check what a send produced on the other side.
 */
package app.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dordevex.dhakdhak.AppRun;
import com.dordevex.dhakdhak.Main_Menu.MainMenuActivity;
import com.dordevex.dhakdhak.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import app.chat.ChatFragment;
import app.chat.Message;
import app.chat.media.AudioPlayerFragment;
import app.chat.media.VoiceRecorder;
import backend.Backend;

// Inbox and chat between u1 (@u1) and u2 (@u2), on the Firebase stand-ins, from the launcher's inbox tab.
@RunWith(RobolectricTestRunner.class)
public class InboxChatTest {
    Backend backend;
    /**
     * Controller of the most recent inbox() launch. It is static because the static helpers set
     * it, and after deliveredToU2 it holds u2's activity rather than u1's.
     */
    static ActivityController<MainMenuActivity> launched;

    @Before
    public void start() throws Exception {
        backend = AppRun.backend();
        // Granted for every test in this class, so the gallery and camera choices run with these
        // permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void stop() {
        backend.stop();
    }

    // The launcher's inbox tab for a signed-in user. Glide is paused: GIF previews would come from giphy.com.
    static MainMenuActivity inbox(String user) throws Exception {
        AppRun.signIn(user);
        launched = Robolectric.buildActivity(MainMenuActivity.class).setup();
        MainMenuActivity activity = launched.get();
        Glide.with(activity).pauseAllRequests();
        // Clicking the bottom bar's inbox item moves the pager to the inbox page; settle() lets
        // the first load finish.
        activity.findViewById(R.id.inbox).performClick();
        AppRun.settle();
        return activity;
    }

    // The chat with the first inbox row, as a tap opens it.
    static ChatFragment openFirst(MainMenuActivity activity) throws Exception {
        ((RecyclerView) activity.findViewById(R.id.inboxlist)).getChildAt(0).performClick();
        // The tap opens a ChatFragment in the Inbox_F container; idling runs the fragment
        // transaction so findFragmentById can see it.
        shadowOf(Looper.getMainLooper()).idle();
        return (ChatFragment) activity.getSupportFragmentManager().findFragmentById(R.id.Inbox_F);
    }

    // u1's chat with u2, opened from u1's inbox.
    static ChatFragment chat() throws Exception {
        // One inbox row for u1, so the list has a first row to tap.
        write("Inbox/u1/u2", entry("@u2", "2026-01-01 10:00:00"));
        return openFirst(inbox("u1"));
    }

    static void write(String path, Object value) throws Exception {
        // One entry keyed by the full slash path. Tests clear a node by writing null here, as
        // anInboxEmptiedAgainShowsNoRows does.
        Map<String, Object> map = new HashMap<>();
        map.put(path, value);
        f.r.d.r.i_2.c().b().a(map, null);
        // Idling delivers the change to listeners on the main thread, so callers can assert on the
        // UI as soon as write returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Object read(String path) {
        // A one-slot array lets the anonymous listener hand the value back from its callback; it
        // stays null if no value arrives or the node is empty.
        Object[] out = new Object[1];
        f.r.d.r.p listener = new f.r.d.r.p() {
            public void a(f.r.d.r.b_2 snapshot) {
                out[0] = snapshot.a.a.getValue();
            }

            public void a(f.r.d.r.c_2 error) {
            }
        };
        f.r.d.r.f_2 ref = f.r.d.r.i_2.c().b().d(path);
        ref.b(listener);
        // The callback runs while the looper idles between adding and removing the listener;
        // removing it afterwards keeps later writes from calling it.
        shadowOf(Looper.getMainLooper()).idle();
        ref.c(listener);
        return out[0];
    }

    /**
     * The fields an inbox row shows: name is the other user's handle with an @, msg is the preview
     * text, and date orders the rows, newest first.
     */
    static Map<String, Object> entry(String name, String date) {
        Map<String, Object> m = new HashMap<>();
        m.put("name", name);
        m.put("msg", "hi");
        m.put("date", date);
        return m;
    }

    /**
     * pic_url carries the media link for image, GIF and audio messages; the tests pass "none" for
     * text.
     */
    static Map<String, Object> message(String id, String sender, String type, String url) {
        Map<String, Object> m = new HashMap<>();
        m.put("chat_id", id);
        m.put("sender_id", sender);
        m.put("type", type);
        m.put("pic_url", url);
        m.put("text", "hello");
        return m;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void choose(String option) {
        // Finds the option by its label in the latest dialog and clicks that row; an unknown label
        // clicks nothing. Idling then runs whatever the choice posted.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int i = 0; i < dialog.getListView().getCount(); i++)
            if (option.equals(dialog.getListView().getItemAtPosition(i).toString()))
                dialog.getListView().performItemClick(null, i, i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // What u2 sees after u1 sent: u1's inbox row with this text, and u1's message last in their chat.
    Message deliveredToU2(String inboxText) throws Exception {
        // Settled first so the send, the inbox updates and the notification have all landed.
        AppRun.settle();
        assertEquals("@u2", ((Map<?, ?>) read("Inbox/u1/u2")).get("name"));
        // The newest notification must be addressed to u2.
        assertEquals("u2", backend.notifications.get(backend.notifications.size() - 1).getString("receiverid"));
        // Launching as u2 replaces launched, so from here on launched.get() is u2's activity.
        MainMenuActivity u2 = inbox("u2");
        View row = ((RecyclerView) u2.findViewById(R.id.inboxlist)).getChildAt(0);
        assertEquals("@u1", text(row, R.id.inbox_name));
        assertEquals(inboxText, text(row, R.id.inbox_msg));
        ChatFragment chat = openFirst(u2);
        // Both copies of the conversation must hold the same message keys.
        assertEquals(((Map<?, ?>) read("chat/u1-u2")).keySet(), ((Map<?, ?>) read("chat/u2-u1")).keySet());
        // The last message in u2's open chat is the one just sent.
        return chat.messages.get(chat.messages.size() - 1);
    }

    @Test
    public void inboxListsConversationsNewestFirstLiveAndOpensTheChat() throws Exception {
        MainMenuActivity activity = inbox("u1");
        RecyclerView list = activity.findViewById(R.id.inboxlist);
        // With no inbox entries the empty-state layout shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_data_layout).getVisibility());
        write("Inbox/u1/u2", entry("@u2", "2026-01-01 10:00:00"));
        // u3's entry has the later date, so it lands at row 0 and u2's at row 1; the live listener
        // updates the list without the tab being reopened.
        write("Inbox/u1/u3", entry("@u3", "2026-01-02 10:00:00"));
        assertEquals(View.GONE, activity.findViewById(R.id.no_data_layout).getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("@u3", text(list.getChildAt(0), R.id.inbox_name));
        // Tapping row 1 opens the chat with u2, whose handle the chat header then shows.
        list.getChildAt(1).performClick();
        AppRun.settle();
        assertEquals("@u2", ((TextView) activity.findViewById(R.id.chat_username)).getText().toString());
    }

    // u2's voice message in u1's chat (5 s long); a tap on it opens the audio player.
    static AudioPlayerFragment tapVoice(ChatFragment chat) throws Exception {
        Uri voice = Uri.parse("file:///voice.3gp");
        // Registers a length of 5000 ms for this URI with the shadow player; the player shows it
        // as "00:05".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(chat.context, voice), new ShadowMediaPlayer.MediaInfo(5000, 0));
        write("chat/u1-u2/a2", message("a2", "u2", "audio", voice.toString()));
        // The new message is last in the list, at index messages.size() - 1.
        chat.chatList.getChildAt(chat.messages.size() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The player opens in the activity's MainMenuFragment container, not inside the chat.
        return (AudioPlayerFragment) chat.getActivity().getSupportFragmentManager().findFragmentById(R.id.MainMenuFragment);
    }

    @Test
    public void chatShowsMessagesLiveAndTapAndLongPressReachTheChat() throws Exception {
        ChatFragment chat = chat();
        write("chat/u1-u2/a1", message("a1", "u1", "text", "none"));
        assertEquals(1, chat.adapter.getItemCount());
        // A long press on a message opens an options dialog.
        chat.chatList.getChildAt(0).performLongClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(tapVoice(chat).isAdded());
        // The voice message adds a second row after a1.
        assertEquals(2, chat.adapter.getItemCount());
    }

    @Test
    public void voiceMessagePlaysPausesSeeksAndCloses() throws Exception {
        ChatFragment chat = chat();
        AudioPlayerFragment player = tapVoice(chat);
        assertEquals("00:05", player.totalTimeText.getText().toString());
        assertTrue(player.audioPlayer.b.isPlaying());
        player.pauseButton.performClick();
        assertFalse(player.audioPlayer.b.isPlaying());
        // Calls the listener directly, as a user drag (fromUser true) to 3000 ms, which makes the
        // elapsed text "00:03".
        shadowOf(player.seekBar).getOnSeekBarChangeListener().onProgressChanged(player.seekBar, 3000, true);
        assertEquals("00:03", player.durationText.getText().toString());
        player.playButton.performClick();
        assertTrue(player.audioPlayer.b.isPlaying());
        // Closing removes the player fragment once the transaction runs and leaves audioPlayer.b
        // null.
        player.closeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(player.isAdded());
        assertNull(player.audioPlayer.b);
    }

    @Test
    public void ownMessageIsDeletedFromBothChats() throws Exception {
        ChatFragment chat = chat();
        write("chat/u1-u2/a1", message("a1", "u1", "text", "none"));
        // The message is in both copies, so the test can see the delete remove u2's copy as well.
        write("chat/u2-u1/a1", message("a1", "u1", "text", "none"));
        chat.chatList.getChildAt(0).performLongClick();
        choose("Delete this message");
        AppRun.settle();
        assertEquals(0, chat.adapter.getItemCount());
        // With its only message gone, u2's copy of the chat reads back as null.
        assertNull(read("chat/u2-u1"));
    }

    @Test
    public void typedTextIsSentAndShowsInBothChatsAndTheOtherInbox() throws Exception {
        ChatFragment chat = chat();
        chat.messageEdit.setText("Kathak class at six?");
        chat.rootView.findViewById(R.id.send_btn).performClick();
        // The box is cleared as soon as send is clicked, before the backend settles.
        assertEquals("", chat.messageEdit.getText().toString());
        AppRun.settle();
        // A sent text shows as the sender's handle, a colon and the message.
        assertEquals("@u1: Kathak class at six?", text(chat.chatList.getChildAt(0), R.id.msg_text));
        assertEquals("text", deliveredToU2("Kathak class at six?").type);
        // launched now holds u2's activity, opened by deliveredToU2, so this is u2's chat.
        ChatFragment theirs = (ChatFragment) launched.get().getSupportFragmentManager().findFragmentById(R.id.Inbox_F);
        assertEquals("@u1: Kathak class at six?", text(theirs.chatList.getChildAt(0), R.id.msg_text));
    }

    @Test
    public void blockingStopsSendingUntilUnblocked() throws Exception {
        ChatFragment chat = chat();
        chat.rootView.findViewById(R.id.chat_block).performClick();
        choose("Block this User");
        AppRun.settle();
        // The block is recorded as "1" under Blocked/<blocker>-<blocked>.
        assertEquals("1", read("Blocked/u1-u2"));
        chat.sendGif("g1");
        // While the block holds, the GIF is not written into u2's copy.
        assertNull(read("chat/u2-u1"));
        chat.rootView.findViewById(R.id.chat_block).performClick();
        choose("Unblock this User");
        AppRun.settle();
        chat.sendGif("g1");
        // After unblocking, the second GIF send is the only message in u2's copy.
        assertEquals(1, ((Map<?, ?>) read("chat/u2-u1")).size());
    }

    // Rules the jobs rest on.

    @Test
    public void aStoppedInboxNoLongerListens() throws Exception {
        MainMenuActivity activity = inbox("u1");
        RecyclerView list = activity.findViewById(R.id.inboxlist);
        // Paused and resumed in between (as under a permission dialog), it still stops listening.
        launched.pause().resume();
        // Stopped after one pause and resume cycle, the inbox must not pass on the write that
        // follows.
        launched.pause().stop();
        write("Inbox/u1/u2", entry("@u2", "2026-01-01 10:00:00"));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void anInboxEmptiedAgainShowsNoRows() throws Exception {
        MainMenuActivity activity = inbox("u1");
        RecyclerView list = activity.findViewById(R.id.inboxlist);
        write("Inbox/u1/u2", entry("@u2", "2026-01-01 10:00:00"));
        assertEquals(1, list.getChildCount());
        boolean[] told = {false};
        // The observer records whether the adapter reported a full data change.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            public void onChanged() {
                told[0] = true;
            }
        });
        // Writing null removes u1's only inbox entry.
        write("Inbox/u1/u2", null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_data_layout).getVisibility());
        // The list is told its rows are gone, rather than left to find out at its next layout.
        assertTrue(told[0]);
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void aChatBlockedByTheOtherUserSendsNothing() throws Exception {
        // Here u2 blocked u1, the reverse key from the blocking test above.
        write("Blocked/u2-u1", "1");
        ChatFragment chat = chat();
        chat.sendGif("g1");
        chat.messageEdit.setText("Bring the ghungroo");
        chat.rootView.findViewById(R.id.send_btn).performClick();
        assertNull(read("chat/u1-u2"));
        // The typed text stays in the box when sending is refused, whereas a normal send clears
        // it.
        assertEquals("Bring the ghungroo", chat.messageEdit.getText().toString());
    }

    @Test
    public void photoFromTheGalleryIsStoredAndDelivered() throws Exception {
        ChatFragment chat = chat();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.jpg");
        // An empty file is enough for the pick; the test only checks that the delivered pic_url
        // points at an existing file.
        new FileOutputStream(photo).close();
        chat.rootView.findViewById(R.id.attach_btn).performClick();
        choose("Choose from Gallery");
        Intent pick = shadowOf(chat.getActivity()).getNextStartedActivityForResult().intent;
        // Returns the photo's file URI as the gallery picker's result, as the system does after a
        // pick.
        shadowOf(chat.getActivity()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Message sent = deliveredToU2("Send an image...");
        assertEquals("image", sent.type);
        assertTrue(new File(Uri.parse(sent.pic_url).getPath()).isFile());
    }

    @Test
    public void cameraPhotoIsSent() throws Exception {
        ChatFragment chat = chat();
        chat.rootView.findViewById(R.id.attach_btn).performClick();
        choose("Take Photo");
        Intent take = shadowOf(chat.getActivity()).getNextStartedActivityForResult().intent;
        // The result carries a 4 by 4 bitmap in the "data" extra, the thumbnail form that a
        // capture intent returns.
        Intent data = new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        shadowOf(chat.getActivity()).receiveResult(take, Activity.RESULT_OK, data);
        assertEquals("image", deliveredToU2("Send an image...").type);
    }

    @Test
    public void gifFromThePickerGridIsSent() throws Exception {
        ChatFragment chat = chat();
        // Seeds one id so the grid has a cell without fetching anything.
        chat.gifIds.add("g1");
        chat.rootView.findViewById(R.id.gif_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        chat.gifList.getChildAt(0).performClick();
        assertEquals(View.GONE, chat.gifList.getVisibility());
        // The picked id becomes a fixed URL under media.giphy.com, and the grid is hidden after
        // the pick.
        assertEquals("https://media.giphy.com/media/g1/100w.gif", deliveredToU2("Send a GIF...").pic_url);
    }

    // u1's chat, recording after a tap on the mic (the beep is 0.2 s; the test writes the microphone's file).
    static ChatFragment recording() throws Exception {
        // Gives the beep played on the mic tap a length of 200 ms, so the shadow player finishes
        // it and recording starts within the second idled below.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.dordevex.dhakdhak/" + R.raw.sound), new ShadowMediaPlayer.MediaInfo(200, 0));
        ChatFragment chat = chat();
        chat.rootView.findViewById(R.id.mic_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(chat.voiceRecorder.recorder != null);
        // Created at VoiceRecorder.recordingPath so that the send finds a file to store.
        new FileOutputStream(VoiceRecorder.recordingPath).close();
        return chat;
    }

    @Test
    public void voiceMessageIsRecordedUpTo30SecondsThenSent() throws Exception {
        ChatFragment chat = recording();
        // Idling 31 s passes the 30 s cap, so recording has stopped and the message is sent
        // without another tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertNull(chat.voiceRecorder.recorder);
        Message sent = deliveredToU2("Send an Audio...");
        assertEquals("audio", sent.type);
        assertTrue(new File(Uri.parse(sent.pic_url).getPath()).isFile());
    }

    @Test
    public void aSecondMicTapSendsTheVoiceMessageSoonerAndOnce() throws Exception {
        ChatFragment chat = recording();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        chat.rootView.findViewById(R.id.mic_btn).performClick();
        // Idling 40 s also passes the 30 s cap; one message and one notification show that the cap
        // did not send the recording a second time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        AppRun.settle();
        assertEquals(1, ((Map<?, ?>) read("chat/u2-u1")).size());
        assertEquals(1, backend.notifications.size());
    }
}
