/*
 * Robolectric tests walk a signed-out user from the main menu's profile tab to Login_A and on
 * through phone-number, code, Google and Facebook sign-in against the local Backend server. They
 * check what signup leaves in the "pref_name" preferences and in backend.users. They also cover
 * location fixes during login, the profile-photo chooser, focus in the code boxes and refused
 * input. The helpers chain in order: openLogin gives the login screen, sendCode goes from it to
 * the code screen and leaves the number screen in numberScreen, and signedUp checks the finished
 * signup and returns the stored user record.
 */
package com.dordevex.dhakdhak.Accounts;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dordevex.dhakdhak.AppRun;
import com.dordevex.dhakdhak.Main_Menu.MainMenuActivity;
import com.dordevex.dhakdhak.R;
import com.dordevex.dhakdhak.otp.OTPVerification;
import com.dordevex.dhakdhak.otp.OtpActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.hbb20.CountryCodePicker;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.login.LoginCompleteListener;
import app.menu.MainMenuFragment;
import app.otp.OtpCompleteListener;
import app.otp.OtpSignInListener;
import app.pager.AppConstants;
import app.pager.HttpUtils;
import backend.Backend;
import f.r.d.o.k0.n0;
import f.r.d.o.k0.p0;
import f.r.d.o.k0.t0;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    Application app;
    Backend backend;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the login screen logs the app's key hash
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{new Signature(new byte[]{1})};
        // Each test gets a freshly seeded server, so users created by one signup are gone in the
        // next.
        backend = AppRun.backend();
    }

    @After
    public void tearDown() throws Exception {
        // Static account values that a test sets are cleared here so they do not carry into the
        // next test.
        f.r.b.e.c.a.e.c.h_2.account = null;
        com.facebook.login.s.account.remove("first_name");
        HttpUtils.hideLoader();
        backend.stop();
    }

    // A signed-out user taps the profile tab: the login screen opens.
    ActivityController<Login_A> openLogin() {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        // Earlier started activities are dropped so that the intent read below is the one the tab
        // tap started.
        shadowOf(menu).clearNextStartedActivities();
        // For a signed-out user, selecting the profile tab starts Login_A, which the next lines
        // assert.
        MainMenuFragment.bottomNavigation.setSelectedItemId(R.id.profile);
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(Login_A.class.getName(), intent.getComponent().getClassName());
        // The login screen is built from the very intent the menu sent, so any extras it carries
        // reach it.
        return Robolectric.buildActivity(Login_A.class, intent).setup();
    }

    void idle() throws InterruptedException {
        // Gives background answers about 900 ms of sleep, with the main looper idled between
        // sleeps, through AppRun.settle.
        AppRun.settle();
    }

    // After a signup the screen closes on the main menu with the user kept.
    JSONObject signedUp(Login_A login) {
        // Signup must have finished the login screen, started the main menu and set is_login. The
        // stored u_id then picks the user record out of the server.
        assertTrue(login.isFinishing());
        assertEquals(MainMenuActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        String id = app.getSharedPreferences("pref_name", 0).getString("u_id", null);
        assertTrue(app.getSharedPreferences("pref_name", 0).getBoolean("is_login", false));
        return backend.users.get(id);
    }

    /**
     * Set by sendCode so later steps can hand activity results back to the number screen.
     */
    OTPVerification numberScreen;

    String lastCode() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PhoneAuthProvider");
        String msg = logs.get(logs.size() - 1).msg;
        // Takes the six characters after the first ": " of the latest message, so "SMS to
        // +8801712345678: 123456" gives "123456".
        return msg.substring(msg.indexOf(": ") + 2, msg.indexOf(": ") + 8);
    }

    @Test
    public void loginScreenShowsItsChoicesAndTermsAndClosesWithBack() {
        Login_A login = openLogin().get();
        assertTrue(login.findViewById(R.id.facebook_btn).isShown());
        assertTrue(login.findViewById(R.id.google_btn).isShown());
        assertTrue(login.findViewById(R.id.mobile_btn).isShown());
        assertTrue(login.titleText.getText().toString().contains(login.getString(R.string.app_name)));
        TextView terms = login.findViewById(R.id.login_terms_condition_txt);
        Spanned text = (Spanned) terms.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The first clickable span runs to the end of the terms text, so the text from its start
        // is exactly the link label.
        assertEquals("Privacy Policy.", text.subSequence(text.getSpanStart(links[0]), text.length()).toString());
        links[0].onClick(terms);
        // Tapping the link starts an activity whose data is the policy page address.
        assertEquals("https://backend.example/privacy_policy.html", shadowOf(login).getNextStartedActivity().getDataString());
        // Goback closes the screen without signing anyone in.
        login.findViewById(R.id.Goback).performClick();
        assertTrue(login.isFinishing());
    }

    // From the login screen to the code screen, with the code sent to the number typed.
    OtpActivity sendCode(Login_A login) throws Exception {
        // The phone button starts the number screen for a result, which is why the result-aware
        // getter is used.
        login.findViewById(R.id.mobile_btn).performClick();
        Intent toNumber = shadowOf(login).getNextStartedActivityForResult().intent;
        numberScreen = Robolectric.buildActivity(OTPVerification.class, toNumber).setup().get();
        ((CountryCodePicker) numberScreen.findViewById(R.id.ccp)).setCountryForNameCode("BD");
        ((EditText) numberScreen.findViewById(R.id.et_mobile)).setText("1712345678");
        // With the Bangladesh country chosen, submitting 1712345678 sends a code to +880 followed
        // by the number, as the log line checked next shows.
        numberScreen.findViewById(R.id.btn_submit).performClick();
        idle();
        assertTrue(ShadowLog.getLogsForTag("PhoneAuthProvider").get(0).msg.startsWith("SMS to +8801712345678: "));
        // The number screen in turn starts the code screen for a result, and that intent is built
        // into a real activity here.
        Intent toCode = shadowOf(numberScreen).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(OtpActivity.class, toCode).setup().get();
    }

    // The user picks the device's Google account on the sign-in screen (request 123).
    void chooseGoogleAccount(Login_A login) {
        login.findViewById(R.id.google_btn).performClick();
        ShadowActivity.IntentForResult request;
        // Other screens may be started for a result first, so they are skipped until the one with
        // request code 123 appears. If none has that code, the getter runs out and the test fails
        // with an exception.
        do request = shadowOf(login).getNextStartedActivityForResult(); while (request.requestCode != 123);
        // The returned intent carries no data, so the account signed in is the one each test
        // presets before opening the login screen.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
    }

    void type(OtpActivity codeScreen, String code) {
        EditText[] boxes = {codeScreen.otpBox1, codeScreen.otpBox2, codeScreen.otpBox3, codeScreen.otpBox4, codeScreen.otpBox5, codeScreen.otpBox6};
        // Each box gets one character, so the code needs at least six characters. Verify is
        // pressed only after all six boxes are filled.
        for (int i = 0; i < 6; i++) boxes[i].setText(code.substring(i, i + 1));
        codeScreen.verifyButton.performClick();
    }

    @Test
    public void phoneNumberGetsACodeAndTheRightCodeSignsUp() throws Exception {
        Login_A login = openLogin().get();
        OtpActivity codeScreen = sendCode(login);
        // The code screen shows the country code and the local number apart.
        assertEquals("We have sent OTP on +880 1712345678", codeScreen.numberTextView.getText().toString());
        // The code just logged is the right one, so this signs up as a mobile user.
        type(codeScreen, lastCode());
        idle();
        JSONObject user = signedUp(login);
        assertEquals("+8801712345678", user.getString("mobile"));
        assertEquals("mobile", user.getString("signup_type"));
    }

    // A finished phone sign-in of an account with this profile name.
    static Task<f.r.d.o.e_2> signedIn(String uid, String name) {
        // Returns an already finished Task, which lets the tests call a listener's onComplete
        // directly instead of waiting on the code check.
        return Tasks.forResult(new n0(new t0(new p0(uid, name, null, "+8801712345678"), null)));
    }

    @Test
    public void profileNamesEndingInASpaceOrOfOneWordStillSignUp() throws Exception {
        Login_A login = openLogin().get();
        OtpActivity codeScreen = sendCode(login);
        // The number screen's listener, given a name that ends in a space, must still end that
        // screen with result code 100.
        new OtpSignInListener(numberScreen).onComplete(signedIn("p-1", "Ali "));
        assertEquals(100, shadowOf(numberScreen).getResultCode());
        // The code screen's listener then completes the signup for the same account.
        new OtpCompleteListener(codeScreen).onComplete(signedIn("p-1", "Ali "));
        idle();
        assertEquals("+8801712345678", signedUp(login).getString("mobile"));

        // Clearing the preferences signs the user out, so the profile tab opens the login screen
        // again.
        app.getSharedPreferences("pref_name", 0).edit().clear().commit();
        login = openLogin().get();
        // A one-word name given through the login screen's own listener is kept whole as the first
        // name.
        new LoginCompleteListener(login).onComplete(signedIn("p-2", "Ali"));
        idle();
        assertEquals("Ali", signedUp(login).getString("first_name"));
    }

    @Test
    public void resendSendsANewCodeToTheSameNumber() throws Exception {
        Login_A login = openLogin().get();
        OtpActivity codeScreen = sendCode(login);
        // Resend closes the code screen, and its result is then handed to the number screen here.
        codeScreen.resendTextView.performClick();
        assertTrue(codeScreen.isFinishing());
        shadowOf(numberScreen).receiveResult(codeScreen.getIntent(), 200, shadowOf(codeScreen).getResultIntent());
        idle();
        List<ShadowLog.LogItem> sms = ShadowLog.getLogsForTag("PhoneAuthProvider");
        // Two log lines mean a second code went out to the same number, and the number screen
        // opens a new code screen.
        assertEquals(2, sms.size());
        assertTrue(sms.get(1).msg.startsWith("SMS to +8801712345678: "));
        assertEquals(OtpActivity.class.getName(), shadowOf(numberScreen).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void googleAndFacebookSignInGoOnToSignup() throws Exception {
        // The account preset here supplies the id and names that the signup below is checked
        // against.
        f.r.b.e.c.a.e.c.h_2.account = new GoogleSignInAccount("g-101", "Mina", "Das", "mina@example.com", null);
        Login_A login = openLogin().get();
        chooseGoogleAccount(login);
        idle();
        JSONObject user = signedUp(login);
        assertEquals("Mina", user.getString("first_name"));
        // gmail is the signup_type the server keeps for a Google signup.
        assertEquals("gmail", user.getString("signup_type"));

        // signed out again, the tab leads to the login screen once more
        app.getSharedPreferences("pref_name", 0).edit().clear().commit();
        // The Facebook button signs up with the first name preset here, with no result screen to
        // answer.
        com.facebook.login.s.account.put("first_name", "Ravi");
        login = openLogin().get();
        login.findViewById(R.id.facebook_btn).performClick();
        idle();
        assertEquals("Ravi", signedUp(login).getString("first_name"));
    }

    @Test
    public void aProfilePictureThatFailsToLoadStillSignsUp() throws Exception {
        // The picture address points at a file the server does not serve, so the download fails
        // and signup must go on without it.
        f.r.b.e.c.a.e.c.h_2.account = new GoogleSignInAccount("g-103", "Nila", "Sen", "nila@example.com", Uri.parse(backend.base + "/media/missing.png"));
        Login_A login = openLogin().get();
        chooseGoogleAccount(login);
        idle();
        assertEquals("Nila", signedUp(login).getString("first_name"));
    }

    Location fix(double lat, double lng) {
        Location fix = new Location("gps");
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(1);
        return fix;
    }

    @Test
    public void signupSendsTheUserAndLocationAndKeepsTheUser() throws Exception {
        // Permissions are granted before the screen opens so that it starts listening for location
        // at once.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        f.r.b.e.c.a.e.c.h_2.account = new GoogleSignInAccount("g-102", "Asha", "Roy", "asha@example.com", Uri.parse(backend.base + "/media/thumb1.png"));
        Login_A login = openLogin().get();
        // The fix is delivered and settled before the Google sign-in, so the signup request
        // already carries these coordinates.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix(23.81, 90.41));
        idle();
        chooseGoogleAccount(login);
        idle();
        JSONObject user = signedUp(login);
        assertEquals("23.81", user.getString("latitude"));
        assertEquals("90.41", user.getString("longitude"));
        assertEquals("asha@example.com", user.getString("user_email"));
        // The profile picture is kept under the account id with a .jpg ending.
        assertEquals("g-102.jpg", user.getString("profile_pic"));
        assertEquals("g-102", AppConstants.userId);
        assertTrue(AppConstants.isLoginUpdated);
        // The token the server issued in the tokon field is what the app keeps as api_token.
        assertEquals(user.getString("tokon"), app.getSharedPreferences("pref_name", 0).getString("api_token", null));
    }

    @Test
    public void locationOffIsSwitchedOnThroughSettingsThenFollowedUntilPause() throws Exception {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        // With location switched off, the login screen asks to turn it on through a settings
        // resolution with request code 101.
        shadowOf(manager).setLocationEnabled(false);
        ActivityController<Login_A> controller = openLogin();
        Login_A login = controller.get();
        idle();
        assertEquals(101, shadowOf(login).getLastIntentSenderRequest().requestCode);
        shadowOf(manager).setLocationEnabled(true);
        // The resolution result is handed back here after location is switched on, and the screen
        // then requests updates.
        login.onActivityResult(101, Activity.RESULT_OK, null);
        shadowOf(manager).simulateLocation(fix(22.33, 91.83));
        idle();
        assertEquals(22.33, login.getLatitude(), 0);
        controller.pause();
        // Pausing must remove every location listener the screen registered.
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void grantedPermissionReadsTheLastLocation() throws Exception {
        Login_A login = openLogin().get();
        // Without granted permissions, the screen asks for them with request code 100.
        assertEquals(100, shadowOf(login).getLastRequestedPermission().requestCode);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation("gps", fix(24.9, 91.87));
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        // Grant results of 0 are PERMISSION_GRANTED, so the screen then reads the last known gps
        // fix set above.
        login.onRequestPermissionsResult(100, new String[]{ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION}, new int[]{0, 0});
        idle();
        assertEquals(24.9, login.getLatitude(), 0);
    }

    @Test
    public void profilePhotoChooserOffersCameraGalleryAndCancel() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // As the profile tab opens it.
        AppRun.signIn("u1");
        MainMenuActivity host = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        ((ViewGroup) host.mainMenuFragment.pagerAdapter.fragmentCache.get(4).getView()).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // That page replaces the menu's fragment in the MainMenuFragment container.
        Request_Varification_F page = (Request_Varification_F) host.getSupportFragmentManager().findFragmentById(R.id.MainMenuFragment);
        // Option 0 starts the camera, option 1 starts the gallery pick, and option 2 cancels
        // without starting anything.
        String[] expected = {MediaStore.ACTION_IMAGE_CAPTURE, Intent.ACTION_PICK, null};
        for (int i = 0; i < 3; i++) {
            page.photo.performClick();
            ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            assertEquals(3, options.getCount());
            options.performItemClick(null, i, i);
            Intent started = shadowOf(host).getNextStartedActivity();
            assertEquals(expected[i], started == null ? null : started.getAction());
            // Every choice, cancel included, must close the dialog, so the next round opens a
            // fresh one.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void codeBoxesMoveFocusForwardAndBack() throws Exception {
        OtpActivity codeScreen = sendCode(openLogin().get());
        codeScreen.otpBox1.requestFocus();
        codeScreen.otpBox1.setText("4");
        // Typing a digit moves focus to the next box, and clearing a box moves focus back to the
        // previous one.
        assertTrue(codeScreen.otpBox2.hasFocus());
        codeScreen.otpBox2.setText("2");
        assertTrue(codeScreen.otpBox3.hasFocus());
        codeScreen.otpBox2.setText("");
        assertTrue(codeScreen.otpBox1.hasFocus());
    }

    @Test
    public void wrongCodeShowsIncorrectOtpAndSignsNobodyUp() throws Exception {
        Login_A login = openLogin().get();
        OtpActivity codeScreen = sendCode(login);
        String code = lastCode();
        // Picks a code that is sure to differ from the one sent, whatever that code is.
        type(codeScreen, code.equals("000000") ? "111111" : "000000");
        idle();
        assertEquals("Incorrect OTP", ShadowToast.getTextOfLatestToast());
        assertFalse(codeScreen.progressDialog.isShowing());
        assertFalse(login.isFinishing());
        // The server still holds only its two seeded users, so no signup happened.
        assertEquals(2, backend.users.size());
    }

    @Test
    public void aRefusedNumberIsShownAndTakesThePleaseWaitDown() throws Exception {
        Login_A login = openLogin().get();
        login.findViewById(R.id.mobile_btn).performClick();
        numberScreen = Robolectric.buildActivity(OTPVerification.class, shadowOf(login).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) numberScreen.findViewById(R.id.et_mobile)).setText("17");
        // No country is chosen and the number has only two digits, and this number is refused.
        numberScreen.findViewById(R.id.btn_submit).performClick();
        idle();
        assertEquals("Invalid Mobile Number", ShadowToast.getTextOfLatestToast());
        // The refusal must also take down the please-wait dialog shown on submit.
        assertFalse(numberScreen.progressDialog.isShowing());
    }

    @Test
    public void failedSignupAnswerIsShownAndNobodyIsKept() throws Exception {
        // an account without an id: the server refuses the signup
        f.r.b.e.c.a.e.c.h_2.account = new GoogleSignInAccount(null, "No", "Id", "no@example.com", null);
        Login_A login = openLogin().get();
        chooseGoogleAccount(login);
        idle();
        // The server's error answer, which names fb_id, is shown as a toast.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("fb_id"));
        assertFalse(login.isFinishing());
        // is_login stays false, so nobody is kept as signed in.
        assertFalse(app.getSharedPreferences("pref_name", 0).getBoolean("is_login", false));
    }
}
