/*
 * Loads a user's followers or following list from the server and lets the viewer follow, unfollow
 * or open each row's profile. onCreate reads the list type and the viewer's id, wires the adapter
 * to the shared users list and posts the request. showUsers fills that list when the response
 * arrives and notifies the adapter. A follow tap changes the row's followStatus only after the
 * server confirms it, and a row tap stacks a ProfileFragment over the list.
 */
package app.following;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordevex.dhakdhak.R;
import com.dordevex.dhakdhak.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.pager.AppConstants;
import app.pager.HttpUtils;
import app.pager.ResultCallback;
import app.profile.ProfileFragment;
import androidx.appcompat.app.AppCompatActivity;
import c.z.ApiHelper;

/**
 * Followers or following (extra "type") of a user (extra "user_id"): a row opens the profile, the
 * button follows or unfollows.
 */
public class FollowersActivity extends AppCompatActivity implements FollowListClickHandler {
    /**
     * Must be in the intent, because it is compared with equals without a null check. "following"
     * picks the Following title and the get_followings endpoint; any other value picks the
     * followers ones.
     */
    public String listType;
    public String myId;
    /**
     * Shared by reference with the adapter, so it is filled in place and then announced with
     * notifyDataSetChanged.
     */
    public ArrayList<FollowingUser> users = new ArrayList<>();
    public FollowingAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_followers);
        listType = getIntent().getStringExtra("type");
        // The viewer's own id, empty if nobody is signed in; it goes to the server as my_fb_id and
        // hides the follow button on the viewer's own row.
        myId = getSharedPreferences("pref_name", Context.MODE_PRIVATE).getString("u_id", "");
        ((TextView) findViewById(R.id.title_txt)).setText(listType.equals("following") ? "Following" : "Followers");
        RecyclerView list = findViewById(R.id.recylerview);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FollowingAdapter(this, listType, users, this);
        list.setAdapter(adapter);
        findViewById(R.id.Goback).setOnClickListener(v -> onBackPressed());
        JSONObject params = new JSONObject();
        try {
            params.put("fb_id", getIntent().getStringExtra("user_id"));
            params.put("my_fb_id", myId);
        } catch (Exception ignored) {
        }
        ApiHelper.post(this, HttpUtils.API + (listType.equals("following") ? "get_followings" : "get_followers"), params, this::showUsers);
    }

    // Response {"code":"200","msg":[{"fb_id","first_name","last_name","profile_pic","follow"}, ...]}
    public void showUsers(String response) {
        try {
            JSONArray msg = new JSONObject(response).getJSONArray("msg");
            // Rows are appended, not replaced, so the list is meant to load once per activity. A
            // row without fb_id throws, which ends the loop but keeps the rows read so far and
            // still reaches the notify below.
            for (int i = 0; i < msg.length(); i++) {
                JSONObject o = msg.getJSONObject(i);
                FollowingUser user = new FollowingUser();
                user.userId = o.getString("fb_id");
                user.firstName = o.optString("first_name");
                user.lastName = o.optString("last_name");
                // Picasso takes no empty path; null shows the placeholder.
                user.imageUrl = o.optString("profile_pic").isEmpty() ? null : o.optString("profile_pic");
                // A missing follow flag counts as "0", not following, so the button offers to
                // follow.
                user.followStatus = o.optString("follow", "0");
                user.showAction = !user.userId.equals(myId);
                users.add(user);
            }
        } catch (Exception e) {
            Log.d(AppConstants.TAG, e.toString());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUserClick(View view, int position, FollowingUser user) {
        if (view.getId() == R.id.action_txt) {
            // Toggle: "0" becomes "1" (follow), and any other status becomes "0" (unfollow). The
            // same value is stored on success, so the next tap reverses it.
            String action = user.followStatus.equals("0") ? "1" : "0";
            HttpUtils.followUser(this, myId, user.userId, action, new ResultCallback() {
                @Override
                public void onMessage(String message) {
                    Utils.showToast(FollowersActivity.this, message);
                }

                @Override
                public void onSuccess(String response) {
                    user.followStatus = action;
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onListResult(ArrayList items) {
                }
            });
            return;
        }
        // Any tap outside the follow button opens the profile. The callback is empty, so closing
        // the profile refreshes nothing here, and the back stack lets back close the profile
        // before the activity.
        ProfileFragment profile = new ProfileFragment(bundle -> {
        });
        Bundle args = new Bundle();
        args.putString("user_id", user.userId);
        args.putString("user_name", user.firstName + " " + user.lastName);
        profile.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.follow_container, profile).addToBackStack(null).commit();
    }
}
