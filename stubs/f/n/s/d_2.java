package f.n.s;

import org.json.JSONObject;

// Stand-in for GraphRequest.GraphJSONObjectCallback.
public interface d_2 {
    // onCompleted
    void a(JSONObject object);
}
