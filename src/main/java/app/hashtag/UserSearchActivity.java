/*
 * Searches users by keyword and lists them, with each search replacing the last results. The
 * keyboard action in the search box calls search, and the server reply goes to showUsers, which
 * refills the list shared with the adapter. The adapter reports taps back through onItemClick,
 * which stacks the chosen user's profile over the results.
 */
package app.hashtag;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordevex.dhakdhak.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.feed2.UserItem;
import app.pager.AppConstants;
import app.pager.HttpUtils;
import app.profile.ProfileFragment;
import androidx.appcompat.app.AppCompatActivity;
import c.z.ApiHelper;

/**
 * Users matching the typed words (search of type "users"): a row opens the profile.
 */
public class UserSearchActivity extends AppCompatActivity implements HashtagClickListener {
    /**
     * Shared by reference with the adapter, and cleared and refilled in place.
     */
    public ArrayList<UserItem> users = new ArrayList<>();
    public UserListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_search);
        RecyclerView list = findViewById(R.id.recylerview);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UserListAdapter(this, users, this);
        list.setAdapter(adapter);
        findViewById(R.id.Goback).setOnClickListener(v -> onBackPressed());
        ((EditText) findViewById(R.id.search_edit)).setOnEditorActionListener((v, actionId, event) -> {
            search(v.getText().toString());
            return true;
        });
    }

    public void search(String keyword) {
        JSONObject params = new JSONObject();
        try {
            // The searcher's own id, empty when nobody is signed in.
            params.put("fb_id", getSharedPreferences("pref_name", Context.MODE_PRIVATE).getString("u_id", ""));
            params.put("type", "users");
            params.put("keyword", keyword);
        } catch (Exception ignored) {
        }
        ApiHelper.post(this, HttpUtils.API + "search", params, this::showUsers);
    }

    // Response {"code":"200","msg":[{"fb_id","first_name","last_name","profile_pic","followers_count","videos_count"}, ...]}
    public void showUsers(String response) {
        // Cleared before parsing, so a new search drops the old results even when the reply is
        // bad. A row without fb_id ends the loop and keeps the rows read before it.
        users.clear();
        try {
            JSONArray msg = new JSONObject(response).getJSONArray("msg");
            for (int i = 0; i < msg.length(); i++) {
                JSONObject o = msg.getJSONObject(i);
                UserItem user = new UserItem();
                user.userId = o.getString("fb_id");
                user.firstName = o.optString("first_name");
                user.lastName = o.optString("last_name");
                user.profilePicUrl = o.optString("profile_pic");
                // The counts go into description and coverUrl as UserItem defines them, with "0"
                // when a count is absent.
                user.description = o.optString("followers_count", "0");
                user.coverUrl = o.optString("videos_count", "0");
                users.add(user);
            }
        } catch (Exception e) {
            Log.d(AppConstants.TAG, e.toString());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position, Object item) {
        // The adapter is expected to pass a UserItem; anything else fails this cast.
        UserItem user = (UserItem) item;
        ProfileFragment profile = new ProfileFragment(bundle -> {
        });
        Bundle args = new Bundle();
        args.putString("user_id", user.userId);
        args.putString("user_name", user.firstName + " " + user.lastName);
        profile.setArguments(args);
        // Added over search_container and put on the back stack, so back returns to the results as
        // they were. The empty callback means closing the profile refreshes nothing.
        getSupportFragmentManager().beginTransaction().add(R.id.search_container, profile).addToBackStack(null).commit();
    }
}
