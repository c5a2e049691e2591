/*
 * Wraps the refer screen so it can be passed where a scratch-card host is expected; it holds the
 * screen and adds no behavior.
 */
package app.referral;

import com.dordevex.dhakdhak.ReferAndEarn.ReferActivity;

public final class ReferActivityBridge implements ScratchCardsAdapter.ScratchCardHost {

    private final ReferActivity activity;

    public ReferActivityBridge(ReferActivity activity) {
        this.activity = activity;
    }
}
