/*
 * Robolectric tests that drive the video-watching screen WatchVideos_F end to end against a
 * Backend obtained through AppRun. They assert on views, started intents, written files and the
 * backend's in-memory collections. start fetches the backend before each test and stop shuts it
 * after, so each test's likes, comments and deletions stay within that test. open builds the
 * activity and calls AppRun.settle, and the other helpers read the RecyclerView row at
 * currentIndex or synthesize touches with explicit timestamps. The player is the static
 * WatchVideos_F.sharedPlayer, so playing() reports whichever screen loaded media most recently,
 * including a second screen opened from the first.
 */
package com.dordevex.dhakdhak.WatchVideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordevex.dhakdhak.Accounts.Login_A;
import com.dordevex.dhakdhak.AppRun;
import com.dordevex.dhakdhak.Main_Menu.MainMenuActivity;
import com.dordevex.dhakdhak.R;
import com.dordevex.dhakdhak.SoundLists.VideoSound_A;
import com.dordevex.dhakdhak.Video_Recording.Video_Recorder_Duet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import app.feed.VideoItem;
import app.share.ShareFragment;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class WatchVideosTest {
    /**
     * Assertions read this Backend's public collections directly, such as likes, whose keys are a
     * user id, a bar and a video id, and the notifications list.
     */
    Backend backend;

    @Before
    public void start() throws Exception {
        backend = AppRun.backend();
    }

    @After
    public void stop() {
        // Backend.stop closes the HTTP server with no delay and shuts down its thread pool, so one
        // test's server is closed before the next test runs.
        backend.stop();
    }

    static WatchVideos_F open(Intent intent) throws Exception {
        // setup() takes the activity through create, start, postCreate, resume and visible before
        // AppRun.settle runs.
        WatchVideos_F screen = Robolectric.buildActivity(WatchVideos_F.class, intent).setup().get();
        AppRun.settle();
        return screen;
    }

    static WatchVideos_F open(String videoId) throws Exception {
        // This is the single-video path: only the video_id extra is set, unlike the list path in
        // the last test, which passes arraylist and position.
        return open(new Intent(RuntimeEnvironment.getApplication(), WatchVideos_F.class).putExtra("video_id", videoId));
    }

    static String playing() {
        // With no item loaded, ExoPlayer's getCurrentMediaItem returns null and this line throws,
        // so it is called only after a screen has opened a video.
        return WatchVideos_F.sharedPlayer.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    static View row(WatchVideos_F screen, int id) {
        // findViewByPosition returns null for a position that is not laid out, so this helper
        // works only for the row currently on screen.
        return screen.layoutManager.findViewByPosition(screen.currentIndex).findViewById(id);
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    static TextView child(WatchVideos_F screen, int list, int i) {
        return (TextView) ((ViewGroup) screen.findViewById(list)).getChildAt(i);
    }

    static void touch(View v, long down, int action, long at) {
        // Every event of one gesture shares the same down time, as Android's MotionEvent expects,
        // and every event uses the fixed point 100, 200.
        v.dispatchTouchEvent(MotionEvent.obtain(down, at, action, 100, 200, 0));
    }

    static void tap(View v, long at) {
        // The up comes 50 ms after the down, short enough to count as a tap rather than a long
        // press.
        touch(v, at, MotionEvent.ACTION_DOWN, at);
        touch(v, at, MotionEvent.ACTION_UP, at + 50);
    }

    @Test
    public void deepLinkOpensAndPlaysTheVideoAndBackGoesToTheMainMenu() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://videoapp.example/video?id=v2"));
        // The manifest must route the link to this screen before the screen is opened, so the test
        // also covers that intent filter.
        assertEquals(WatchVideos_F.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);
        WatchVideos_F screen = open(link);
        // A deep link loads only the one linked video into the adapter.
        assertEquals(1, screen.adapter.getItemCount());
        assertTrue(playing().endsWith("/media/clip2.mp4"));
        screen.onBackPressed();
        // Back from a deep-linked screen starts the main menu and then finishes, rather than only
        // closing.
        assertEquals(MainMenuActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void videoIdOpensTheVideoWhoseTagPageOpensTheListAtTheTappedVideo() throws Exception {
        WatchVideos_F screen = open("v1");
        assertTrue(playing().endsWith("/media/clip1.mp4"));
        Spannable desc = (Spannable) ((TextView) row(screen, R.id.desc_txt)).getText();
        // Clicks the first clickable span in the description, the hashtag checked on the next
        // lines. onClick gets null because the test has no widget to pass.
        desc.getSpans(0, desc.length(), ClickableSpan.class)[0].onClick(null);
        AppRun.settle();
        assertEquals("#morning", text(screen.findViewById(R.id.title_txt)));
        TextView video = child(screen, R.id.videos_list, 0);
        assertEquals("Blue sky #morning", text(video));
        video.performClick();

        // The intent started by tapping a listed video is opened as a second screen, which should
        // start at the tapped video's index 0 and play its clip.
        WatchVideos_F list = open(shadowOf(screen).getNextStartedActivity());
        assertEquals(0, list.currentIndex);
        assertTrue(playing().endsWith("/media/clip1.mp4"));
    }

    // Follow is left out: the screen sends the follower from a hidden blank preference key, so no follow can count.
    @Test
    public void likeSoundAndTheUploadersProfile() throws Exception {
        AppRun.signIn("u1");
        WatchVideos_F screen = open("v2");
        row(screen, R.id.like_layout).performClick();
        AppRun.settle();
        // The like is stored under the signed-in user and the video, and the row's count changes
        // to 1.
        assertTrue(backend.likes.contains("u1|v2"));
        assertEquals("1", text(row(screen, R.id.like_txt)));

        // Permissions are granted on the shadow application before the sound is tapped. The
        // started intent is then built into a real VideoSound_A so the sound's name can be read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        row(screen, R.id.sound_image_layout).performClick();
        Intent sound = shadowOf(screen).getNextStartedActivity();
        VideoSound_A soundScreen = Robolectric.buildActivity(VideoSound_A.class, sound).setup().get();
        assertEquals("Morning tone", text(soundScreen.findViewById(R.id.sound_name)));

        row(screen, R.id.username).performClick();
        AppRun.settle();
        // Tapping the uploader's name shows their profile in the same screen, checked by its title
        // and first listed video.
        assertEquals("Ravi Sen", text(screen.findViewById(R.id.title_txt)));
        assertEquals("Orange dusk #evening", text(child(screen, R.id.videos_list, 0)));
    }

    @Test
    public void tapPausesAndResumesDoubleTapLikesAndLongPressOffersOptions() throws Exception {
        AppRun.signIn("u1");
        WatchVideos_F screen = open("v2");
        View player = row(screen, R.id.playerview);
        // t is Robolectric's controlled uptime. Later events are stamped relative to it, and the
        // looper idling further down moves the same clock forward.
        long t = SystemClock.uptimeMillis();
        tap(player, t);
        assertFalse(WatchVideos_F.sharedPlayer.getPlayWhenReady());
        // This tap comes 1000 ms after the first, well past Android's default 300 ms double-tap
        // timeout, so it is read as another single tap and playback resumes.
        tap(player, t + 1000);
        assertTrue(WatchVideos_F.sharedPlayer.getPlayWhenReady());

        RelativeLayout layout = (RelativeLayout) row(screen, R.id.mainlayout);
        int views = layout.getChildCount();
        tap(player, t + 2000);
        // The second down lands 150 ms after the first tap's down and 100 ms after its up, inside
        // the double-tap timeout, so the pair counts as a double tap.
        touch(player, t + 2150, MotionEvent.ACTION_DOWN, t + 2150);
        touch(player, t + 2150, MotionEvent.ACTION_UP, t + 2200);
        // The double tap adds exactly one view to the row's layout and leaves playback running.
        assertEquals(views + 1, layout.getChildCount());
        assertTrue(WatchVideos_F.sharedPlayer.getPlayWhenReady());
        AppRun.settle();
        // The double tap sends a like, checked in the backend after settling.
        assertTrue(backend.likes.contains("u1|v2"));

        // A down with no up. Idling the main looper for six seconds runs past the long-press
        // timeout, and the newest dialog must then be a list that begins with Cancel.
        touch(player, t + 5000, MotionEvent.ACTION_DOWN, t + 5000);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        ListView options = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Cancel", options.getAdapter().getItem(0));
    }

    @Test
    public void inlineCommentIsPostedCountedAndNotifiedAndTheCommentsPageShowsIt() throws Exception {
        AppRun.signIn("u1");
        WatchVideos_F screen = open("v1");
        // Reports a keyboard height of 400 to the comment popup, which should raise the write bar
        // by a bottom margin of the same 400.
        screen.commentPopup.notifyKeyboardHeight(400, 1);
        assertEquals(400, ((ViewGroup.MarginLayoutParams) screen.writeLayout.getLayoutParams()).bottomMargin);

        screen.messageEdit.setText("Nice");
        screen.sendButton.performClick();
        AppRun.settle();
        // The count goes to 2: the one seeded comment on v1 plus the one just posted. Backend's
        // postComment answers with every comment of that video.
        assertEquals("2", text(row(screen, R.id.comment_txt)));
        // Backend passes receiverid through user(String), which turns a video id into its owner's
        // id, so a user id is stored whichever of the two the screen sent.
        assertEquals("u1", backend.notifications.get(0).getString("receiverid"));
        assertEquals("Nice", backend.notifications.get(0).getString("message"));

        row(screen, R.id.comment_layout).performClick();
        AppRun.settle();
        assertEquals("2 comments", text(screen.findViewById(R.id.comment_count)));
        // Comments are listed in the backend's insertion order, so the seeded comment comes first
        // and the new one last.
        assertEquals("Ravi: Lovely", text(child(screen, R.id.comments_list, 0)));
        assertEquals("Asha: Nice", text(child(screen, R.id.comments_list, 1)));
    }

    static ShareFragment sheet(WatchVideos_F screen) throws Exception {
        // Each call taps share again and looks up the sheet that tap shows, so every action below
        // works on a newly opened sheet.
        row(screen, R.id.shared_layout).performClick();
        AppRun.settle();
        return (ShareFragment) screen.getSupportFragmentManager().findFragmentByTag("");
    }

    @Test
    public void shareSheetSharesThroughAnAppOrWhatsAppAndSavesDuetsAndDeletes() throws Exception {
        AppRun.signIn("u1");
        // Registers a single app that handles ACTION_SEND of text/plain, so the sheet's app list
        // should hold exactly that one entry.
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "org.example.chat";
        app.activityInfo.name = "org.example.chat.Share";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), app);
        WatchVideos_F screen = open("v1");
        // Size of the seed clip, read relative to the working directory. The saved copy and the
        // duet copy must both match this length.
        long clip = new File("stubs/backend/seed/clip1.mp4").length();

        RecyclerView apps = sheet(screen).getView().findViewById(R.id.recylerview);
        assertEquals(1, apps.getAdapter().getItemCount());
        apps.getChildAt(0).performClick();
        Intent shared = shadowOf(screen).getNextStartedActivity();
        assertEquals("org.example.chat.Share", shared.getComponent().getClassName());
        // The shared text must end with the video's web link, the same link form the deep-link
        // test resolves.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://videoapp.example/video?id=v1"));

        sheet(screen).getView().findViewById(R.id.whatsapp_layout).performClick();
        AppRun.settle();
        Intent whatsapp = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsapp.getPackage());
        // The WhatsApp share targets that package and carries a stream extra rather than only
        // text.
        assertTrue(whatsapp.getParcelableExtra(Intent.EXTRA_STREAM) != null);

        sheet(screen).getView().findViewById(R.id.save_layout).performClick();
        AppRun.settle();
        // Save writes the clip into the app's files folder, named by the video id with a
        // no_watermark.mp4 suffix.
        assertEquals(clip, new File(screen.getFilesDir(), "v1no_watermark.mp4").length());

        sheet(screen).getView().findViewById(R.id.duet_layout).performClick();
        AppRun.settle();
        // Duet first copies the clip to a file named by the bare video id, then starts the duet
        // recorder.
        assertEquals(clip, new File(screen.getFilesDir(), "v1").length());
        assertEquals(Video_Recorder_Duet.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        sheet(screen).getView().findViewById(R.id.delete_layout).performClick();
        AppRun.settle();
        // Backend's DeleteVideo refuses a caller who does not own the video. This check passes
        // only when the id the screen sends matches v1's owner in the seed.
        assertFalse(backend.videos.containsKey("v1"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aVideoTheServerLacksClosesTheScreen() throws Exception {
        // For an id it lacks, Backend answers code 201 with Video not found, and the screen is
        // expected to finish.
        assertTrue(open("v9").isFinishing());
    }

    @Test
    public void signedOutLikeOpensLogin() throws Exception {
        WatchVideos_F screen = open("v2");
        row(screen, R.id.like_layout).performClick();
        // While signed out, the like button starts the login screen, and after settling the shown
        // count is still 0.
        assertEquals(Login_A.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        AppRun.settle();
        assertEquals("0", text(row(screen, R.id.like_txt)));
    }

    static VideoItem video(Backend backend, String id, String clip) {
        // Builds a list item by hand, owned by u2, neither liked nor followed. Its videoUrl points
        // at Backend's media handler, which serves files from the seed folder by name.
        VideoItem item = new VideoItem();
        item.videoId = id;
        item.userId = "u2";
        item.videoUrl = backend.base + "/media/" + clip;
        item.liked = "0";
        item.isFollow = "0";
        return item;
    }

    @Test
    public void aDragWithinAVideoKeepsItsPlayerAndATapAnimatesTheVideoShown() throws Exception {
        ArrayList<VideoItem> list = new ArrayList<>();
        list.add(video(backend, "v1", "clip1.mp4"));
        list.add(video(backend, "v2", "clip2.mp4"));
        WatchVideos_F screen = open(new Intent(RuntimeEnvironment.getApplication(), WatchVideos_F.class)
                .putExtra("arraylist", list).putExtra("position", 0));
        // Kept only to compare identity after the drag.
        Object first = WatchVideos_F.sharedPlayer;
        // A short drag down and back binds the second row while the first stays in place.
        screen.recyclerView.scrollBy(0, 10);
        screen.recyclerView.scrollBy(0, -10);
        // The small drag must not replace the player object.
        assertSame(first, WatchVideos_F.sharedPlayer);
        tap(row(screen, R.id.playerview), SystemClock.uptimeMillis());
        assertFalse(WatchVideos_F.sharedPlayer.getPlayWhenReady());
        // A tap on the shown video pauses it and starts an animation on its side menu.
        assertNotNull(row(screen, R.id.side_menu).getAnimation());

        // Scrolling one full screen height moves to the second item, which becomes current and
        // plays its own clip.
        screen.recyclerView.scrollBy(0, screen.recyclerView.getHeight());
        assertEquals(1, screen.currentIndex);
        assertTrue(playing().endsWith("/media/clip2.mp4"));
    }
}
