/*
 * Reveals one scratch card passed in the intent and reports it as scratched. onCreate puts the
 * card's points under the cover view. Tapping the cover hides it, marks this copy of the card
 * scratched and posts scratchCard with the user and card ids.
 */
package com.dordevex.dhakdhak.ReferAndEarn;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dordevex.dhakdhak.R;

import org.json.JSONObject;

import app.pager.HttpUtils;
import app.referral.ScratchCard;
import androidx.appcompat.app.AppCompatActivity;
import c.z.ApiHelper;

/**
 * Scratch screen for one card (extra "card"): tapping the cover reveals the points and records the
 * scratch with the server.
 */
public class ScratchCardActivity extends AppCompatActivity {
    public ScratchCard card;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scratch_card);
        card = (ScratchCard) getIntent().getSerializableExtra("card");
        ((TextView) findViewById(R.id.tv_points)).setText("You've won\n" + card.scratchPoint + " points");
        findViewById(R.id.scratch_view).setOnClickListener(this::scratch);
        findViewById(R.id.Goback).setOnClickListener(v -> finish());
    }

    public void scratch(View cover) {
        cover.setVisibility(View.GONE);
        // This changes only this activity's copy of the card; the referral screen reloads its
        // cards from the server when it resumes.
        card.isScratched = 1;
        JSONObject params = new JSONObject();
        try {
            params.put("fb_id", getSharedPreferences("pref_name", Context.MODE_PRIVATE).getString("u_id", "0"));
            params.put("scratch_card_id", card.scratchCardId);
        } catch (Exception ignored) {
        }
        // The reply is not read; the cover stays hidden whatever the server answers.
        ApiHelper.post(this, HttpUtils.API + "scratchCard", params, response -> {
        });
    }
}
