/*
 * Shows the user's referral points, offers and scratch cards. onCreate sets the two lists' layouts
 * and the buttons. onResume posts getReferralData every time the screen comes to the front, so
 * coming back from a scratch card or the bank form shows fresh numbers. showReferral maps the msg
 * object to ReferralResponse with Gson and rebuilds both adapters from copies of its lists.
 */
package com.dordevex.dhakdhak.ReferAndEarn;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordevex.dhakdhak.R;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;

import app.pager.AppConstants;
import app.pager.HttpUtils;
import app.referral.OffersAdapter;
import app.referral.ReferActivityBridge;
import app.referral.ReferralResponse;
import app.referral.ScratchCardsAdapter;
import androidx.appcompat.app.AppCompatActivity;
import c.z.ApiHelper;

/**
 * Refer and earn: points, the offers (invite / share now) and the scratch cards, loaded from the
 * server each time the screen shows; redeem opens the bank details form.
 */
public class ReferActivity extends AppCompatActivity {
    public ReferralResponse referral;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer);
        ((RecyclerView) findViewById(R.id.offers_recycler)).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) findViewById(R.id.scratch_recycler)).setLayoutManager(new GridLayoutManager(this, 2));
        findViewById(R.id.redeem_btn).setOnClickListener(v -> startActivity(new Intent(this, AddAccountActivity.class)));
        findViewById(R.id.Goback).setOnClickListener(v -> finish());
    }

    @Override
    public void onResume() {
        super.onResume();
        JSONObject params = new JSONObject();
        try {
            // Reads the shared preferences object held in AppConstants, which must already be set
            // when this screen resumes; "0" is the fallback id.
            params.put("fb_id", AppConstants.sharedPreferences.getString("u_id", "0"));
        } catch (Exception ignored) {
        }
        ApiHelper.post(this, HttpUtils.API + "getReferralData", params, this::showReferral);
    }

    // Response {"code":"200","msg":{"point_message":..,"total_points":..,"offers":[..],"scratch_cards":[..],..}}
    public void showReferral(String response) {
        try {
            // Gson fills ReferralResponse from the msg object's fields; a missing msg, bad JSON or
            // an empty body is logged and returns, leaving the views as they were.
            referral = new Gson().fromJson(new JSONObject(response).getJSONObject("msg").toString(), ReferralResponse.class);
        } catch (Exception e) {
            Log.d(AppConstants.TAG, e.toString());
            return;
        }
        ((TextView) findViewById(R.id.point_message_txt)).setText(referral.pointMessage);
        ((TextView) findViewById(R.id.total_points_txt)).setText(referral.totalPoints + " points");
        ((RecyclerView) findViewById(R.id.offers_recycler)).setAdapter(new OffersAdapter(this, new ArrayList<>(referral.offers)));
        ((RecyclerView) findViewById(R.id.scratch_recycler)).setAdapter(new ScratchCardsAdapter(new ReferActivityBridge(this), new ArrayList<>(referral.scratchCards)));
    }
}
