/*
 * Checks that Gson fills ReferralResponse and its nested offer and scratch-card lists from a
 * response with snake_case keys. redeem_status and scratch_card_id stay strings, while point
 * counts and flags arrive as numbers.
 */
package app.referral;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.google.gson.Gson;

public class ReferralResponseTest {
    @Test
    public void modelsReadTheirSnakeCaseKeys() {
        ReferralResponse r = new Gson().fromJson("{\"point_message\":\"Invite friends\",\"total_points\":40,\"redeem_status\":\"1\","
                + "\"bank_details_verified\":1,\"offers\":[{\"title\":\"Invite\",\"description\":\"Get 10\"}],"
                + "\"scratch_cards\":[{\"scratch_point\":5,\"is_scratch\":0,\"scratch_card_id\":\"7\"}]}", ReferralResponse.class);

        assertEquals("Invite friends", r.pointMessage);
        assertEquals(40, r.totalPoints);
        assertEquals("1", r.redeemStatus);
        assertEquals(1, r.bankDetailsVerified);
        assertEquals("Get 10", r.offers.get(0).description);
        assertEquals(5, r.scratchCards.get(0).scratchPoint);
        assertEquals("7", r.scratchCards.get(0).scratchCardId);
    }
}
