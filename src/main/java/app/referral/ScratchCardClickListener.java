/*
 * Opens the scratch screen for one card, passing the card itself as the serializable extra "card".
 * The position is fixed when the row is bound, so it indexes the adapter's list as it stood at
 * that moment.
 */
package app.referral;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dordevex.dhakdhak.ReferAndEarn.ScratchCardActivity;

public class ScratchCardClickListener implements View.OnClickListener {
    public final ScratchCardsAdapter adapter;
    public final int position;

    public ScratchCardClickListener(ScratchCardsAdapter scratchCardsAdapter, int position) {
        this.adapter = scratchCardsAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The adapter sets its context when it creates a holder, which always comes before any
        // card can be tapped.
        Context context = adapter.context;
        context.startActivity(new Intent(context, ScratchCardActivity.class).putExtra("card", adapter.cards.get(position)));
    }
}
