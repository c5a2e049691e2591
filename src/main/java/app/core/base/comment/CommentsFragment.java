/*
 * Shows the comments of one video. onCreateView requests them with the video_id argument and draws
 * each as a TextView row through showComments. The send button passes the typed text to
 * HttpUtils.addComment with this fragment as the ResultCallback. When onListResult gets the new
 * list, it clears the box, redraws the rows and hands the count to the listener.
 */
package app.core.base.comment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dordevex.dhakdhak.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.core.base.pager.VideoInfoListener;
import app.pager.HttpUtils;
import app.pager.ResultCallback;
import c.z.ApiHelper;

// The comments page of one video (arguments video_id, user_id): its comments from the server and a
// box to add one; every new list tells the listener the new count.
public class CommentsFragment extends Fragment implements ResultCallback {
    /**
     * The count passed in is shown until the server's list arrives and replaces it with the list
     * size.
     */
    public int commentCount;
    public VideoInfoListener listener;
    public TextView countText;
    public LinearLayout commentsList;
    public EditText messageEdit;

    public CommentsFragment(int commentCount, VideoInfoListener listener) {
        this.commentCount = commentCount;
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comment, container, false);
        countText = view.findViewById(R.id.comment_count);
        commentsList = view.findViewById(R.id.comments_list);
        messageEdit = view.findViewById(R.id.message_edit);
        countText.setText(commentCount + " comments");
        view.findViewById(R.id.Goback).setOnClickListener(v -> getActivity().onBackPressed());
        view.findViewById(R.id.send_btn).setOnClickListener(v -> {
            // An empty box is ignored, but whitespace-only text is sent, since the length is
            // checked without trimming.
            if (messageEdit.getText().length() > 0) HttpUtils.addComment(getActivity(), videoId(), messageEdit.getText().toString(), this);
        });
        JSONObject params = new JSONObject();
        try {
            params.put("video_id", videoId());
        } catch (JSONException e) {
            // JSONException is checked, so it is rethrown unchecked to keep the lambda-free setup
            // simple.
            throw new IllegalArgumentException(e);
        }
        ApiHelper.post(getContext(), "https://videoapp.example/API/index.php?p=showVideoComments", params, response -> {
            try {
                // The answer must hold a msg array. Any parse error is printed, and the page keeps
                // the count from the constructor with no rows.
                JSONArray msg = new JSONObject(response).getJSONArray("msg");
                ArrayList<JSONObject> items = new ArrayList<>();
                for (int i = 0; i < msg.length(); i++) items.add(msg.getJSONObject(i));
                showComments(items);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        return view;
    }

    public String videoId() {
        return getArguments().getString("video_id");
    }

    public void showComments(ArrayList items) {
        // The answer may come after the page was closed.
        if (getView() == null) return;
        // Existing rows are removed first, so each call replaces the list instead of appending to
        // it.
        commentsList.removeAllViews();
        for (Object item : items) {
            JSONObject comment = (JSONObject) item;
            JSONObject user = comment.optJSONObject("user_info");
            TextView row = new TextView(getContext());
            row.setPadding(16, 16, 16, 16);
            // For example, first_name "A" and comment "hi" give "A: hi". Without user_info, only
            // "hi" is shown.
            row.setText((user == null ? "" : user.optString("first_name") + ": ") + comment.optString("comment"));
            commentsList.addView(row);
        }
        countText.setText(items.size() + " comments");
    }

    @Override
    public void onListResult(ArrayList items) {
        messageEdit.setText(null);
        showComments(items);
        // The count goes out as a decimal string, e.g. 3 items give "3".
        listener.updateCommentCount("" + items.size());
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onSuccess(String response) {
    }
}
