/*
 * Reacts to a failed location-settings check by the status code inside the ApiException. Code 6
 * shows the system's resolution dialog through the host LocationClient's appContext, which must
 * then be an Activity. Code 8502 logs a message and toasts it. Every other code is ignored.
 */
package app.location;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnFailureListener;

import f.r.b.e.a.u.b.f1;

public final class LocationSettingsFailureListener implements OnFailureListener {

    @Override
    public final void onFailure(Exception exception) {
        // Every failure passed in must be an ApiException; any other exception type makes this
        // cast throw ClassCastException.
        ApiException apiException = (ApiException) exception;
        int statusCode = apiException.getStatus().getStatusCode();
        switch (statusCode) {
            case 6:
                try {
                    // Let the user fix the location settings through the resolution dialog
                    ResolvableApiException resolvable = (ResolvableApiException) exception;
                    // Context has no startIntentSenderForResult, so appContext is cast to
                    // Activity; the cast fails if it holds an application or service context.
                    Activity activity = (Activity) host.appContext;
                    Status status = resolvable.getStatus();
                    if (status.hasResolution()) {
                        PendingIntent resolution = status.getResolution();
                        f1.a(resolution);
                        // Request code 101 is what the activity's onActivityResult receives once
                        // the user answers the dialog.
                        activity.startIntentSenderForResult(resolution.getIntentSender(), 101, null, 0, 0, 0);
                    }
                } catch (IntentSender.SendIntentException sendEx) {
                    Log.i("ContentValues", "PendingIntent unable to execute request.");
                }
                break;
            case 8502:
                String msg = "Location settings are inadequate, and cannot be fixed here. Fix in ic_sett.";
                Log.e("ContentValues", msg);
                Toast.makeText(host.appContext, (CharSequence) msg, Toast.LENGTH_LONG).show();
                break;
        }

    }
    public final LocationClient host;

    public LocationSettingsFailureListener(LocationClient host) {
        this.host = host;
    }
}
