/*
 * Wraps the app's server calls for likes, follows, deletes, comments and views, plus small helpers
 * for the progress dialog, counts, files, the keyboard and images. Each call flattens key/value
 * pairs into a JSON body, posts it to API plus the endpoint name, and sorts the reply by its code
 * into a ResultCallback. The progress helpers share one static dialog, so showing a new one
 * dismisses the old one. The alias methods all reach the same three dialog methods.
 */
package app.pager;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import c.z.ApiHelper;

// The app's calls for likes, follows, views, comments and deletes, plus the small helpers beside them.
public class HttpUtils {
    /**
     * Prefix for every endpoint; callers append the endpoint name, which becomes the p parameter.
     */
    public static final String API = "https://backend.example/API/index.php?p=";

    // One progress dialog at a time; the screens name it loader, loading, progress or download dialog.
    static ProgressDialog dialog;

    public static void showProgressDialog(Context context, boolean cancelable, boolean cancelOutside) {
        // Closes any dialog still open, so an earlier dialog is never left showing without a
        // reference.
        dismissProgressDialog();
        dialog = new ProgressDialog(context);
        dialog.setMessage("Please wait...");
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelOutside);
        dialog.show();
    }

    public static void dismissProgressDialog() {
        try {
            if (dialog != null) dialog.dismiss();
        } catch (IllegalArgumentException e) {
            // its screen is gone already
        }
        // Cleared even if dismiss failed, so later calls never touch the dialog of a finished
        // screen.
        dialog = null;
    }

    public static void updateProgress(int percent) {
        // Does nothing when no dialog is showing; otherwise the message is replaced, e.g. 42 gives
        // "42%".
        if (dialog != null) dialog.setMessage(percent + "%");
    }

    public static void showLoader(Context c, boolean a, boolean b) { showProgressDialog(c, a, b); }
    public static void showLoadingDialog(Context c, boolean a, boolean b) { showProgressDialog(c, a, b); }
    public static void showProgress(Context c, boolean a, boolean b) { showProgressDialog(c, a, b); }
    public static void showDownloadDialog(Context c, boolean a, boolean b) { showProgressDialog(c, a, b); }
    public static void hideLoader() { dismissProgressDialog(); }
    public static void dismissLoadingDialog() { dismissProgressDialog(); }
    public static void hideProgress() { dismissProgressDialog(); }
    public static void dismissDownloadDialog() { dismissProgressDialog(); }
    public static void updateDownloadProgress(int percent) { updateProgress(percent); }
    public static void showProgress(int percent) { updateProgress(percent); }

    // 999 -> "999", 1250 -> "1.2K", 3400000 -> "3.4M" (tenths cut, not rounded).
    public static String formatCount(String count) {
        long n;
        try {
            // A null or non-numeric count throws here and is returned unchanged, e.g. "abc" stays
            // "abc". Surrounding spaces are trimmed first.
            n = Long.parseLong(count.trim());
        } catch (RuntimeException e) {
            return count;
        }
        // Values under 1000, negatives included, come back as plain numbers, e.g. " 007" becomes
        // "7".
        if (n < 1000) return String.valueOf(n);
        // The unit is picked by size: 1250 gives 1000, 3400000 gives 1000000, and anything from
        // 1000000000 up gives 1000000000.
        long unit = n < 1000000 ? 1000 : n < 1000000000 ? 1000000 : 1000000000;
        // Counts whole tenths of the unit: 1250 / 100 = 12, shown as "1.2K". For 1000 it gives 10,
        // and a zero tenth drops the decimal, so the result is "1K".
        long tenths = n / (unit / 10);
        return tenths / 10 + (tenths % 10 == 0 ? "" : "." + tenths % 10) + (unit == 1000 ? "K" : unit == 1000000 ? "M" : "B");
    }

    public static void likeVideo(Activity activity, String videoId, String action, ResultCallback callback) {
        // The liker's id comes from preferences, not from the caller; action is sent as given.
        post(activity, "likeDislikeVideo", new String[]{"fb_id", myId(activity), "video_id", videoId, "action", action}, callback, false);
    }

    public static void followUser(Activity activity, String myId, String otherUserId, String action, ResultCallback callback) {
        post(activity, "follow_users", new String[]{"fb_id", myId, "followed_fb_id", otherUserId, "status", action}, callback, false);
    }

    public static void deleteVideo(Activity activity, String videoId, ResultCallback callback) {
        post(activity, "DeleteVideo", new String[]{"fb_id", myId(activity), "video_id", videoId}, callback, false);
    }

    // Answers onListResult with the video's comments, the new one included.
    public static void addComment(Activity activity, String videoId, String comment, ResultCallback callback) {
        // The only call made in list mode, so only its reply's msg array reaches onListResult.
        post(activity, "postComment", new String[]{"fb_id", myId(activity), "video_id", videoId, "comment", comment}, callback, true);
    }

    public static void recordView(Activity activity, String videoId) {
        // No callback is passed, so the reply is dropped once it arrives.
        post(activity, "updateVideoView", new String[]{"fb_id", myId(activity), "id", videoId}, null, false);
    }

    static String myId(Context context) {
        return context.getSharedPreferences("pref_name", Context.MODE_PRIVATE).getString("u_id", "");
    }

    // Sends the pairs as JSON; code "200" -> onSuccess (or onListResult with msg's items), else onMessage(msg).
    static void post(Context context, String name, String[] pairs, ResultCallback callback, boolean list) {
        // pairs alternate key and value, so its length must be even. For example,
        // {"fb_id","7","video_id","3"} becomes {"fb_id":"7","video_id":"3"}.
        JSONObject params = new JSONObject();
        try {
            for (int i = 0; i < pairs.length; i += 2) params.put(pairs[i], pairs[i + 1]);
        } catch (JSONException e) {
            // Rethrown unchecked, so callers need no try block.
            throw new IllegalArgumentException(e);
        }
        ApiHelper.post(context, API + name, params, response -> {
            if (callback == null) return;
            try {
                JSONObject json = new JSONObject(response);
                // Any code other than "200", including a missing one, goes to onMessage with msg,
                // which may be empty.
                if (!json.optString("code").equals("200")) {
                    callback.onMessage(json.optString("msg"));
                } else if (list) {
                    ArrayList<JSONObject> items = new ArrayList<>();
                    JSONArray msg = json.getJSONArray("msg");
                    for (int i = 0; i < msg.length(); i++) items.add(msg.getJSONObject(i));
                    callback.onListResult(items);
                } else {
                    callback.onSuccess(response);
                }
            } catch (JSONException e) {
                // A reply that is not JSON, or a list reply without a msg array, is passed whole
                // to onMessage.
                callback.onMessage(response);
            }
        });
    }

    public static boolean isServiceRunning(Context context, Class<?> service) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches the service's fully qualified class name against every running service the
        // manager returns.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (service.getName().equals(info.service.getClassName())) return true;
        }
        return false;
    }

    // Deletes a file or a folder with everything in it.
    public static void deletePath(String path) {
        File file = new File(path);
        File[] children = file.listFiles();
        // Children go first because a folder must be empty before delete can remove it. listFiles
        // returns null for a plain file or a missing path, which ends the recursion.
        if (children != null) for (File child : children) deletePath(child.getPath());
        // A failed delete is not reported; a missing path is simply left as it is.
        file.delete();
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view, a new unattached view is used just to have something to ask for a
        // window token.
        if (view == null) view = new View(activity);
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static String encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Compressed as JPEG at quality 90; Base64.DEFAULT inserts line breaks into the text.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    public static void copyFile(File src, File dst) throws IOException {
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] b = new byte[8192];
            // Copies in 8 KB blocks until read reports no more bytes. An existing dst is
            // overwritten, and the try block closes both streams.
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        }
    }
}
