/*
 * Starts the local Backend server from a seed written to a temporary file and points ApiHelper at
 * it through a system property, then checks that a posted request comes back with the server's
 * answer. startBackend and await are static so HttpUtilsTest can reuse them. A test here must set
 * the backend field, because stop uses it.
 */
package c.z;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class ApiHelperTest {
    Backend backend;

    // Starts the stand-in with a seed and points the app's hosts at it.
    public static Backend startBackend() throws Exception {
        File seed = File.createTempFile("seed", ".json");
        // The seed holds users u1 (Ana) and u2, video v1 posted by u1, and a like of v1 by u2,
        // which the test below relies on.
        Files.write(seed.toPath(), ("{\"users\":[{\"fb_id\":\"u1\",\"first_name\":\"Ana\"},{\"fb_id\":\"u2\",\"first_name\":\"Bo\"}],"
                + "\"videos\":[{\"id\":\"v1\",\"fb_id\":\"u1\",\"video\":\"v1.mp4\",\"description\":\"#fun\"}],"
                + "\"likes\":[[\"u2\",\"v1\"]]}").getBytes());
        Backend backend = Backend.start(0, seed);
        System.setProperty(ApiHelper.BACKEND_PROPERTY, backend.base);
        return backend;
    }

    // Runs the main looper until the answer has come back from the server thread.
    public static void await(Object[] answer) throws InterruptedException {
        // Polls at most 500 times with 10 ms sleeps, about 5 seconds of waiting. On timeout it
        // returns quietly and leaves the assertions to fail.
        for (int i = 0; i < 500 && answer[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @After
    public void stop() {
        System.clearProperty(ApiHelper.BACKEND_PROPERTY);
        backend.stop();
    }

    @Test
    public void postsToTheBackendAndHandsBackItsAnswer() throws Exception {
        backend = startBackend();
        String[] answer = new String[1];
        ApiHelper.post(RuntimeEnvironment.getApplication(), "https://feedapp.example/API/index.php?p=showAllVideosNew",
                new JSONObject().put("fb_id", "u2").put("type", "related").put("offset", 0), r -> answer[0] = r);
        await(answer);

        JSONObject video = new JSONObject(answer[0]).getJSONArray("msg").getJSONObject(0);
        assertEquals("v1", video.getString(""));
        // liked is 1 because the requester, u2, likes v1 in the seed; the video path comes back as
        // a full address under the server's /media/.
        assertEquals("1", video.getString("liked"));
        assertEquals("Ana", video.getJSONObject("user_info").getString("first_name"));
        assertEquals(backend.base + "/media/v1.mp4", video.getString("video"));
    }
}
