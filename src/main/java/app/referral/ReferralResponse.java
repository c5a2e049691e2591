package app.referral;

import java.io.Serializable;
import java.util.List;

/**
 * Referral screen payload; only annotated fields map to the listed JSON keys.
 */
public class ReferralResponse implements Serializable {

    @f.r.e.d0.a
    @f.r.e.d0.c_2("point_message")
    public String pointMessage;
    @f.r.e.d0.a
    @f.r.e.d0.c_2("total_points")
    public int totalPoints;
    @f.r.e.d0.a
    @f.r.e.d0.c_2("offers")
    public List<ReferralOffer> offers = null;
    @f.r.e.d0.a
    @f.r.e.d0.c_2("scratch_cards")
    public List<ScratchCard> scratchCards = null;
    @f.r.e.d0.a
    @f.r.e.d0.c_2("redeem_status")
    public String redeemStatus;
    @f.r.e.d0.a
    @f.r.e.d0.c_2("bank_details_verified")
    public int bankDetailsVerified;
}
