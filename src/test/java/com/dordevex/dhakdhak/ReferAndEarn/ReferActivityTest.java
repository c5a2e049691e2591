/*
 * Robolectric tests cover the refer-and-earn screens, signed in as u1 against a freshly seeded
 * local Backend server: the offers list and its share link, scratch cards, and the bank-details
 * form with its checks. open builds a screen from the intent another screen started, keeps its
 * controller in the static controller field, and settles so that the screen's server requests are
 * answered. row lays a list out so its view holders exist. Tests add scratch cards to
 * backend.scratchCards before opening a screen, since the screen loads them when it opens.
 */
package com.dordevex.dhakdhak.ReferAndEarn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordevex.dhakdhak.AppRun;
import com.dordevex.dhakdhak.Main_Menu.MainMenuActivity;
import com.dordevex.dhakdhak.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import androidx.appcompat.app.AppCompatActivity;

@RunWith(RobolectricTestRunner.class)
public class ReferActivityTest {
    Backend backend;
    /**
     * Holds the screen most recently opened by open, so a test can pause and resume it.
     */
    static ActivityController<? extends AppCompatActivity> controller;

    @Before
    public void start() throws Exception {
        backend = AppRun.backend();
        AppRun.signIn("u1");
    }

    @After
    public void stop() {
        backend.stop();
    }

    // The feed's refer button, as a signed-in user taps it.
    ReferActivity openFromFeed() throws Exception {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        // The feed must load before the refer button is tapped.
        AppRun.settle();
        menu.findViewById(R.id.refer).performClick();
        return (ReferActivity) open(shadowOf(menu).getNextStartedActivity(), ReferActivity.class);
    }

    static AppCompatActivity open(Intent intent, Class<? extends AppCompatActivity> screen) throws Exception {
        // Fails at once if the tapping screen started some other activity.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(screen, intent).setup();
        AppRun.settle();
        return controller.get();
    }

