/*
 * Helpers for network state and toasts, plus startObserver, which keeps a screen told of
 * connectivity changes. Observers sit in a weak map keyed by screen, so starting again for the
 * same screen unregisters its old receiver first. Each receiver is registered on the application
 * context for CONNECTIVITY_ACTION broadcasts and keeps its own last state and dialog.
 */
package com.dordevex.dhakdhak;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.WeakHashMap;

public class Utils {
    // One observer per screen: a screen that starts it again replaces its old one.
    static final WeakHashMap<ConnectionInterface, BroadcastReceiver> observers = new WeakHashMap<>();

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as offline.
        return info != null && info.isConnected();
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    // Tells the screen the current state at once (on the main thread), then every change; while offline
    // a dialog stays up whose button hands itself to clikedDialog (the screen dismisses it once online).
    public static void startObserver(Activity activity, ConnectionInterface screen, Context context) {
        BroadcastReceiver old = observers.remove(screen);
        if (old != null) {
            try {
                activity.getApplicationContext().unregisterReceiver(old);
            } catch (IllegalArgumentException e) {
                // already gone
            }
        }
        BroadcastReceiver receiver = new BroadcastReceiver() {
            // Boxed so that null means no state seen yet, which makes the first onReceive always
            // report.
            Boolean connected;
            Dialog dialog;

            @Override
            public void onReceive(Context c, Intent intent) {
                boolean now = isNetworkConnected(context);
                // Broadcasts that bring no change are dropped, so the screen hears each transition
                // once: online, online, offline calls appConnected and then disconnected.
                if (connected != null && connected == now) return;
                connected = now;
                if (now) {
                    if (dialog != null) dialog.dismiss();
                    screen.appConnected();
                } else {
                    screen.disconnected();
                    // A finishing activity cannot show a dialog; disconnected has already been
                    // called by this point.
                    if (activity.isFinishing()) return;
                    AlertDialog d = new AlertDialog.Builder(activity).setMessage("No internet connection")
                            .setCancelable(false).setPositiveButton("Retry", null).create();
                    // getButton gives no button before the dialog is shown, hence the show
                    // listener. Replacing the default click listener keeps Retry from closing the
                    // dialog, leaving that to the screen.
                    d.setOnShowListener(x -> d.getButton(AlertDialog.BUTTON_POSITIVE)
                            .setOnClickListener(v -> screen.clikedDialog(d)));
                    d.show();
                    dialog = d;
                }
            }
        };
        observers.put(screen, receiver);
        activity.getApplicationContext().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Posted to the main looper so the first report and any dialog run on the UI thread; the
        // intent is null, which onReceive never reads.
        new Handler(Looper.getMainLooper()).post(() -> receiver.onReceive(context, null));
    }
}
