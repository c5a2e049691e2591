/*
 * One scratch card from the referral reply: its points, an int flag whose value 0 the card adapter
 * treats as still unscratched, and its id. Serializable, so the whole card can ride in an Intent
 * extra.
 */
package app.referral;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ScratchCard implements Serializable {

    @Expose
    @SerializedName("scratch_point")
    public int scratchPoint;
    @Expose
    @SerializedName("is_scratch")
    public int isScratched;
    @Expose
    @SerializedName("scratch_card_id")
    public String scratchCardId;
}
