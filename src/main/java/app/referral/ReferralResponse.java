/*
 * Gson model for the referral reply: a points message and total, the offers and scratch cards, a
 * redeem status and a bank-verification flag. @Expose matters only when the Gson instance excludes
 * unannotated fields.
 */
package app.referral;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ReferralResponse implements Serializable {

    @Expose
    @SerializedName("point_message")
    public String pointMessage;
    @Expose
    @SerializedName("total_points")
    public int totalPoints;
    @Expose
    @SerializedName("offers")
    public List<ReferralOffer> offers = null;
    @Expose
    @SerializedName("scratch_cards")
    public List<ScratchCard> scratchCards = null;
    @Expose
    @SerializedName("redeem_status")
    public String redeemStatus;
    @Expose
    @SerializedName("bank_details_verified")
    public int bankDetailsVerified;
}
