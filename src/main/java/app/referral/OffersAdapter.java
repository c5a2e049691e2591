/*
 * Shows referral offers in a RecyclerView and builds the share link behind the invite button. Each
 * row gets its offer's title and description; the first row's button runs createShareLink, the
 * second's finishes the host screen, and any later row's button has no handler. createShareLink
 * puts the user's referral URL and app parameters into a builder, turns them into a long link,
 * then requests a short version, whose reply goes to ShareLinkCompleteListener. The context field
 * is shared with those listeners and must be an Activity, because the close action and the
 * completion registration both cast it.
 */
package app.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dordevex.dhakdhak.R;

import app.pager.AppConstants;

import java.util.ArrayList;

public class OffersAdapter extends RecyclerView.Adapter {

    public ArrayList<ReferralOffer> offers;
    /**
     * Read by CloseClickListener and ShareLinkCompleteListener as well as here, so it has to stay
     * the hosting Activity for as long as rows can be tapped.
     */
    public Context context;

    public OffersAdapter(Context context, ArrayList<ReferralOffer> offers) {
        this.context = context;
        this.offers = offers;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offers, parent, false);
        OfferViewHolder pvh = new OfferViewHolder(v);
        return pvh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        final OfferViewHolder offerViewHolder = (OfferViewHolder) holder;
        offerViewHolder.titleView.setText(offers.get(position).title);
        offerViewHolder.descriptionView.setText(offers.get(position).description);
        // Only row 0 says "Invite"; every other row, including the one that closes the screen,
        // says "Share now".
        offerViewHolder.inviteButton.setText(position == 0 ? "Invite": "Share now");

        if (position == 0) {
            offerViewHolder.inviteButton.setOnClickListener(new InviteClickListener(this));
        } else if (position == 1) {
            offerViewHolder.inviteButton.setOnClickListener(new CloseClickListener(this));
        } else {
            // Recycled holders keep their old listener, so rows past index 1 clear it explicitly
            // instead of inheriting an earlier row's action.
            offerViewHolder.inviteButton.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    public class OfferViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView descriptionView;
        public Button inviteButton;

        public OfferViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_title);
            descriptionView = itemView.findViewById(R.id.tv_offer_desc);
            LinearLayout actionLayout = itemView.findViewById(R.id.ll_invite);
            inviteButton = itemView.findViewById(R.id.btn_invite_org);
        }
    }

    public final void createShareLink() {

        String deepLink = "https://share.example/6SuK?" + "user_id=" + AppConstants.sharedPreferences.getString("u_id", "0");

        Uri link = Uri.parse(deepLink);
        f.r.d.t.a linkBuilder = f.r.d.t.b_2.b().a();
        linkBuilder.c.putParcelable("link", link);
        if ("https://links.example".matches("(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$")
                || "https://links.example".matches("(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$")) {
            linkBuilder.b.putString("domain", "https://links.example".replace("https://", ""));
        }
        // The prefix stored here is parsed again below to supply the scheme, authority and path of
        // the long link.
        linkBuilder.b.putString("domainUriPrefix", "https://links.example");

        // Android and iOS app parameters of the link
        Bundle androidParameters = new Bundle();
        androidParameters.putString("apn", "com.example.app");
        linkBuilder.c.putAll(androidParameters);
        Bundle iosParameters = new Bundle();
        iosParameters.putString("ibi", "com.example.app1");
        iosParameters.putString("isi", "APP_STORE_ID");
        linkBuilder.c.putAll(iosParameters);

        // Build the long link from the prefix and the query parameters
        f.r.d.t.e.f_2.b(linkBuilder.b);
        Bundle builderParameters = linkBuilder.b;
        f.r.d.t.e.f_2.b(builderParameters);
        // A ready-made "dynamicLink" Uri is used as is; only when none is stored is the link
        // assembled by hand from the prefix.
        Uri uri = (Uri) builderParameters.getParcelable("dynamicLink");
        if (uri == null) {
            Uri.Builder uriBuilder = new Uri.Builder();
            Uri prefix = Uri.parse(builderParameters.getString("domainUriPrefix"));
            uriBuilder.scheme(prefix.getScheme());
            uriBuilder.authority(prefix.getAuthority());
            uriBuilder.path(prefix.getPath());
            // This bundle has to exist, or the loop below throws NullPointerException; entries
            // with null values are skipped, and others are written with toString, so an apn entry
            // of com.example.app becomes apn=com.example.app in the query.
            Bundle queryParameters = builderParameters.getBundle("parameters");
            for (String key : queryParameters.keySet()) {
                Object value = queryParameters.get(key);
                if (value != null) {
                    uriBuilder.appendQueryParameter(key, value.toString());
                }
            }
            uri = uriBuilder.build();
        }

        Context context = this.context;
        // The long link is turned into a String and parsed back so the short-link request starts
        // from a fresh Uri.
        String dynamicLink = uri.toString();

        // Request a short link for the long one
        f.r.d.t.a shortLinkBuilder = f.r.d.t.b_2.b().a();
        shortLinkBuilder.b.putParcelable("dynamicLink", Uri.parse(dynamicLink));
        // The request cannot start without an "apiKey" entry in the builder's bundle, so this
        // throws IllegalArgumentException before anything is sent.
        if (shortLinkBuilder.b.getString("apiKey") == null) {
            throw new IllegalArgumentException("Missing API key. Set with setApiKey().");
        }
        // Registering with the Activity ties the callback to that screen's lifecycle, so the cast
        // needs the adapter's context to be an Activity.
        shortLinkBuilder.a.a(shortLinkBuilder.b).addOnCompleteListener((Activity) context, new ShareLinkCompleteListener(this));
    }

    /**
     * Character.toChars gives two chars for code points above 65535, so the result can be a
     * surrogate pair rather than one char.
     */
    public String codePointToString(int codePoint)
    {
        return new String(Character.toChars(codePoint));
    }
}
