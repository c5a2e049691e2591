package app.pager;

import android.os.Bundle;

// Result of a sheet or page that closes, e.g. {"action": "save"} from the share sheet.
public interface BundleCallback {
    /**
     * The bundle may be empty, as ProfileFragment sends on close, so read keys with defaults.
     */
    void onResult(Bundle bundle);
}
