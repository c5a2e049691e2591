/*
 * Lets the user enter a phone number with a country code, starts Firebase phone verification,
 * hands the verification ID to OtpActivity and then signs in with the credential that comes back.
 * sendVerificationCode builds the request from the picker and the text field, and the callbacks
 * built in onCreate react to the outcome: a failure shows a toast, a sent code opens OtpActivity
 * under request code 200, and automatic completion signs in at once. onActivityResult either sends
 * the code again or signs in, and both sign-in paths hand the result to OtpSignInListener. The
 * progress dialog is shared state: it is shown when a request starts and dismissed on failure,
 * when the code is sent, on pause and on back.
 */
package com.dordevex.dhakdhak.otp;

import static android.content.ContentValues.TAG;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.dordevex.dhakdhak.R;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.gson.Gson;
import com.hbb20.CountryCodePicker;

import app.otp.OtpSignInListener;

import java.util.concurrent.TimeUnit;

public class OTPVerification extends AppCompatActivity {
    public EditText mobileEditText;
    public CountryCodePicker countryCodePicker;
    public Button sendButton;
    public ProgressDialog progressDialog;

    public FirebaseAuth firebaseAuth;
    /**
     * Both are set only in onCodeSent; verificationId is then forwarded to OtpActivity as an
     * intent extra.
     */
    public PhoneAuthProvider.ForceResendingToken resendToken;
    public PhoneAuthProvider.OnVerificationStateChangedCallbacks verificationCallbacks;
    public String verificationId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.otp_verification);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait");
        firebaseAuth = FirebaseAuth.getInstance();
        firebaseAuth.a();
        mobileEditText = findViewById(R.id.et_mobile);
        countryCodePicker = findViewById(R.id.ccp);
        sendButton = findViewById(R.id.btn_submit);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendVerificationCode();
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns result code 100 with "back" = "back", the same answer onBackPressed
                // gives, so the caller sees one result for both ways out.
                Intent i = new Intent();
                i.putExtra("back", "back");
                setResult(100, i);
                finish();
            }
        });
        // Created once here and passed to every verifyPhoneNumber call, so sendVerificationCode
        // relies on onCreate having run first.
        verificationCallbacks =
                new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

                    // Firebase calls this when it can verify the number without the user typing
                    // the code, so sign-in starts directly from here.
                    @Override
                    public void onVerificationCompleted(PhoneAuthCredential credential) {
                        Log.d(TAG, "onVerificationCompleted:" + credential);
                        signInWithPhoneAuthCredential(OTPVerification.this, credential);

                    }

                    @Override
                    public void onVerificationFailed(FirebaseException e) {
                        Log.w(TAG, "onVerificationFailed", e);
                        // Dismissing the dialog lets the user edit the number and tap send again.
                        progressDialog.dismiss();

                        // An invalid number, too many requests and any other failure each tell
                        // the user.
                        if (e instanceof FirebaseAuthInvalidCredentialsException) {
                            // Invalid request
                            e.printStackTrace();
                            Toast.makeText(OTPVerification.this, "Invalid Mobile Number", Toast.LENGTH_SHORT).show();
                        } else if (e instanceof FirebaseTooManyRequestsException) {
                            e.printStackTrace();
                            Toast.makeText(OTPVerification.this, "Too many requests, try again later", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(OTPVerification.this, "Try Again", Toast.LENGTH_SHORT).show();
                        }

                    }

                    // Receives the ID that must be paired with the typed code; the token is kept
                    // in resendToken.
                    @Override
                    public void onCodeSent(@NonNull String s, @NonNull PhoneAuthProvider.ForceResendingToken token) {
                        Log.d(TAG, "onCodeSent:" + s);

                        // Save verification ID and resending token
                        verificationId = s;
                        resendToken = token;
                        progressDialog.dismiss();

                        // Passes the ID, the raw number and the "+"-prefixed country code such as
                        // "+91"; OtpActivity shows the last two and returns the number when a
                        // resend is asked for. Request code 200 is what onActivityResult matches.
                        startActivityForResult(new Intent(OTPVerification.this, OtpActivity.class).putExtra("verificationId", verificationId).putExtra("mobile", mobileEditText.getText().toString()).putExtra("cc", countryCodePicker.getSelectedCountryCodeWithPlus()), 200);
                    }
                };
    }

    /**
     * Takes the activity explicitly. The listener is added with that activity, so the Task drops
     * it when the activity stops.
     */
    public static void signInWithPhoneAuthCredential(OTPVerification verification, PhoneAuthCredential credential) {
        verification.firebaseAuth.signInWithCredential(credential).addOnCompleteListener(verification, new OtpSignInListener(verification));
    }

    public final void sendVerificationCode() {
        // An empty field only shows a toast; otherwise the dialog appears and the request goes
        // out.
        if (TextUtils.isEmpty(mobileEditText.getText().toString())) {
            Toast.makeText(this, "Enter mobile number", Toast.LENGTH_SHORT).show();
        } else {
            progressDialog.show();
            // The number is the picker code, a space, then the field text, so "+91" and
            // "9876543210" give "+91 9876543210". Firebase waits up to 60 seconds for automatic
            // retrieval, and the outcome arrives through verificationCallbacks.
            PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance(FirebaseApp.getInstance())).setPhoneNumber(countryCodePicker.getSelectedCountryCodeWithPlus() + " " + mobileEditText.getText()).setTimeout(60L, TimeUnit.SECONDS).setCallbacks(verificationCallbacks).setActivity(this).build());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200: OtpActivity closed; its resend answer carries "back" = "resend", plain back carries nothing.
        if (requestCode == 200 && data != null) {
            // Any "back" value other than "resend" is ignored here.
            if (data.getStringExtra("back") != null) {
                if (data.getStringExtra("back").equalsIgnoreCase("resend")) {
                    // Puts the returned number back into the field before resending, since
                    // sendVerificationCode reads the number from there.
                    mobileEditText.setText(data.getStringExtra("mobile"));
                    sendVerificationCode();
                }
            } else {
                // With no "back" extra, the "credential" extra is read as JSON and rebuilt into a
                // PhoneAuthCredential with Gson, then used for sign-in the same way as
                // signInWithPhoneAuthCredential does.
                PhoneAuthCredential credential = new Gson().fromJson(data.getStringExtra("credential"), PhoneAuthCredential.class);
                firebaseAuth.signInWithCredential(credential).addOnCompleteListener(OTPVerification.this, new OtpSignInListener(this));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the dialog before the activity finishes, then answers 100 with "back" like the
        // back button does.
        if (progressDialog.isShowing()) progressDialog.dismiss();
        Intent i = new Intent();
        i.putExtra("back", "back");
        setResult(100, i);
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides a visible dialog whenever the screen leaves the foreground, which includes the
        // moment OtpActivity opens over it.
        if (progressDialog.isShowing()) progressDialog.dismiss();
    }

}
