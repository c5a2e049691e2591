package app.location;

import f.r.b.e.j.f_2;
import f.r.b.e.o.g_2;

public final class LoginSuccessListener<TResult> implements g_2 {


    @Override
    public void onSuccess(Object result) {
        // The result is cast but never read; any successful result reports a login of true to the
        // callback.
        f_2 task = (f_2) result;
        if (callback != null) {
            callback.onLoginResult(true);
        }
    }

    public final LocationClient.LoginCallback callback;

    public LoginSuccessListener(LocationClient.LoginCallback loginCallback) {
        this.callback = loginCallback;
    }
}
