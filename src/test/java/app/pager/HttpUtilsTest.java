/*
 * Robolectric tests run HttpUtils calls against a local Backend server seeded by
 * ApiHelperTest.startBackend, then check both which callback fired and what the server now stores.
 * Each request reports through the shared callback into the answer array, and ApiHelperTest.await
 * polls answer[0] while idling the main looper. A test that makes a second call must reset
 * answer[0] to null first, or await returns at once. setUp keeps u1 as the signed-in user id in
 * the "pref_name" preferences before any call.
 */
package app.pager;

import static c.z.ApiHelperTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import backend.Backend;
import c.z.ApiHelperTest;
import c.z.ApiHelper;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {
    Backend backend;
    Activity activity;
    // [0] = which callback ran, [1] = its argument
    Object[] answer = new Object[2];

    /**
     * onMessage stores the text before the tag, so by the time await sees answer[0] set, the
     * message in answer[1] is already there.
     */
    ResultCallback callback = new ResultCallback() {
        @Override
        public void onMessage(String message) {
            answer[1] = message;
            answer[0] = "message";
        }

        @Override
        public void onSuccess(String response) {
            answer[0] = "success";
        }

        @Override
        public void onListResult(ArrayList items) {
            answer[0] = "list";
        }
    };

    @Before
    public void setUp() throws Exception {
        backend = ApiHelperTest.startBackend();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.getSharedPreferences("pref_name", Context.MODE_PRIVATE).edit().putString("u_id", "u1").commit();
    }

    @After
    public void stop() {
        // Clearing the property keeps later tests from sending requests to this server once it is
        // stopped.
        System.clearProperty(ApiHelper.BACKEND_PROPERTY);
        backend.stop();
    }

    @Test
    public void formatsCounts() {
        assertEquals("999", HttpUtils.formatCount("999"));
        assertEquals("1K", HttpUtils.formatCount("1000"));
        // 1299 gives 1.2K rather than 1.3K, so the fraction is cut to one digit instead of being
        // rounded.
        assertEquals("1.2K", HttpUtils.formatCount("1299"));
        assertEquals("3.4M", HttpUtils.formatCount("3400000"));
    }

    @Test
    public void likeIsStoredForTheSignedInUser() throws Exception {
        HttpUtils.likeVideo(activity, "v1", "1", callback);
        await(answer);
        assertEquals("success", answer[0]);
        assertTrue(backend.likes.contains("u1|v1"));
    }

    @Test
    public void followAndUnfollow() throws Exception {
        HttpUtils.followUser(activity, "u2", "u1", "1", callback);
        await(answer);
        assertEquals("success", answer[0]);
        assertTrue(backend.follows.contains("u2|u1"));

        answer[0] = null;
        HttpUtils.followUser(activity, "u2", "u1", "0", callback);
        await(answer);
        assertFalse(backend.follows.contains("u2|u1"));
    }

    @Test
    public void deleteRemovesTheVideoAndAnUnknownOneIsReported() throws Exception {
        HttpUtils.deleteVideo(activity, "v1", callback);
        await(answer);
        assertEquals("success", answer[0]);
        assertFalse(backend.videos.containsKey("v1"));
        // The seed has u2 liking v1, so this checks that deleting a video also drops its likes.
        assertFalse(backend.likes.contains("u2|v1"));

        answer[0] = null;
        // The second delete finds no video and is answered through onMessage, not onSuccess.
        HttpUtils.deleteVideo(activity, "v1", callback);
        await(answer);
        assertEquals("message", answer[0]);
        assertEquals("Video not found", answer[1]);
    }
}
