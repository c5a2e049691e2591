package common.context;

import android.content.Context;

import app.pager.AppConstants;

// Keeps the application context for code that has none at hand; the Application hands it over at start-up.
public class ContextProvider {
    /**
     * Null until init runs.
     */
    static Context context;

    public static Context getContext() {
        return context;
    }

    // Also points AppConstants at this app: its three names for the "pref_name" preferences, the signed-in
    // user and the paths in its files folder.
    public static void init(Context app) {
        // The application context, so that no activity is held after it ends.
        context = app.getApplicationContext();
        AppConstants.prefs = AppConstants.preferences = AppConstants.sharedPreferences =
                context.getSharedPreferences("pref_name", Context.MODE_PRIVATE);
        // Null for a user who has not signed in.
        AppConstants.userId = AppConstants.prefs.getString("u_id", null);
        AppConstants.userName = AppConstants.prefs.getString("u_name", null);
        AppConstants.userPic = AppConstants.prefs.getString("u_pic", null);
        // Every path ends in "/" so names can be appended directly, as in files + "temp/".
        String files = context.getFilesDir() + "/";
        AppConstants.storagePath = AppConstants.downloadFolder = files;
        AppConstants.recordingTempPath = files + "temp/";
        AppConstants.recordingOutputPath = files + "output/";
        AppConstants.outputFilePath = files + "output.mp4";
        AppConstants.secondaryOutputPath = files + "output2.mp4";
    }
}
