/*
 * Drives the video-making screens against the backend from AppRun: timed recording with a chosen
 * sound, the end-time sheet, filter preview, duets, gallery import, posting, drafts, slow motion
 * and sound favourites. Each test signs in as u1 and points VideoCamera at a seed clip. It then
 * clicks views, runs the main looper, and follows the chain of screens by reading each started
 * intent and building the next activity from it. Output files in the app's files directory are
 * checked by parsing their MP4 track boxes through tracks().
 */
package com.dordevex.dhakdhak.Video_Recording;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dordevex.dhakdhak.Main_Menu.MainMenuActivity;
import com.dordevex.dhakdhak.Services.UploadServiceDuet;
import com.dordevex.dhakdhak.Video_Recording.GallerySelectedVideo.GallerySelectedVideo_A;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.Collections;

import app.feed.VideoItem;

import app.video.editor.filters.FilterType;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.MediaHeaderBox;
import com.coremedia.iso.boxes.TrackBox;
import com.dordevex.dhakdhak.AppRun;
import com.dordevex.dhakdhak.R;
import com.dordevex.dhakdhak.SoundLists.SoundList_Main_A;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.camera.VideoCamera;
import app.hashtag.TimeRangeFragment;
import app.menu.MainMenuFragment;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class RecordingJobsTest {
    /**
     * Stopped after every test in stop(); the favourites test also reads its favSounds set
     * directly.
     */
    Backend backend;

    @Before
    public void start() throws Exception {
        backend = AppRun.backend();
        AppRun.signIn("u1");
        // Set before any recorder is built, so every recorded segment in these tests comes from
        // this seed clip.
        System.setProperty(VideoCamera.SOURCE_PROPERTY, "stubs/backend/seed/clip1.mp4");
    }

    @After
    public void stop() {
        backend.stop();
    }

    // Runs the main looper until the activity starts the next screen (background merges post back to it).
    static Intent nextStarted(Activity activity) throws InterruptedException {
        // Polls up to 100 times at 50 ms, about five seconds in all. Sleeping gives background
        // merge threads time to finish, and idling runs the callbacks they post to the main
        // looper. Returns null if no activity was started in that time.
        for (int i = 0; i < 100; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return null;
    }

    /**
     * Clicks record and advances the main looper's clock by ms, so timers scheduled on it fire as
     * if that much time had passed. Tests that want a closed segment click the same button again
     * afterwards.
     */
    static void record(Activity activity, int ms) {
        activity.findViewById(R.id.record_image).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    // handler -> duration in seconds
    static Map<String, Double> tracks(String path) throws Exception {
        // Keys are MP4 handler types, read by the tests as "vide" for video and "soun" for sound.
        // A second track of the same type overwrites the first.
        Map<String, Double> out = new HashMap<>();
        try (IsoFile file = new IsoFile(path)) {
            for (TrackBox t : file.getMovieBox().getBoxes(TrackBox.class)) {
                MediaHeaderBox mdhd = t.getMediaBox().getMediaHeaderBox();
                // The media header gives duration in timescale units, so dividing gives seconds;
                // for example 60000 at timescale 30000 is 2.0.
                out.put(t.getMediaBox().getHandlerBox().getHandlerType(), (double) mdhd.getDuration() / mdhd.getTimescale());
            }
        }
        return out;
    }

    @Test
    public void recordsSegmentsWithTheTimerAndPutsTheSoundUnderThem() throws Exception {
        Video_Recoder_A recorder = Robolectric.buildActivity(Video_Recoder_A.class).setup().get();
        recorder.soundText.performClick();
        Intent pickSound = shadowOf(recorder).getNextStartedActivity();
        // The picker is built from the intent the recorder started, so its result can be passed
        // back for that same request below.
        SoundList_Main_A sounds = Robolectric.buildActivity(SoundList_Main_A.class, pickSound).setup().get();
        AppRun.settle();
        ListView discover = (ListView) sounds.pagerAdapter.fragments.get(0).getView();
        discover.performItemClick(null, 0, 0);
        // The picker may need several settle rounds before it finishes. The loop stops as soon as
        // it does, and gives up after 40 rounds.
        for (int i = 0; i < 40 && !sounds.isFinishing(); i++) AppRun.settle();
        // Delivers the picker's result intent as an OK result, as the system would when the picker
        // closes.
        shadowOf(recorder).receiveResult(pickSound, Activity.RESULT_OK, shadowOf(sounds).getResultIntent());
        assertEquals("Morning tone", recorder.soundText.getText().toString());

        record(recorder, 600);
        recorder.findViewById(R.id.record_image).performClick();
        // One 600 ms segment gives progress 600, so the bar counts milliseconds of recording.
        assertEquals(600, recorder.progressBar.getProgress());
        // the end-time sheet: "Start" records on until the chosen end
        recorder.findViewById(R.id.time_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is added under an empty tag, which is how both sheet tests look it up.
        TimeRangeFragment sheet = (TimeRangeFragment) recorder.getSupportFragmentManager().findFragmentByTag("");
        // a right pin dragged below the recorded second goes back to it
        sheet.rangeBar.b(0f, 0f);
        assertEquals("1s/30s", sheet.rangeText.getText().toString());
        sheet.rootView.findViewById(R.id.start_recording_layout).performClick();
        // Start records on to the one-second end. From 600 ms that is 400 ms more, which opens a
        // second segment and brings progress to 1000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(2, recorder.videoPaths.size());
        assertEquals(1000, recorder.progressBar.getProgress());

        recorder.findViewById(R.id.done).performClick();
        // The merge runs off the main thread, so the preview intent is awaited with nextStarted
        // rather than read at once.
        Intent preview = nextStarted(recorder);
        assertEquals(Preview_Video_A.class.getName(), preview.getComponent().getClassName());
        Map<String, Double> merged = tracks(recorder.getFilesDir() + "/output2.mp4");
        // output2.mp4 is the merged result. Its sound track must last as long as its video within
        // 0.1 s, not as long as the chosen sound.
        assertEquals(merged.get("vide"), merged.get("soun"), 0.1);
        // Checks that the preview can be set up from the intent the recorder handed it.
        Robolectric.buildActivity(Preview_Video_A.class, preview).setup();
    }

    @Test
    public void theEndTimeSheetRecreatedWithTheScreenClosesOnStart() throws Exception {
        ActivityController<Video_Recoder_A> controller = Robolectric.buildActivity(Video_Recoder_A.class).setup();
        controller.get().findViewById(R.id.time_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() destroys and rebuilds the activity as on a configuration change. The sheet
        // found below is therefore the instance the fragment manager restored, not the one opened
        // above.
        Video_Recoder_A recorder = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        TimeRangeFragment sheet = (TimeRangeFragment) recorder.getSupportFragmentManager().findFragmentByTag("");
        sheet.rootView.findViewById(R.id.start_recording_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Start on the restored sheet must remove it from the fragment manager.
        assertNull(recorder.getSupportFragmentManager().findFragmentByTag(""));
    }

    @Test
    public void previewRendersTheFilterFromTheSlowedOrReversedClip() throws Exception {
        // A bare activity, used only for its files directory, which is where the preview's clip
        // files are read and written.
        Activity app = Robolectric.buildActivity(Activity.class).get();
        File clip1 = new File("stubs/backend/seed/clip1.mp4"), clip2 = new File("stubs/backend/seed/clip2.mp4");
        File filtered = new File(app.getFilesDir(), "output-filtered.mp4");
        Files.copy(clip1.toPath(), new File(app.getFilesDir(), "output2.mp4").toPath());
        // Two passes: slow motion at half speed, then reverse.
        for (Intent intent : new Intent[]{new Intent().putExtra("isSlow", true).putExtra("slowMotion", 0.5), new Intent().putExtra("rewind", true)}) {
            // output-filtered.mp4 is reset to clip1 on each pass, so what is found there at the
            // end was written during this pass.
            Files.copy(clip1.toPath(), filtered.toPath(), StandardCopyOption.REPLACE_EXISTING);
            // the slowed clip is output-filtered.mp4 itself, the reversed one reversedVideo.mp4
            File played = intent.getBooleanExtra("isSlow", false) ? filtered : new File(app.getFilesDir(), "reversedVideo.mp4");
            // The clip the preview plays gets clip2, unlike clip1 in output2.mp4. A filtered
            // output byte-equal to clip2 therefore shows the filter was rendered from the played
            // clip.
            Files.copy(clip2.toPath(), played.toPath(), StandardCopyOption.REPLACE_EXISTING);
            Preview_Video_A preview = Robolectric.buildActivity(Preview_Video_A.class, intent).setup().get();
            row(preview.findViewById(R.id.recylerview), 2).performClick();
            preview.findViewById(R.id.next_btn).performClick();
            assertNotNull(nextStarted(preview));
            assertArrayEquals(Files.readAllBytes(clip2.toPath()), Files.readAllBytes(filtered.toPath()));
        }
    }

    /**
     * RecyclerView only creates view holders during layout, so the list is measured and laid out
     * at 1080 by 1920 first. A position whose row falls outside that area has no holder, and the
     * lookup returns null.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void hasVideo(Activity activity, String path) {
        // Robolectric's retriever returns no metadata unless some is registered. This marks the
        // file as having video; files not registered report none, which
        // duetLeavesOutSegmentsWithoutVideo relies on.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(activity, Uri.fromFile(new File(path))), MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
    }

    @Test
    public void duetRecordsBesideTheVideoAndJoinsTheSegments() throws Exception {
        VideoItem item = new VideoItem();
        item.videoId = "v2";
        File original = new File(RuntimeEnvironment.getApplication().getFilesDir(), "v2");
        // clip2 is stored under the item's id as the original video to record beside.
        Files.copy(new File("stubs/backend/seed/clip2.mp4").toPath(), original.toPath());
        Video_Recorder_Duet duet = Robolectric.buildActivity(Video_Recorder_Duet.class, new Intent().putExtra("data", item)).setup().get();
        record(duet, 700);
        duet.findViewById(R.id.record_image).performClick();
        record(duet, 500);
        duet.findViewById(R.id.record_image).performClick();
        // Every segment is marked as having video, so none is left out of the join.
        for (String path : duet.videoPaths) hasVideo(duet, path);
        duet.findViewById(R.id.done).performClick();

        Intent preview = nextStarted(duet);
        assertEquals(Preview_Video_A.class.getName(), preview.getComponent().getClassName());
        assertEquals("v2", preview.getStringExtra("video_id"));
        Map<String, Double> joined = tracks(duet.getFilesDir() + "/output2.mp4");
        // The 700 ms and 500 ms segments join to a 1.2 s video track.
        assertEquals(1.2, joined.get("vide"), 0.1);
        assertTrue(joined.containsKey("soun"));
    }

    @Test
    public void previewAppliesTheTappedFilterAndNextGoesOnToThePostScreen() throws Exception {
        Activity app = Robolectric.buildActivity(Activity.class).get();
        Files.copy(new File("stubs/backend/seed/clip1.mp4").toPath(), new File(app.getFilesDir(), "output2.mp4").toPath());
        Preview_Video_A preview = Robolectric.buildActivity(Preview_Video_A.class, new Intent().putExtra("video_id", "v1")).setup().get();
        RecyclerView filters = preview.findViewById(R.id.recylerview);
        // One filter row per FilterType value.
        assertEquals(FilterType.values().length, filters.getAdapter().getItemCount());
        row(filters, 2).performClick();
        assertEquals(2, Preview_Video_A.currentFilterIndex);
        assertNotNull(preview.playerView.filter);

        preview.findViewById(R.id.next_btn).performClick();
        Intent instructions = nextStarted(preview);
        assertEquals(VideoInstructions.class.getName(), instructions.getComponent().getClassName());
        // Only the lengths of the two files are compared here; the preview's source is clip1,
        // copied in as output2.mp4.
        assertEquals(new File(preview.getFilesDir(), "output2.mp4").length(), new File(preview.getFilesDir(), "output-filtered.mp4").length());
        VideoInstructions gotIt = Robolectric.buildActivity(VideoInstructions.class, instructions).setup().get();
        gotIt.findViewById(R.id.btn_got_it).performClick();
        Intent post = shadowOf(gotIt).getNextStartedActivity();
        assertEquals(Post_Video_A.class.getName(), post.getComponent().getClassName());
        // The video id given to the preview must reach the post screen through the instructions
        // screen.
        assertEquals("v1", post.getStringExtra("video_id"));
    }

    @Test
    public void postsWithHashtagAndPrivacyAndTheFeedShowsTheUploadBanner() throws Exception {
        Activity app = Robolectric.buildActivity(Activity.class).get();
        // The post screen is given clip1 as output-filtered.mp4.
        Files.copy(new File("stubs/backend/seed/clip1.mp4").toPath(), new File(app.getFilesDir(), "output-filtered.mp4").toPath());
        Post_Video_A post = Robolectric.buildActivity(Post_Video_A.class, new Intent()).setup().get();
        post.captionEdit.setText("Sunrise #mor");
        AppRun.settle();
        RecyclerView tags = post.findViewById(R.id.hashtag_recyclerview);
        assertEquals(View.VISIBLE, post.findViewById(R.id.hashtag_layout).getVisibility());
        row(tags, 0).performClick();
        // Typing "#mor" and settling brings up the suggestions. Tapping row 0 replaces the partial
        // tag with the full one followed by a space.
        assertEquals("Sunrise #morning ", post.captionEdit.getText().toString());
        post.findViewById(R.id.linear_who_can_view).performClick();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the who-can-view chooser is expected to be Friends.
        chooser.getListView().performItemClick(null, 1, 1);
        assertEquals("Friends", post.choiceText.getText().toString());

        post.findViewById(R.id.post_btn).performClick();
        // Posting starts the upload service and then the feed, and both intents are read from the
        // post screen's shadow.
        Intent upload = shadowOf(post).getNextStartedService();
        assertEquals(UploadServiceDuet.class.getName(), upload.getComponent().getClassName());
        Intent feed = shadowOf(post).getNextStartedActivity();
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class, feed).setup().get();
        AppRun.settle();
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = upload.getComponent();
        // Listing the upload service as running in the shadow activity manager, then starting it,
        // is the setup under which the feed's upload banner is asserted visible.
        shadowOf((ActivityManager) menu.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        // Creates the service and delivers its intent with flags 0 and start id 1.
        Robolectric.buildService(UploadServiceDuet.class, upload).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.upload_video_layout).getVisibility());
        AppRun.settle();
        assertEquals("Video uploaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void draftsSavedFromThePostScreenOutliveTheRecordTabAndPlayOrAreDeleted() throws Exception {
        Activity app = Robolectric.buildActivity(Activity.class).get();
        Files.copy(new File("stubs/backend/seed/clip1.mp4").toPath(), new File(app.getFilesDir(), "output-filtered.mp4").toPath());
        for (int i = 0; i < 2; i++) {
            // Each pass builds a fresh post screen and saves one draft, then runs the looper one
            // second before the next pass.
            Robolectric.buildActivity(Post_Video_A.class, new Intent()).setup().get().findViewById(R.id.draft_btn).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        // Choosing the dhakdhak item in the static bottom navigation is what starts the recorder,
        // whose intent is then read from the menu's shadow.
        MainMenuFragment.bottomNavigation.setSelectedItemId(R.id.dhakdhak);
        Video_Recoder_A recorder = Robolectric.buildActivity(Video_Recoder_A.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        recorder.findViewById(R.id.drafts_btn).performClick();
        DraftVideos drafts = Robolectric.buildActivity(DraftVideos.class, shadowOf(recorder).getNextStartedActivity()).setup().get();
        RecyclerView list = drafts.findViewById(R.id.recylerview);
        assertEquals(2, list.getAdapter().getItemCount());
        String deleted = drafts.drafts.get(0).filePath;
        row(list, 0).findViewById(R.id.cross_btn).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        // The cross on a row removes it from the list and deletes its file.
        assertTrue(!new File(deleted).exists());

        row(list, 0).performClick();
        Intent preview = shadowOf(drafts).getNextStartedActivity();
        assertEquals(drafts.drafts.get(0).filePath, preview.getStringExtra("draft_file"));
        // Tapping the remaining draft passes its path as draft_file, and output2.mp4 ends up the
        // same length as that draft.
        assertEquals(new File(preview.getStringExtra("draft_file")).length(), new File(drafts.getFilesDir(), "output2.mp4").length());
    }

    @Test
    public void galleryVideoIsRemuxedAndGoesToPreview() throws Exception {
        Video_Recoder_A recorder = Robolectric.buildActivity(Video_Recoder_A.class).setup().get();
        recorder.findViewById(R.id.upload_layout).performClick();
        Intent pick = shadowOf(recorder).getNextStartedActivity();
        // The gallery pick returns the clip as a file URI. The recorder then starts the import
        // screen with a path in video_path.
        shadowOf(recorder).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("stubs/backend/seed/clip2.mp4").getAbsoluteFile())));
        Intent gallery = shadowOf(recorder).getNextStartedActivity();
        // Registered before the importer is built, so its check for a video track sees one.
        hasVideo(recorder, gallery.getStringExtra("video_path"));
        GallerySelectedVideo_A importer = Robolectric.buildActivity(GallerySelectedVideo_A.class, gallery).setup().get();

        Intent preview = nextStarted(importer);
        assertEquals(Preview_Video_A.class.getName(), preview.getComponent().getClassName());
        Map<String, Double> remuxed = tracks(importer.getFilesDir() + "/output2.mp4");
        assertEquals(2.0, remuxed.get("vide"), 0.1);
        // Both tracks of the remuxed output must last 2.0 s within 0.1 s.
        assertEquals(2.0, remuxed.get("soun"), 0.1);
    }

    // A recorder with the seed's sound chosen, as the sound screen hands it back.
    static Video_Recoder_A recorderWithSound() throws Exception {
        Video_Recoder_A recorder = Robolectric.buildActivity(Video_Recoder_A.class).setup().get();
        // The sound is placed where the simulated result will point.
        File sound = new File(recorder.getFilesDir(), "SelectedAudio.aac");
        Files.copy(new File("stubs/backend/seed/sound1.aac").toPath(), sound.toPath());
        recorder.soundText.performClick();
        // Simulates the picker's answer with only sound_path, without building the sound list
        // screen.
        shadowOf(recorder).receiveResult(shadowOf(recorder).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("sound_path", sound.getPath()));
        return recorder;
    }

    @Test
    public void recordingUnderASecondKeepsEverySampleInTheMerge() throws Exception {
        Video_Recoder_A recorder = recorderWithSound();
        // A single 700 ms segment, under one second.
        record(recorder, 700);
        recorder.findViewById(R.id.done).performClick();
        assertNotNull(nextStarted(recorder));
        // every track's samples are placed in the file (a chunk table that lists none leaves it unplayable)
        try (IsoFile file = new IsoFile(recorder.getFilesDir() + "/output2.mp4")) {
            for (TrackBox t : file.getMovieBox().getBoxes(TrackBox.class))
                assertTrue(t.getSampleTableBox().getChunkOffsetBox().getChunkOffsets().length > 0);
        }
    }

    @Test
    public void slowMotionDoublesTheVideoAndCutsTheSoundToIt() throws Exception {
        Video_Recoder_A recorder = recorderWithSound();
        recorder.slowCheck.setChecked(true);
        // With slow motion on, 1000 ms of recording must give a 2.0 s video track in
        // output-filtered.mp4. The sound track must match that within 0.1 s.
        record(recorder, 1000);
        recorder.findViewById(R.id.done).performClick();
        Intent preview = nextStarted(recorder);
        assertTrue(preview.getBooleanExtra("isSlow", false));
        Map<String, Double> slow = tracks(recorder.getFilesDir() + "/output-filtered.mp4");
        assertEquals(2.0, slow.get("vide"), 0.1);
        assertEquals(slow.get("vide"), slow.get("soun"), 0.1);
    }

    @Test
    public void duetLeavesOutSegmentsWithoutVideo() throws Exception {
        VideoItem item = new VideoItem();
        item.videoId = "v1";
        Video_Recorder_Duet duet = Robolectric.buildActivity(Video_Recorder_Duet.class, new Intent().putExtra("data", item)).setup().get();
        record(duet, 1000);
        duet.findViewById(R.id.record_image).performClick();
        record(duet, 1500);
        duet.findViewById(R.id.record_image).performClick();
        // Only the second segment is registered as having video. The 1000 ms first one is left
        // out, so the joined video lasts 1.5 s.
        hasVideo(duet, duet.videoPaths.get(1));
        duet.findViewById(R.id.done).performClick();
        assertNotNull(nextStarted(duet));
        assertEquals(1.5, tracks(duet.getFilesDir() + "/output2.mp4").get("vide"), 0.1);
    }

    @Test
    public void aDuetMergeThatFailsClosesTheDialogAndSaysSo() throws Exception {
        VideoItem item = new VideoItem();
        item.videoId = "v1";
        Video_Recorder_Duet duet = Robolectric.buildActivity(Video_Recorder_Duet.class, new Intent().putExtra("data", item)).setup().get();
        File unreadable = new File(duet.getFilesDir(), "duet0.mp4");
        // 4000 zero bytes do not parse as MP4. Because hasVideo marks the file as video, it is
        // still joined, so the merge is expected to fail.
        Files.write(unreadable.toPath(), new byte[4000]);
        duet.videoPaths.add(unreadable.getPath());
        hasVideo(duet, unreadable.getPath());
        duet.findViewById(R.id.done).performClick();
        // Polls up to 100 times at 50 ms until any toast appears, since the failure is reported
        // from the background merge.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Try Again", ShadowToast.getTextOfLatestToast());
        // Besides the toast, the progress dialog must no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // A long press on a Discover row, then the tab shown.
    static ListView favouriteThenShow(SoundList_Main_A sounds, int tab) throws Exception {
        // Starts on Discover, so every call long-presses the same first row.
        sounds.viewPager.setCurrentItem(0);
        AppRun.settle();
        ListView discover = (ListView) sounds.pagerAdapter.fragments.get(0).getView();
        assertEquals("Morning tone", discover.getItemAtPosition(0));
        // Calls the long-press listener directly on row 0. A second call on the same row undoes
        // the first.
        discover.getOnItemLongClickListener().onItemLongClick(discover, null, 0, 0);
        AppRun.settle();
        // Switching tab and settling lets the chosen tab load its list.
        sounds.viewPager.setCurrentItem(tab);
        AppRun.settle();
        return (ListView) sounds.pagerAdapter.fragments.get(tab).getView();
    }

    @Test
    public void aDiscoverSoundMarkedFavouriteIsListedInMyFavoritesUntilUnmarked() throws Exception {
        SoundList_Main_A sounds = Robolectric.buildActivity(SoundList_Main_A.class).setup().get();
        assertEquals("My Favorites", sounds.tabLayout.getTabAt(1).getText().toString());
        ListView favourites = favouriteThenShow(sounds, 1);
        // The backend records the favourite as user and sound ids joined by "|", here u1 and s1.
        assertTrue(backend.favSounds.contains("u1|s1"));
        assertEquals(1, favourites.getCount());
        assertEquals("Morning tone", favourites.getItemAtPosition(0));
        // A second call on the same row unmarks s1, leaving My Favorites empty.
        assertEquals(0, favouriteThenShow(sounds, 1).getCount());
    }
}