    static RecyclerView.ViewHolder row(AppCompatActivity activity, int list, int position) {
        RecyclerView view = activity.findViewById(list);
        // A RecyclerView creates no view holders until it is measured and laid out; the 1000 by
        // 2000 layout makes room for the first rows.
        view.measure(0, 0);
        view.layout(0, 0, 1000, 2000);
        return view.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void referScreenListsOffersInvitesWithTheUsersLinkAndShareNowCloses() throws Exception {
        ReferActivity refer = openFromFeed();
        // The seed gives u1 no points.
        assertEquals("You have 0 points", ((TextView) refer.findViewById(R.id.point_message_txt)).getText().toString());
        assertEquals("Invite a friend", ((TextView) row(refer, R.id.offers_recycler, 0).itemView.findViewById(R.id.tv_title)).getText().toString());

        row(refer, R.id.offers_recycler, 0).itemView.findViewById(R.id.btn_invite_org).performClick();
        // Settling lets the share link be created before the chooser is read.
        AppRun.settle();
        Intent chooser = shadowOf(refer).getNextStartedActivity();
        // The shared text sits in the intent wrapped inside the chooser.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        String prefix = refer.getString(R.string.share_text) + "\uD83D\uDC49";
        assertTrue(text, text.startsWith(prefix + "https://links.example/"));
        // The short link leads back to the deep link holding the inviter's id.
        f.r.d.t.e.f_2 links = (f.r.d.t.e.f_2) f.r.d.t.b_2.b();
        // Everything after the prefix is the short link, which is resolved here.
        f.r.d.t.c_2 opened = links.a.a(1, new f.r.d.t.e.m_2(null, text.substring(prefix.length()))).getResult();
        // The deep link it resolves to names the inviter, u1, in its user_id parameter.
        assertEquals("u1", Uri.parse(opened.a.b).getQueryParameter("user_id"));

        // Back from the share sheet, the screen loads again and lists the offers anew.
        RecyclerView.Adapter<?> shown = ((RecyclerView) refer.findViewById(R.id.offers_recycler)).getAdapter();
        // Pause then resume is how a return from the share sheet reaches the screen, and the
        // screen must then fetch the offers again and set a new adapter.
        controller.pause().resume();
        AppRun.settle();
        assertNotSame(shown, ((RecyclerView) refer.findViewById(R.id.offers_recycler)).getAdapter());
        assertEquals("Invite a friend", ((TextView) row(refer, R.id.offers_recycler, 0).itemView.findViewById(R.id.tv_title)).getText().toString());

        // The second offer's button closes the refer screen instead of sharing.
        row(refer, R.id.offers_recycler, 1).itemView.findViewById(R.id.btn_invite_org).performClick();
        assertTrue(refer.isFinishing());
    }

    @Test
    public void unscratchedCardOpensTheScratchScreenWhichRecordsTheScratch() throws Exception {
        // An unscratched 10-point card for u1 is added before the screen loads its cards.
        backend.scratchCards.add(new JSONObject().put("fb_id", "u1").put("scratch_card_id", "c1").put("scratch_point", 10).put("is_scratch", 0));
        ReferActivity refer = openFromFeed();
        RecyclerView.ViewHolder card = row(refer, R.id.scratch_recycler, 0);
        // The points line breaks after "You've won".
        assertEquals("You've won\n10 points", ((TextView) card.itemView.findViewById(R.id.tv_points)).getText().toString());

        card.itemView.findViewById(R.id.scratch_view).performClick();
        ScratchCardActivity scratch = (ScratchCardActivity) open(shadowOf(refer).getNextStartedActivity(), ScratchCardActivity.class);
        // Tapping the cover scratches the card, and the screen reports that to the server.
        scratch.findViewById(R.id.scratch_view).performClick();
        AppRun.settle();
        // The server now marks the card as scratched.
        assertEquals(1, backend.scratchCards.get(0).getInt("is_scratch"));
    }

    @Test
    public void scratchedCardBoundIntoAnUnscratchedCardsRowLosesItsCover() throws Exception {
        backend.scratchCards.add(new JSONObject().put("fb_id", "u1").put("scratch_card_id", "c1").put("scratch_point", 10).put("is_scratch", 0));
        backend.scratchCards.add(new JSONObject().put("fb_id", "u1").put("scratch_card_id", "c2").put("scratch_point", 5).put("is_scratch", 1));
        // The screen is opened directly, since the feed route plays no part in this test.
        ReferActivity refer = (ReferActivity) open(new Intent(RuntimeEnvironment.getApplication(), ReferActivity.class), ReferActivity.class);
        RecyclerView.ViewHolder card = row(refer, R.id.scratch_recycler, 0);
        ((RecyclerView) refer.findViewById(R.id.scratch_recycler)).getAdapter().onBindViewHolder(card, 1);
        assertFalse(card.itemView.findViewById(R.id.scratch_view).hasOnClickListeners());
    }

    @Test
    public void bankDetailsSubmitWhenAllPassAndBackCloses() throws Exception {
        ReferActivity refer = openFromFeed();
        refer.findViewById(R.id.redeem_btn).performClick();
        AddAccountActivity form = (AddAccountActivity) open(shadowOf(refer).getNextStartedActivity(), AddAccountActivity.class);
        // Five valid values: the name, the account number twice, an IFSC and a 10-digit mobile
        // number.
        fill(form, "Asha Roy", "12345", "12345", "SBIN0001", "9876543210");
        form.findViewById(R.id.submit_btn).performClick();
        AppRun.settle();
        // The account number lands in u1's bank record on the server, and the form then closes.
        assertEquals("12345", backend.users.get("u1").getJSONObject("bank").getString("account_number"));
        assertTrue(form.isFinishing());

        AddAccountActivity again = (AddAccountActivity) open(new Intent(refer, AddAccountActivity.class), AddAccountActivity.class);
        // Goback closes the form without submitting.
        again.findViewById(R.id.Goback).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void bankFormShowsTheFirstFailingCheckInOrder() throws Exception {
        AddAccountActivity form = (AddAccountActivity) open(new Intent(RuntimeEnvironment.getApplication(), AddAccountActivity.class), AddAccountActivity.class);
        // Each row holds the five field values and then the expected toast. The rows fix the order
        // of checks: name, account number, its confirmation, the match of the two (reported even
        // with IFSC empty), IFSC, mobile present, then mobile length, where 5 digits fail and 10
        // pass.
        String[][] steps = {
                {"", "", "", "", "", "Enter user name of Bank Account"},
                {"A", "", "1", "I", "9876543210", "Enter Account Number"},
                {"A", "1", "", "I", "9876543210", "Confirm Account Number"},
                {"A", "1", "2", "", "", "Please enter correct Account Number"},
                {"A", "1", "1", "", "9876543210", "Enter IFSC"},
                {"A", "1", "1", "I", "", "Enter mobile number"},
                {"A", "1", "1", "I", "98765", "Enter valid mobile number"}};
        for (String[] s : steps) {
            fill(form, s[0], s[1], s[2], s[3], s[4]);
            form.findViewById(R.id.submit_btn).performClick();
            assertEquals(s[5], ShadowToast.getTextOfLatestToast());
        }
        // No submit passed, so after settling u1 still has no bank record.
        AppRun.settle();
        assertFalse(backend.users.get("u1").has("bank"));
    }

    static void fill(AddAccountActivity form, String... values) {
        EditText[] fields = {form.nameField, form.accountNumberField, form.confirmAccountField, form.ifscField, form.mobileField};
        // Needs at least five values, one per field in the order of the array above.
        for (int i = 0; i < fields.length; i++) fields[i].setText(values[i]);
    }
}
