package app.share;

import android.content.pm.ResolveInfo;
import android.view.View;

/**
 * Click handler for one row of the share-app list; holds the row's ResolveInfo so a tap shares
 * through that app.
 */
public class ShareAppClickListener implements View.OnClickListener{
    public final ShareAppsAdapter.ShareAppListener listener;
    public final int position;
    public final ResolveInfo info;

    /**
     * The holder argument is accepted but not stored.
     */
    public ShareAppClickListener(ShareAppsAdapter.ShareAppViewHolder holder, ShareAppsAdapter.ShareAppListener listener, int position, ResolveInfo info) {
        this.listener = listener;
        this.position = position;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // The listener is the fragment's own selection callback; the chosen app goes straight to the fragment.
        ((ShareFragment.AppChooser.SelectionListener) this.listener).chooser.fragment.shareVia(info);
    }
}
