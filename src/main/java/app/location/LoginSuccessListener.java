package app.location;

import f.r.b.e.j.f_2;
import f.r.b.e.o.g_2;

public final class LoginSuccessListener implements g_2 {


    @Override
    public void onSuccess(Object result) {
        // The result is cast but never read; any successful result reports a login of true to the
        // callback.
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
