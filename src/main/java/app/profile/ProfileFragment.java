/*
 * Shows a user's page. load sets the title from the user_name argument, then posts user_id to the
 * server. From the first entry of the reply's msg it takes the server's name for the title and
 * hands the user's videos to showVideos. When the fragment is destroyed it calls back with an
 * empty bundle.
 */
package app.profile;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.base.tag.TagFragment;
import app.pager.BundleCallback;
import c.z.ApiHelper;

// A user's page (argument user_id): the user's name and videos from the server; closing it tells
// the caller, which then refreshes what it shows.
public class ProfileFragment extends TagFragment {
    /**
     * Must not be null, because onDestroy calls it without a check.
     */
    public BundleCallback callback;

    public ProfileFragment(BundleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void load() {
        titleText.setText(getArguments().getString("user_name", ""));
        ApiHelper.post(getContext(), "https://videoapp.example/API/index.php?p=showMyAllVideos", params("fb_id", getArguments().getString("user_id")), response -> {
            try {
                JSONObject profile = new JSONObject(response).getJSONArray("msg").getJSONObject(0);
                JSONObject user = profile.getJSONObject("user_info");
                // The reply can arrive after the view is gone, so the title is set only while a
                // view exists.
                if (getView() != null) titleText.setText(user.optString("first_name") + " " + user.optString("last_name"));
                showVideos(profile.getJSONArray("user_videos"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after super so the caller learns that the page closed; the bundle carries
        // nothing.
        callback.onResult(new Bundle());
    }
}
