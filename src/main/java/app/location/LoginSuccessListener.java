/*
 * Turns a successful task into onResult(true) on the optional LocationClient.Callback; with no
 * callback the success is dropped.
 */
package app.location;

import com.google.android.gms.tasks.OnSuccessListener;

import f.r.b.e.j.f_2;

public final class LoginSuccessListener implements OnSuccessListener<Object> {


    @Override
    public void onSuccess(Object result) {
        // Throws ClassCastException if the task result is not an f_2.
        f_2 task = (f_2) result;
        if (callback != null) {
            callback.onResult(true);
        }
    }

    public final LocationClient.Callback callback;

    public LoginSuccessListener(LocationClient.Callback loginCallback) {
        this.callback = loginCallback;
    }
}
