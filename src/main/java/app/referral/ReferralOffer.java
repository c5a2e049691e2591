package app.referral;

import java.io.Serializable;

/**
 * One offer row, with a title and a description shown by OffersAdapter.
 */
public class ReferralOffer implements Serializable {

    @f.r.e.d0.a
    @f.r.e.d0.c_2("title")
    public String title;
    @f.r.e.d0.a
    @f.r.e.d0.c_2("description")
    public String description;
}
