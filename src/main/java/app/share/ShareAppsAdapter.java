/*
 * Shows share-target apps, given as ResolveInfo entries, in a RecyclerView whose rows carry each
 * app's icon and label, loaded through the stored Context's package manager. Each bound row gets a
 * ShareAppClickListener holding the adapter's listener, the position and that ResolveInfo; on tap
 * it passes the ResolveInfo to the fragment's shareVia.
 */
package app.share;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dordevex.dhakdhak.R;

import java.util.List;

public class ShareAppsAdapter extends RecyclerView.Adapter {
    public ShareAppListener listener;
    public List<ResolveInfo> apps;
    public Context context;

    public ShareAppsAdapter(Context context, List<ResolveInfo> leastApps, ShareAppListener listener) {
        this.context = context;
        this.apps = leastApps;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null root, the row root's layout_ attributes from the XML are not applied.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_videosharingapps_layout, null);
        return new ShareAppViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ShareAppViewHolder shareAppViewHolder = (ShareAppViewHolder) holder;
        ResolveInfo info = apps.get(position);
        shareAppViewHolder.setIsRecyclable(false);
        try {
            // The click listener is attached before the icon and label load, so a failure in
            // either still leaves the row tappable; the exception is only printed.
            shareAppViewHolder.itemView.setOnClickListener(new ShareAppClickListener(shareAppViewHolder, this.listener, position, info));
            shareAppViewHolder.icon.setImageDrawable(info.loadIcon(context.getPackageManager()));
            shareAppViewHolder.label.setText(info.loadLabel(context.getPackageManager()));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return this.apps.size();
    }

    /**
     * Declares no methods; it serves only as the type of the listener handed to each
     * ShareAppClickListener.
     */
    public interface ShareAppListener {
    }
    public class ShareAppViewHolder extends RecyclerView.ViewHolder {
        public TextView label;
        public ImageView icon;

        public ShareAppViewHolder(View v) {
            super(v);
            label = (TextView) v.findViewById(R.id.tv_icon);
            icon = (ImageView) v.findViewById(R.id.image);
        }

    }


}
