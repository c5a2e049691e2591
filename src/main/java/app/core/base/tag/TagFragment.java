/*
 * Lists the videos of one hashtag. load reads the tag argument, sets the title and posts the tag
 * to the server. showVideos turns the msg array into VideoItems through parseVideos and adds one
 * tappable row per video. A tap starts WatchVideos_F with the whole list and the tapped position,
 * so the watch screen opens at that video.
 */
package app.core.base.tag;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dordevex.dhakdhak.R;
import com.dordevex.dhakdhak.WatchVideos.WatchVideos_F;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.feed.VideoItem;
import c.z.ApiHelper;

// The videos page of a #tag (argument "tag"): the server's videos that carry it; a tap opens the
// watch screen on that list.
public class TagFragment extends Fragment {
    public TextView titleText;
    public LinearLayout videosList;
    /**
     * The field is replaced by each parseVideos result, and the row click lambdas read it when
     * tapped, so they pass the latest list.
     */
    public ArrayList<VideoItem> videos = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tag, container, false);
        titleText = view.findViewById(R.id.title_txt);
        view.findViewById(R.id.Goback).setOnClickListener(v -> getActivity().onBackPressed());
        videosList = view.findViewById(R.id.videos_list);
        // load runs after titleText and videosList are found, because it writes the title and its
        // answer adds rows.
        load();
        return view;
    }

    public void load() {
        String tag = getArguments().getString("tag");
        titleText.setText("#" + tag);
        // The body is the one-key object {"tag": tag}, so a tag of dance is sent as that string
        // without the leading #.
        ApiHelper.post(getContext(), "https://videoapp.example/API/index.php?p=SearchByHashTag", params("tag", tag), response -> {
            try {
                // A malformed answer is printed, and the page shows the title with no rows.
                showVideos(new JSONObject(response).getJSONArray("msg"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Builds a one-key JSON body. The checked JSONException is rethrown unchecked so callers need
     * no try block.
     */
    public static JSONObject params(String key, String value) {
        try {
            return new JSONObject().put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void showVideos(JSONArray msg) throws JSONException {
        // The answer may come after the page was closed.
        if (getView() == null) return;
        // If parseVideos throws, no rows are added, and the exception reaches load's catch.
        videos = parseVideos(getContext(), msg);
        // Rows are added to whatever videosList already holds, since nothing removes earlier rows.
        for (int i = 0; i < videos.size(); i++) {
            TextView row = new TextView(getContext());
            row.setPadding(16, 24, 16, 24);
            row.setText(videos.get(i).description);
            // The loop index is copied because the lambda needs an effectively final value for the
            // tapped position.
            int position = i;
            row.setOnClickListener(v -> startActivity(new Intent(getContext(), WatchVideos_F.class)
                    .putExtra("arraylist", videos).putExtra("position", position)));
            videosList.addView(row);
        }
        // The "No videos" row is added only when the server returned an empty array.
        if (videos.isEmpty()) {
            TextView empty = new TextView(getContext());
            empty.setText("No videos");
            videosList.addView(empty);
        }
    }

    // The server's videos, read under the same keys as the watch screen reads them.
    public static ArrayList<VideoItem> parseVideos(Context context, JSONArray msg) throws JSONException {
        ArrayList<VideoItem> list = new ArrayList<>();
        for (int i = 0; i < msg.length(); i++) {
            JSONObject object = msg.getJSONObject(i);
            // user_info, sound and count are read with getJSONObject, so one entry missing any of
            // them throws and stops the whole list.
            JSONObject user = object.getJSONObject("user_info");
            JSONObject sound = object.getJSONObject("sound");
            JSONObject count = object.getJSONObject("count");
            VideoItem item = new VideoItem();
            item.userId = object.optString("");
            item.username = user.optString("username");
            // Missing fields fall back to defaults: the first name to the app name string, the
            // last name to "User", and the picture to the text "null".
            item.firstName = user.optString("first_name", context.getString(R.string.app_name));
            item.lastName = user.optString("last_name", "User");
            item.profilePic = user.optString("profile_pic", "null");
            item.verified = user.optString("verified");
            item.soundId = sound.optString("");
            item.soundName = sound.optString("sound_name");
            // audio_path must be a nested object inside sound, or the whole parse throws.
            item.audioPath = sound.getJSONObject("audio_path").optString("");
            item.likeCount = count.optString("like_count");
            // The count fields stay strings exactly as the server sent them.
            item.commentCount = count.optString("video_comment_count");
            item.viewCount = count.optString("view");
            item.shareCount = count.optString("share");
            item.videoId = object.optString("");
            item.liked = object.optString("liked");
            item.allowDuet = object.optString("allow_duet");
            item.allowComments = object.optString("allow_comments");
            item.isFollow = object.optString("is_follow");
            item.videoUrl = object.optString("video");
            item.description = object.optString("description");
            item.thumbnail = object.optString("thum");
            item.createdAt = object.optString("created");
            list.add(item);
        }
        return list;
    }
}
