/*
 * Collects bank account details and posts them to addBankDetails with the user's id. onCreate
 * binds the five fields and hands the submit and back buttons to listener objects given this
 * activity. submitBankDetails reads the fields as they are when it is called and closes the screen
 * only on a reply with code "200".
 */
package com.dordevex.dhakdhak.ReferAndEarn;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import com.dordevex.dhakdhak.R;
import com.dordevex.dhakdhak.Utils;

import org.json.JSONObject;

import app.pager.HttpUtils;
import app.referral.BackClickListener;
import app.referral.SubmitAccountClickListener;
import androidx.appcompat.app.AppCompatActivity;
import c.z.ApiHelper;

/**
 * Bank details for redeeming points: the submit button checks the form and then sends it.
 */
public class AddAccountActivity extends AppCompatActivity {
    public EditText nameField, accountNumberField, confirmAccountField, ifscField, mobileField;
    /**
     * Kept for the response callback, which shows toasts after the request returns.
     */
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_account);
        context = this;
        nameField = findViewById(R.id.name_edit);
        accountNumberField = findViewById(R.id.account_number_edit);
        confirmAccountField = findViewById(R.id.confirm_account_edit);
        ifscField = findViewById(R.id.ifsc_edit);
        mobileField = findViewById(R.id.mobile_edit);
        findViewById(R.id.submit_btn).setOnClickListener(new SubmitAccountClickListener(this));
        findViewById(R.id.Goback).setOnClickListener(new BackClickListener(this));
    }

    public void submitBankDetails() {
        JSONObject params = new JSONObject();
        try {
            // "0" is sent as fb_id when no user id is stored.
            params.put("fb_id", getSharedPreferences("pref_name", Context.MODE_PRIVATE).getString("u_id", "0"));
            params.put("account_name", nameField.getText().toString());
            params.put("account_number", accountNumberField.getText().toString());
            params.put("ifsc", ifscField.getText().toString());
            params.put("mobile", mobileField.getText().toString());
        } catch (Exception ignored) {
        }
        ApiHelper.post(this, HttpUtils.API + "addBankDetails", params, response -> {
            try {
                // An empty body from an unreachable server makes new JSONObject throw, so it falls
                // through to "Try Again", just as any code other than "200" does.
                if (new JSONObject(response).optString("code").equals("200")) {
                    Utils.showToast(context, "Bank details submitted");
                    // finish runs only on success; otherwise the form stays filled so the user can
                    // send it again.
                    finish();
                    return;
                }
            } catch (Exception ignored) {
            }
            Utils.showToast(context, "Try Again");
        });
    }
}
