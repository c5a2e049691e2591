package app.pager;

import java.util.ArrayList;

// Answer of an HttpUtils call: onSuccess when the server did it, onMessage with its message
// otherwise, onListResult with the new list where the call returns one (comments).
public interface ResultCallback {
    void onMessage(String message);

    void onSuccess(String response);

    /**
     * HttpUtils fills this raw list with one JSONObject per msg entry.
     */
    void onListResult(ArrayList items);
}
