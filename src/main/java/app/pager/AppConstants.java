package app.pager;

import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import app.feed.VideoItem;

// App-wide state. The three preference fields are the one "pref_name" file under the names the screens
// use, and the paths point into the app's files folder; common.context.ContextProvider sets them at start-up.
public class AppConstants {
    public static SharedPreferences prefs, preferences, sharedPreferences;
    public static String storagePath, downloadFolder, recordingTempPath, recordingOutputPath, outputFilePath, secondaryOutputPath;

    public static ArrayList<VideoItem> feedVideos = new ArrayList<>();
    public static String[] cachedVideos;
    /**
     * recordingTime starts at 30 and savedPosition at 0.
     */
    public static int savedPosition, recordingTime = 30;
    public static String currentScreen, userId, userName, userPic;
    /**
     * All three names start with the same text. Assigning tag later does not change TAG or logTag.
     */
    public static String tag = "DhakDhak", TAG = tag, logTag = tag;
    public static boolean isLoginUpdated, isUserUpdated, isSessionUpdated, isAccountUpdated;
    // Its text is both the time shown in the inbox and the key the inbox is sorted by.
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
}
