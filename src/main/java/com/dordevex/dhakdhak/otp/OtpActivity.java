/*
 * Collects a code typed into six boxes and signs in with the credential built from that code and
 * the verification ID received in the starting intent. Each box gets an OtpBoxWatcher that shares
 * the array of all six boxes, and a single onClick handles verify, back and resend. Resend does
 * not request a code itself: it finishes with "back" = "resend" and the number, and
 * OTPVerification sends the code again.
 */
package com.dordevex.dhakdhak.otp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dordevex.dhakdhak.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import app.otp.OtpBoxWatcher;
import app.otp.OtpCompleteListener;
import app.otp.ResendOtpSpan;

public class OtpActivity extends AppCompatActivity implements View.OnClickListener {
    public EditText otpBox1, otpBox2, otpBox3, otpBox4, otpBox5, otpBox6;
    public Button verifyButton;
    public String mobileNumber;
    public TextView resendTextView, numberTextView;
    public ProgressDialog progressDialog;
    public String verificationId;
    public FirebaseAuth firebaseAuth;
    public String countryCode;
    public static OtpListener otpListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait");
        firebaseAuth = FirebaseAuth.getInstance();
        firebaseAuth.a();
        otpBox1 = findViewById(R.id.otp_edit_box1);
        otpBox2 = findViewById(R.id.otp_edit_box2);
        otpBox3 = findViewById(R.id.otp_edit_box3);
        otpBox4 = findViewById(R.id.otp_edit_box4);
        otpBox5 = findViewById(R.id.otp_edit_box5);
        otpBox6 = findViewById(R.id.otp_edit_box6);
        verifyButton = findViewById(R.id.verify_otp_btn);
        resendTextView = findViewById(R.id.tv_resend);
        numberTextView = findViewById(R.id.tv_number);

        // These extras come from OTPVerification.onCodeSent; verificationId is needed later to
        // build the credential in onClick.
        verificationId = getIntent().getStringExtra("verificationId");
        mobileNumber = getIntent().getStringExtra("mobile");
        countryCode = getIntent().getStringExtra("cc");
        // For example, this reads "We have sent OTP on +91 9876543210".
        numberTextView.setText("We have sent OTP on " + countryCode + " " + mobileNumber);
        SpannableString spannableString = new SpannableString(
                "Didn't received verification OTP? Resend again");


        // Clickable span over the trailing "Resend again"
        ResendOtpSpan clickableSpan = new ResendOtpSpan(this);
        // Index 34 falls right after "OTP? ", so the span covers the 12 characters of "Resend
        // again", from 34 to 46.
        spannableString.setSpan(clickableSpan, 34, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        resendTextView.setText(spannableString);
        // Every watcher gets the same array, in box order, along with its own box.
        EditText[] edits = {otpBox1, otpBox2, otpBox3, otpBox4, otpBox5, otpBox6};
        otpBox1.addTextChangedListener(new OtpBoxWatcher(otpBox1, edits, this));
        otpBox2.addTextChangedListener(new OtpBoxWatcher(otpBox2, edits, this));
        otpBox3.addTextChangedListener(new OtpBoxWatcher(otpBox3, edits, this));
        otpBox4.addTextChangedListener(new OtpBoxWatcher(otpBox4, edits, this));
        otpBox5.addTextChangedListener(new OtpBoxWatcher(otpBox5, edits, this));
        otpBox6.addTextChangedListener(new OtpBoxWatcher(otpBox6, edits, this));
        findViewById(R.id.back).setOnClickListener(this);
        // The whole TextView is registered as well, and the tv_resend case in onClick returns the
        // resend answer.
        resendTextView.setOnClickListener(this);
        verifyButton.setOnClickListener(this);
    }


    @Override
    public void onBackPressed() {
        // Finishes without calling setResult, so OTPVerification receives null data and ignores
        // it.
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.verify_otp_btn:
                // All six boxes must be non-empty; if any one is empty, only the toast is shown.
                if (!TextUtils.isEmpty(otpBox1.getText()) && !TextUtils.isEmpty(otpBox2.getText()) && !TextUtils.isEmpty(otpBox3.getText()) && !TextUtils.isEmpty(otpBox4.getText()) && !TextUtils.isEmpty(otpBox5.getText()) && !TextUtils.isEmpty(otpBox6.getText())) {
                    progressDialog.show();
                    // Joined in box order, so boxes holding "1" through "6" give "123456".
                    String code = otpBox1.getText().toString() + otpBox2.getText().toString() + otpBox3.getText().toString() + otpBox4.getText().toString() + otpBox5.getText().toString() + otpBox6.getText().toString();
                    // The code is paired with the ID from the intent, and the result goes to
                    // OtpCompleteListener, which is bound to this activity.
                    PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, code);
                    firebaseAuth.signInWithCredential(credential).addOnCompleteListener(OtpActivity.this, new OtpCompleteListener(this));
                } else {
                    Toast.makeText(this, "Please Enter Valid OTP", Toast.LENGTH_SHORT).show();
                }
                break;
            // Switch cases match by value, so placing default before the other cases doesn't
            // change which case runs.
            default:
                break;
            case R.id.back:
                onBackPressed();
                break;
            case R.id.tv_resend:
                Intent i = new Intent();
                i.putExtra("back", "resend");
                i.putExtra("mobile", mobileNumber);
                // Result code 200 is the same as the request code, but OTPVerification checks only
                // the request code and then reads "back" and "mobile".
                setResult(200, i);
                finish();
                break;
        }
    }

    public interface OtpListener {
        /**
         * Receives one string per box, in box order.
         */
        void onOtpEntered(String otp1, String otp2, String otp3, String otp4, String otp5, String otp6);
    }
}
