/*
 * Keeps the post screen's hashtag suggestions in one list shared with its adapter and posts the
 * typed keyword to the searchHashtags endpoint. handleText rebuilds that list from a reply's text
 * and swaps the suggestion views with the who-can-view row.
 */
package app.hashtag;

import android.view.View;

import com.dordevex.dhakdhak.R;
import com.dordevex.dhakdhak.Video_Recording.Post_Video_A;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.pager.HttpUtils;
import c.z.ApiHelper;

/**
 * Hashtag suggestions on the post screen: asks the server for tags like the typed one and shows
 * them in place of the who-can-view row.
 */
public class HashtagController {
    public final Post_Video_A activity;
    public final ArrayList<Hashtag> hashtags = new ArrayList<>();
    public final HashtagAdapter adapter;

    public HashtagController(Post_Video_A activity) {
        this.activity = activity;
        // Picking a suggestion goes to HashtagSelectListener, which is given the post screen
        // itself.
        adapter = new HashtagAdapter(activity, hashtags, new HashtagSelectListener(activity));
    }

    public void search(String keyword) {
        JSONObject params = new JSONObject();
        try {
            params.put("keyword", keyword);
        } catch (Exception ignored) {
        }
        ApiHelper.post(activity, HttpUtils.API + "searchHashtags", params, new ForwardingTextListener(this));
    }

    // Response {"code":"200","msg":[{"name":"tag"}, ...]}
    public void handleText(String text) {
        // Cleared first so an earlier keyword's tags never mix in. A reply that fails to parse
        // leaves only the tags read before the failure, possibly none.
        hashtags.clear();
        try {
            JSONArray msg = new JSONObject(text).getJSONArray("msg");
            for (int i = 0; i < msg.length(); i++) {
                Hashtag hashtag = new Hashtag();
                hashtag.tag = msg.getJSONObject(i).getString("name");
                hashtags.add(hashtag);
            }
        } catch (Exception ignored) {
        }
        adapter.notifyDataSetChanged();
        // With at least one tag, the list and the gradient button show and the who-can-view row
        // and the plain hashtag button hide; with none it is the other way round.
        boolean found = !hashtags.isEmpty();
        activity.findViewById(R.id.hashtag_layout).setVisibility(found ? View.VISIBLE : View.GONE);
        activity.findViewById(R.id.hashtag_btn_withgrad).setVisibility(found ? View.VISIBLE : View.GONE);
        activity.findViewById(R.id.linear_who_can_view).setVisibility(found ? View.GONE : View.VISIBLE);
        activity.findViewById(R.id.hashtag_btn).setVisibility(found ? View.GONE : View.VISIBLE);
    }
}
