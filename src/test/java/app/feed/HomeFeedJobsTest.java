/*
 * Robolectric tests that drive the home feed inside MainMenuActivity against the Backend from
 * AppRun.backend(), which is started before each test and stopped after it. Each test builds the
 * screen, performs an action, calls AppRun.settle(), and then checks HomeFragment's fields, the
 * Backend's recorded likes and login days, AppConstants.feedVideos, preferences or the activity
 * started next. Together they cover paging, refresh and the following tab, the offline cache and
 * its daily purge, the buttons of a feed row, touch gestures, and the upload banner, refer button
 * and invite link.
 */
package app.feed;

import static com.dordevex.dhakdhak.database.AppDatabaseTest.offMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.dordevex.dhakdhak.Accounts.Login_A;
import com.dordevex.dhakdhak.AppRun;
import com.dordevex.dhakdhak.Main_Menu.MainMenuActivity;
import com.dordevex.dhakdhak.R;
import com.dordevex.dhakdhak.ReferAndEarn.ReferActivity;
import com.dordevex.dhakdhak.Services.UploadServiceDuet;
import com.dordevex.dhakdhak.SoundLists.VideoSound_A;
import com.dordevex.dhakdhak.database.MyWorker;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.Executors;

import app.comment.CommentFragment;
import app.hashtag.HashtagFragment;
import app.pager.AppConstants;
import app.profile.ProfileFragment;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class HomeFeedJobsTest {
    /**
     * A fresh instance for each test, from start(), stopped again in stop().
     */
    Backend backend;
    /**
     * The Robolectric application, used for system services, preferences, broadcasts and the files
     * folder.
     */
    Context app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        backend = AppRun.backend();
    }

    @After
    public void stop() {
        backend.stop();
    }

    static HomeFragment launch(Intent intent) throws Exception {
        // setup() takes the activity through create, start, resume and visible before the feed is
        // read.
        return home(Robolectric.buildActivity(MainMenuActivity.class, intent).setup());
    }

    static HomeFragment home(ActivityController<MainMenuActivity> screen) throws Exception {
        AppRun.settle();
        // The first page of the main menu's pager is the home feed, taken from the adapter's
        // fragmentCache.
        return (HomeFragment) screen.get().mainMenuFragment.pagerAdapter.fragmentCache.get(0);
    }

    static View item(HomeFragment home) {
        // The row laid out at the feed's current position; null if that position is not on screen.
        return home.layoutManager.findViewByPosition(home.currentPosition);
    }

    // A tap (down, up 50 ms later) at the given time; taps 150 ms apart make a double tap.
    static void tap(View view, long t) {
        // Both events carry t as their down time, so the view sees them as one gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void feedPagesPlaysRefreshesAndShowsTheEmptyState() throws Exception {
        // Clones v1's JSON as v3 to v8, each with its own id; together with v1 and v2 the backend
        // then holds eight videos, more than the first page of six.
        for (int i = 3; i <= 8; i++) backend.videos.put("v" + i, new JSONObject(backend.videos.get("v1").toString()).put("id", "v" + i));
        AppRun.signIn("u1");
        HomeFragment home = launch(new Intent());
        assertEquals(6, home.videoAdapter.getItemCount());
        assertEquals(0, home.currentPosition);
        assertTrue(home.feedPlayer.i());

        // Jumping to the last loaded row and then nudging by one pixel makes the list report a
        // scroll, after which the remaining two arrive: 6 + 2 = 8.
        home.videoList.scrollToPosition(5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.videoList.smoothScrollBy(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.settle();
        assertEquals(8, home.videoAdapter.getItemCount());

        // SwipeRefreshLayout has no getter for its listener, so it is read from the private
        // mListener field and called as a pull would call it.
        Field refresh = SwipeRefreshLayout.class.getDeclaredField("mListener");
        refresh.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) refresh.get(home.swipeRefresh)).onRefresh();
        AppRun.settle();
        // After a refresh the feed holds only the first page again: six videos.
        assertEquals(6, AppConstants.feedVideos.size());

        home.followingButton.performClick();
        AppRun.settle();
        // The following tab has nothing to show for u1, so the empty layout appears.
        assertEquals(View.VISIBLE, home.noDataLayout.getVisibility());
        home.exploreButton.performClick();
        AppRun.settle();
        // Back on explore, the empty layout is hidden and the first page is shown again.
        assertEquals(View.GONE, home.noDataLayout.getVisibility());
        assertEquals(6, home.videoAdapter.getItemCount());
    }

    @Test
    public void offlineFeedShowsKeptVideosAndTheDailyWorkPurgesThem() throws Exception {
        HomeFragment online = launch(new Intent());
        // Loading online stores the two videos in the local table, which is read through offMain.
        assertEquals(2, offMain(((app.data.HomeDao) online.database.homeGetSetDao())::getAll).size());

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the next launch take the offline path.
        shadowOf(cm).setActiveNetworkInfo(null);
        HomeFragment offline = launch(new Intent());
        assertEquals(2, offline.videoAdapter.getItemCount());
        // The kept videos are shown, with v2 first.
        assertEquals("v2", offline.videoAdapter.items.get(0).videoId);
        // The daily work the feed enqueued, run as WorkManager runs it (it may have run already).
        WorkInfo work = WorkManager.getInstance(app).getWorkInfosByTag("deleteVideos").get().get(0);
        // The WorkSpec is looked up on a separate single-thread executor, off the main looper.
        WorkSpec spec = Executors.newSingleThreadExecutor().submit(() ->
                WorkManagerImpl.getInstance(app).getWorkDatabase().workSpecDao().getWorkSpec(work.getId().toString())).get();
        // 86400000 ms is 24 hours: the work repeats daily.
        assertEquals(86400000, spec.intervalDuration);
        // Built by hand from the enqueued work's id, input and tags, with zero counts and
        // Runnable::run as its executor, so doWork can be called directly.
        MyWorker worker = new MyWorker(app, new WorkerParameters(work.getId(), spec.input, work.getTags(), new WorkerParameters.RuntimeExtras(),
                0, 0, Runnable::run, null, null, null, null, null));
        offMain(worker::doWork);
        // After the work runs, the local table is empty.
        assertTrue(offMain(((app.data.HomeDao) offline.database.homeGetSetDao())::getAll).isEmpty());
    }

    @Test
    public void itemActionsReachTheServerAndTheirScreens() throws Exception {
        AppRun.signIn("u1");
        HomeFragment home = launch(new Intent());
        MainMenuActivity activity = (MainMenuActivity) home.getActivity();
        // The first row is v2, so the like is stored as "u1|v2" and its count in feedVideos
        // becomes "1".
        item(home).findViewById(R.id.like_layout).performClick();
        AppRun.settle();
        assertTrue(backend.likes.contains("u1|v2"));
        assertEquals("1", AppConstants.feedVideos.get(0).likeCount);

        item(home).findViewById(R.id.comment_layout).performClick();
        AppRun.settle();
        // The comment sheet takes the menu's content container; back pops it before the next
        // check.
        CommentFragment comments = (CommentFragment) activity.getSupportFragmentManager().findFragmentById(R.id.MainMenuFragment);
        comments.messageEdit.setText("Nice");
        comments.getView().findViewById(R.id.send_btn).performClick();
        AppRun.settle();
        assertEquals("1", AppConstants.feedVideos.get(0).commentCount);
        activity.onBackPressed();
        AppRun.settle();

        // The username opens ProfileFragment in the same container.
        item(home).findViewById(R.id.username).performClick();
        AppRun.settle();
        Fragment profile = activity.getSupportFragmentManager().findFragmentById(R.id.MainMenuFragment);
        assertTrue(profile instanceof ProfileFragment);
        activity.onBackPressed();
        AppRun.settle();

        TextView caption = item(home).findViewById(R.id.desc_txt);
        ((Spannable) caption.getText()).getSpans(0, caption.length(), ClickableSpan.class)[0].onClick(caption);
        AppRun.settle();
        Fragment tag = activity.getSupportFragmentManager().findFragmentById(R.id.MainMenuFragment);
        assertTrue(tag instanceof HashtagFragment);
        assertEquals("evening", tag.getArguments().getString("tag"));
        activity.onBackPressed();
        AppRun.settle();

        // The three permissions are granted before the sound tap, and the activity that tap starts
        // is read from the shadow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        item(home).findViewById(R.id.sound_image_layout).performClick();
        Intent sound = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoSound_A.class.getName(), sound.getComponent().getClassName());
        assertEquals("v2", ((VideoItem) sound.getSerializableExtra("data")).videoId);
    }

    @Test
    public void tapPausesAndResumesDoubleTapLikesAndLongPressSavesTheVideo() throws Exception {
        AppRun.signIn("u1");
        ActivityController<MainMenuActivity> screen = Robolectric.buildActivity(MainMenuActivity.class, new Intent()).setup();
        HomeFragment home = home(screen);
        // Leaving the screen pauses the video and coming back plays it again.
        screen.pause();
        assertFalse(home.feedPlayer.i());
        screen.resume();
        assertTrue(home.feedPlayer.i());

        // The next item is bound as it scrolls into view; the tap still slides the played item's panels.
        home.videoList.scrollBy(0, 1);
        View player = item(home).findViewById(R.id.playerview);
        tap(player, SystemClock.uptimeMillis());
        assertFalse(home.feedPlayer.i());
        // The single tap starts a 1700 ms animation on the row's side_menu.
        assertEquals(1700, item(home).findViewById(R.id.side_menu).getAnimation().getDuration());
        // A second of idle time puts the next tap outside the double-tap window, so it counts as a
        // new single tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(player, SystemClock.uptimeMillis());
        assertTrue(home.feedPlayer.i());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        long t = SystemClock.uptimeMillis();
        tap(player, t);
        tap(player, t + 150);
        // The double tap stores the like "u1|v2" with the backend.
        AppRun.settle();
        assertTrue(home.feedPlayer.i());
        assertTrue(backend.likes.contains("u1|v2"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        t = SystemClock.uptimeMillis();
        // Only a down event: holding it past the long-press timeout plus 200 ms opens the options
        // dialog, whose first item is then clicked to save the video.
        player.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 0, 0);
        // Saving finishes later, so settle is repeated up to ten times until filesDir/v2 appears.
        for (int i = 0; i < 10 && !new File(app.getFilesDir(), "v2").exists(); i++) AppRun.settle();
        assertTrue(new File(app.getFilesDir(), "v2").length() > 0);
    }

    @Test
    public void uploadBannerReferButtonAndInviteLink() throws Exception {
        AppRun.signIn("u1");
        String link = "https://share.example/6SuK?user_id=u2";
        // The invite link is passed URL-encoded in the "link" query parameter of a VIEW intent,
        // and its user_id, u2, ends up stored as referral_fb_id.
        HomeFragment home = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://dhakdhak.example/?link=" + Uri.encode(link))));
        assertEquals("u2", app.getSharedPreferences("pref_name", 0).getString("referral_fb_id", null));
        // The launch also records one login day with the backend.
        assertEquals(1, backend.loginDays.size());

        ActivityManager.RunningServiceInfo upload = new ActivityManager.RunningServiceInfo();
        upload.service = new android.content.ComponentName(app, UploadServiceDuet.class);
        // The shadow ActivityManager lists UploadServiceDuet as running, so the "uploadVideo"
        // broadcast shows the upload banner; with no services listed, the same broadcast hides it.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(upload));
        app.sendBroadcast(new Intent("uploadVideo"));
        AppRun.settle();
        assertEquals(View.VISIBLE, home.uploadLayout.getVisibility());
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.emptyList());
        app.sendBroadcast(new Intent("uploadVideo"));
        AppRun.settle();
        assertEquals(View.GONE, home.uploadLayout.getVisibility());

        home.rootView.findViewById(R.id.refer).performClick();
        assertEquals(ReferActivity.class.getName(), shadowOf(home.getActivity()).getNextStartedActivity().getComponent().getClassName());
        // commit() writes synchronously, so the next click already sees is_login as false and
        // opens Login_A instead of ReferActivity.
        app.getSharedPreferences("pref_name", 0).edit().putBoolean("is_login", false).commit();
        home.rootView.findViewById(R.id.refer).performClick();
        assertEquals(Login_A.class.getName(), shadowOf(home.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }
}
