package app.share;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordevex.dhakdhak.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.feed.VideoItem;
import app.pager.BundleCallback;

// The share sheet of a video (arguments video_id, user_id, data = the VideoItem): the apps that
// take a share (the video's link, which opens the watch screen), WhatsApp with the video itself, and the
// actions save, duet, delete (the server takes it for the uploader only) and report, which go back to
// the caller as {"action": ...}; sharing gives back "share".
public class ShareFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    public String videoId;
    public BundleCallback callback;
    public Context context;
    public Uri videoUri;
    public VideoItem item;

    public ShareFragment(String videoId, BundleCallback callback) {
        this.videoId = videoId;
        this.callback = callback;
    }

    // The app list's listener; ShareAppClickListener reaches the sheet through these two fields.
    public static class AppChooser {
        public ShareFragment fragment;

        public static class SelectionListener implements ShareAppsAdapter.ShareAppListener {
            public AppChooser chooser;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share, container, false);
        context = getContext();
        // data must hold the VideoItem, and its videoId and videoUrl are used below.
        item = (VideoItem) getArguments().getSerializable("data");
        AppChooser.SelectionListener listener = new AppChooser.SelectionListener();
        listener.chooser = new AppChooser();
        listener.chooser.fragment = this;
        RecyclerView apps = view.findViewById(R.id.recylerview);
        apps.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The apps are queried with the same intent that shareVia sends, so every listed app
        // accepts it.
        apps.setAdapter(new ShareAppsAdapter(context, context.getPackageManager().queryIntentActivities(shareIntent(), 0), listener));
        for (int id : new int[]{R.id.whatsapp_layout, R.id.save_layout, R.id.duet_layout, R.id.delete_layout, R.id.report_layout}) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    public Intent shareIntent() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text) + emojiFromCodePoint(0x1F449) + "https://videoapp.example/video?id=" + item.videoId);
        return intent;
    }

    public String emojiFromCodePoint(int codePoint) {
        // Code points above 0xFFFF need two chars, which toChars returns and a single char cast
        // could not hold.
        return new String(Character.toChars(codePoint));
    }

    public void shareVia(ResolveInfo info) {
        Intent intent = shareIntent();
        // Setting the component sends the share straight to the picked app, with no system
        // chooser.
        intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        startActivity(intent);
        // "share" is reported once the app is started, not when the share completes.
        sendAction("share");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.whatsapp_layout) {
            // This runs on its own thread, and the sheet stays open with no action sent back.
            new Thread(new ShareVideoTask(this, item.videoUrl)).start();
        } else {
            // Any other wired id, which is only the report row, gives "report".
            sendAction(id == R.id.save_layout ? "save" : id == R.id.duet_layout ? "duet" : id == R.id.delete_layout ? "delete" : "report");
        }
    }

    public void sendAction(String action) {
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        callback.onResult(bundle);
        // Dismissing comes after the callback, so the caller sees the action first.
        dismiss();
    }
}
