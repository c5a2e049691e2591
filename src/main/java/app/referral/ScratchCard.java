package app.referral;

import java.io.Serializable;

/**
 * Scratch card entry; isScratched is 0 while the card is still unscratched.
 */
public class ScratchCard implements Serializable {

    @f.r.e.d0.a
    @f.r.e.d0.c_2("scratch_point")
    public int scratchPoint;
    @f.r.e.d0.a
    @f.r.e.d0.c_2("is_scratch")
    public int isScratched;
    @f.r.e.d0.a
    @f.r.e.d0.c_2("scratch_card_id")
    public String scratchCardId;
}
