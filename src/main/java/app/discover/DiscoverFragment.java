package app.discover;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dordevex.dhakdhak.WatchVideos.WatchVideos_F;

import java.util.ArrayList;

import app.feed.VideoItem;
import app.hashtag.UserSearchActivity;
import app.menu.base.BaseFragment;
import app.pager.AppConstants;

/**
 * The Discover page: the user search, and the videos the feed has loaded, one line each; a tap opens
 * them in the watch screen at that video.
 */
public class DiscoverFragment extends BaseFragment {
    public ListView videoList;
    public ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        // ARGB with alpha FF, so the page is opaque white.
        page.setBackgroundColor(0xFFFFFFFF);
        Button search = new Button(getContext());
        search.setText("Search users");
        search.setOnClickListener(v -> startActivity(new Intent(getActivity(), UserSearchActivity.class)));
        page.addView(search);
        videoList = new ListView(getContext());
        page.addView(videoList);
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        videoList.setAdapter(adapter);
        videoList.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(getActivity(), WatchVideos_F.class);
            // position indexes feedVideos, so it must still be in the order it had when the rows
            // were filled.
            intent.putExtra("arraylist", new ArrayList<>(AppConstants.feedVideos));
            intent.putExtra("position", position);
            startActivity(intent);
        });
        return page;
    }

    @Override
    public void onResume() {
        super.onResume();
        showVideos();
    }

    // The menu's pager shows its pages without resuming them again, so the list is refilled each time it shows.
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // adapter is null until onCreateView has run.
        if (isVisibleToUser && adapter != null) showVideos();
    }

    public void showVideos() {
        adapter.clear();
        // With no feed the list stays empty, since it was cleared first.
        if (AppConstants.feedVideos == null) return;
        for (VideoItem item : AppConstants.feedVideos) {
            adapter.add(item.username + "  " + item.description);
        }
    }
}
