package c.z;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.pager.ResponseCallback;

// The app's API helper, with the downloader's start-up call that was merged into the same class.
public class ApiHelper {
    // Set to e.g. http://127.0.0.1:8080 to send the app's API calls to the backend stand-in on this machine.
    public static final String BACKEND_PROPERTY = "dhakdhak.backend";

    // POSTs params as JSON to url and hands the raw response body to callback on the main thread
    // ("" when the server cannot be reached).
    public static void post(Context context, String url, JSONObject params, ResponseCallback callback) {
        String base = System.getProperty(BACKEND_PROPERTY);
        // Only the scheme and host (with any port) are swapped for base; the path and query of url
        // stay.
        String target = base == null ? url : url.replaceFirst("^https?://[^/]+", base);
        new Thread(() -> {
            String body = "";
            try {
                HttpURLConnection con = (HttpURLConnection) new URL(target).openConnection();
                con.setRequestMethod("POST");
                con.setDoOutput(true);
                con.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = con.getOutputStream()) {
                    out.write(params.toString().getBytes(StandardCharsets.UTF_8));
                }
                // Codes of 400 and above are read from the error stream, so the callback still
                // gets the server's error body. That stream can be null, hence the check.
                InputStream in = con.getResponseCode() < 400 ? con.getInputStream() : con.getErrorStream();
                if (in != null) {
                    ByteArrayOutputStream buf = new ByteArrayOutputStream();
                    byte[] b = new byte[8192];
                    for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
                    in.close();
                    body = buf.toString("UTF-8");
                }
            } catch (IOException e) {
                Log.e("API", target, e);
            }
            String answer = body;
            // The callback runs exactly once, on the main thread, including after a failure.
            new Handler(Looper.getMainLooper()).post(() -> callback.onResponse(answer));
        }).start();
    }

    // PRDownloader.initialize: the downloader stand-in (f.l) needs no set-up.
    public static void initializeDownloader(Context context) {
    }
}
