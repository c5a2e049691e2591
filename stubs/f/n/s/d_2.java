package f.n.s;

import org.json.JSONObject;

// Stand-in for GraphRequest.GraphJSONObjectCallback; the app's callback leaves it as is.
public interface d_2 {
    // onCompleted
    default void a(JSONObject object) {
    }
}
