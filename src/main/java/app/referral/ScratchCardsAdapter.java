/*
 * Shows scratch cards in a RecyclerView. Every card shows its points; an unscratched card also
 * gets a cover image loaded with Glide and a tap handler that opens that card's scratch screen.
 * Scratched cards lose both, so recycled rows do not keep an old cover. The adapter takes its
 * context from the first parent it inflates into, not from the host given to its constructor.
 */
package app.referral;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.AndroidResourceSignature;
import com.dordevex.dhakdhak.R;

import java.util.ArrayList;

public class ScratchCardsAdapter extends RecyclerView.Adapter {

    /**
     * Null until onCreateViewHolder runs; binding and the click listener both depend on it being
     * set there.
     */
    public Context context;
    public ArrayList<ScratchCard> cards;

    /**
     * The host argument is not stored; only the card list is kept.
     */
    public ScratchCardsAdapter(ScratchCardHost activity, ArrayList<ScratchCard> cards) {
        this.cards = cards;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Every holder is created before it is bound, so the context is always set by the time
        // onBindViewHolder reads it.
        context = parent.getContext();

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_scratch_card, parent, false);
        return new ScratchCardViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        ScratchCardViewHolder scratchCardViewHolder = (ScratchCardViewHolder) holder;

        // A card worth 50 shows "You've won" on one line and "50 points" on the next.
        scratchCardViewHolder.pointsText.setText("You've won\n" + cards.get(position).scratchPoint + " points");
        // Only 0 counts as unscratched; any other value shows the points with no cover and makes
        // the card untappable.
        if (cards.get(position).isScratched == 0) {
            RequestManager requestManager = Glide.with(context);
            Integer drawableId = R.drawable.scratch_pink;
            RequestBuilder<Drawable> request = requestManager.asDrawable();
            request.load(drawableId);
            // AndroidResourceSignature keys the cached cover to the app build, so a changed
            // drawable in a new version is not served from an old cache.
            request.apply(RequestOptions.signatureOf(AndroidResourceSignature.obtain(context))).into(scratchCardViewHolder.scratchImage);

            scratchCardViewHolder.scratchImage.setOnClickListener(new ScratchCardClickListener(this, position));
        } else {
            // A recycled holder may still carry an unscratched card's cover and listener.
            scratchCardViewHolder.scratchImage.setImageDrawable(null);
            scratchCardViewHolder.scratchImage.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    public class ScratchCardViewHolder extends RecyclerView.ViewHolder {

        public ImageView scratchImage;
        public TextView pointsText;

        public ScratchCardViewHolder(View itemView) {
            super(itemView);

            scratchImage = itemView.findViewById(R.id.scratch_view);
            pointsText = itemView.findViewById(R.id.tv_points);
        }
    }

    /**
     * Marker type with no members, used only as the constructor's parameter type.
     */
    public interface ScratchCardHost{
    }
}
