package app.pager;

// Receives the raw response body of an API call (c.z.w.a), on the main thread.
public interface ResponseCallback {
    void onResponse(String response);
}
