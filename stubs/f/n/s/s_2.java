package f.n.s;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import f.n.a;

// Stand-in for a Graph "me" request: answers with the signed-in Facebook user's id and those of the fields
// asked for that the local account has.
public class s_2 {
    final a token;
    final d_2 callback;
    Bundle parameters = new Bundle();

    s_2(a token, d_2 callback) {
        this.token = token;
        this.callback = callback;
    }

    // newMeRequest
    public static s_2 a(a token, d_2 callback) {
        return new s_2(token, callback);
    }

    // setParameters
    public void a(Bundle parameters) {
        this.parameters = parameters;
    }

    // executeAsync
    public void c() {
        JSONObject me = new JSONObject();
        try {
            me.put("id", token.getUserId());
            for (String field : parameters.getString("fields", "").split(",")) {
                if (com.facebook.login.s.account.has(field)) me.put(field, com.facebook.login.s.account.get(field));
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.a(me));
    }
}
