package app.pager;

// Receives the raw response body of an API call (c.z.ApiHelper.post), on the main thread.
public interface ResponseCallback {
    /**
     * The body is given as received. It may not be JSON, so parse it with care.
     */
    void onResponse(String response);
}
