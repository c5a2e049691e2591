/*
 * One referral offer, title and description, filled by Gson from the same-named JSON keys and
 * shown as a row of the offers list.
 */
package app.referral;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReferralOffer implements Serializable {

    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("description")
    public String description;
}
