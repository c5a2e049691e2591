/*
 * Signs a user in through Facebook, Google or a mobile OTP screen, gathers a name, email, picture
 * and the device location, and registers the account with a backend signup call before opening
 * MainMenuActivity. Every sign-in route ends in prepareSignup. prepareSignup either sends the
 * picture as "null" or loads it with Glide and encodes the bitmap. postSignup then builds the JSON
 * body, and handleSignupResponse stores the returned user in AppConstants.sharedPreferences.
 * Latitude and longitude are shared fields that several location paths write; they are read when
 * the signup is posted, so a signup made before any location arrives sends 0.0. onCreate must run
 * first, since it creates progressDialog, topView and the shared preferences that later steps use.
 */
package com.dordevex.dhakdhak.Accounts

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dordevex.dhakdhak.ConnectionInterface
import com.dordevex.dhakdhak.Main_Menu.MainMenuActivity
import com.dordevex.dhakdhak.R
import com.dordevex.dhakdhak.Utils
import com.dordevex.dhakdhak.otp.OTPVerification
import com.dordevex.dhakdhak.otp.OtpActivity
import com.facebook.internal.e_2
import com.facebook.login.s
import com.facebook.login.w
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson

import app.location.LocationClient
import app.location.LocationSettingsFailureListener
import app.location.LoginSuccessListener
import app.login.LoginCompleteListener
import app.pager.AppConstants
import app.pager.HttpUtils
import app.pager.ResponseCallback

import f.n.a
import f.n.f_2
import f.n.h_2
import f.n.k_2
import f.n.o_2
import f.n.z
import f.r.b.e.a.u.b.f1
import f.r.b.e.c.a.e.c.n_2
import f.r.d.o.a0
import f.r.d.o.c0
import f.r.d.o.d0

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Collections

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements OtpActivity.OtpListener, so an OTP result can arrive through onOtpEntered as well as
 * through onActivityResult with request code 100; the ConnectionInterface callbacks below are
 * empty.
 */
class Login_A : AppCompatActivity(), OtpActivity.OtpListener, ConnectionInterface {
    lateinit var firebaseAuth: FirebaseAuth
    var verificationId: String? = null
    var resendToken: c0? = null

    lateinit var progressDialog: ProgressDialog
    var googleSignInClient: f.r.b.e.c.a.e.a? = null
    /**
     * Stays null until loginWithFacebook runs; onActivityResult forwards every request code other
     * than 100, 123 and 101 to it, and those results are ignored while it is null.
     */
    var callbackManager: f_2? = null
    lateinit var topView : View
    lateinit var titleText : TextView
    var fusedLocationClient: f.r.b.e.j.a? = null
    /**
     * Chooses the branch in checkLocationPermission. When false, that method goes through
     * LocationClient and locationCallback; when true, it reads fusedLocationClient.c() instead.
     * The value is set by the settings callback and by the resultCode of request 101.
     */
    var locationPermissionGranted: Boolean = false
    /**
     * Both values stay 0.0 until a Location arrives; whatever they hold when postSignup runs is
     * sent as strings, for example "0.0" when nothing was received.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var locationCallback: f.r.b.e.j.b_2? = null
    var locationRequest: LocationRequest? = null
    /**
     * Follows the settings callback result and is cleared when request 101 is cancelled;
     * onRequestPermissionsResult uses it to choose between passing locationCallback again and
     * reading fusedLocationClient.c().
     */
    var locationUpdatesRequested = false
    /**
     * Receives the outcome of the Firebase call made in signInWithFacebook and, on success, asks
     * for the Facebook profile fields before signup; it keeps the activity so it can reach
     * prepareSignup and the loader.
     */
    internal class FirebaseLoginListener(private val loginActivity: Login_A,
      private val accessToken: a
    ) : OnCompleteListener<f.r.d.o.e_2>{

        override fun onComplete(task: Task<f.r.d.o.e_2>) {
            if (task.isSuccessful) {
                // Skips the loader when the activity is already finishing; postSignup uses the
                // same guard.
                if (!loginActivity.isFinishing()) {
                    HttpUtils.showLoader(loginActivity, false, false)
                }
                val graphRequest = f.n.s.s_2.a(this.accessToken, GraphRequestCallback(this,
                    z.p.b().a_4))
                val bundle = Bundle()
                // GraphRequestCallback reads back only these three fields, so adding a field here
                // has no effect unless that callback reads it too.
                bundle.putString("fields", "last_name,first_name,email")
                graphRequest.a(bundle)
                graphRequest.c()
                return
            }
            // On failure the loader is hidden and no signup happens.
            HttpUtils.hideLoader()
            Toast.makeText(this.loginActivity, "Authentication failed.", Toast.LENGTH_SHORT).show()
        }

        internal class GraphRequestCallback(private val listener: FirebaseLoginListener, private val userId: String) : f.n.s.d_2 {
            // The Facebook user's details go on to the signup
            override fun a(me: JSONObject?) {
                // A null response becomes an empty object, so optString yields "" for every field
                // and the signup still goes ahead with blank names and email; the picture is
                // passed as "null", so prepareSignup posts without loading one.
                val json = me ?: JSONObject()
                listener.loginActivity.prepareSignup(userId, json.optString("first_name"), json.optString("last_name"), "null", "facebook", "", json.optString("email"))
            }
        }
    }

    /**
     * Sets up a full-screen window, the location callback and request, the three login buttons and
     * the terms text, then starts the location check. The order matters: progressDialog is shown
     * before checkLocationPermission, which dismisses it at its end, and
     * AppConstants.sharedPreferences is filled in before any signup can read it.
     */
    override  fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(1)
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        // Android 8.0 (API 26) gets SCREEN_ORIENTATION_UNSPECIFIED; every other version gets
        // FULL_USER.
        setRequestedOrientation(if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_FULL_USER)
        getWindow().setBackgroundDrawable(ColorDrawable(0))
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        this.setContentView(R.layout.activity_login)

        fusedLocationClient = f.r.b.e.j.d_2.a(this)

        locationRequest = LocationRequest()

        // Each result is walked in full and every non-null entry overwrites latitude and
        // longitude, so the last non-null Location in a result is the one kept; a null result
        // changes nothing.
        locationCallback = object : f.r.b.e.j.b_2() {
            override fun a(result: LocationResult?) {
                if (result == null) {
                    return
                }

                for (location in result.a_4) {
                    if (location != null) {
                        latitude = location.latitude
                        longitude = location.longitude
                        Log.i("current location", "" + location.latitude)
                    }
                }
            }

        }

        progressDialog = ProgressDialog(this)
        progressDialog.setMessage("Please wait")
        progressDialog.show()
        // The activity is passed in each of its roles; as a ConnectionInterface, its appConnected,
        // disconnected and clikedDialog do nothing.
        Utils.startObserver(this, this,this )
        checkLocationPermission()

        // Stores this activity in a static field of OtpActivity, which is how onOtpEntered gets
        // reached.
        OtpActivity.otpListener = this
        firebaseAuth = FirebaseAuth.getInstance()

        firebaseAuth.a();
        s.b().a()
        val sharedPreferences = this.getSharedPreferences("pref_name", Context.MODE_PRIVATE)
        // An instance already set elsewhere is kept. postSignup and handleSignupResponse read
        // device_id, referral_fb_id and user data through this shared instance, so it must be
        // non-null before any signup.
        if (AppConstants.sharedPreferences == null) {
            AppConstants.sharedPreferences =
                this.getSharedPreferences("pref_name", Context.MODE_PRIVATE);
        }


        val fb_btn = findViewById<View>(R.id.facebook_btn)
        fb_btn.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    loginWithFacebook()
            }
        })
        val google_btn = findViewById<View>(R.id.google_btn)
        google_btn.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Only the Google button checks connectivity; with no network the tap is silently
                // ignored.
                if (Utils.isNetworkConnected(this@Login_A))
                    signInWithGoogle()
            }
        })

        val btnSendOTP = findViewById<View>(R.id.mobile_btn)
        btnSendOTP.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                    // The result comes back to onActivityResult with request code 100.
                    val intent = Intent(this@Login_A, OTPVerification::class.java)
                    startActivityForResult(intent, 100)
                }
        })

        val callbacks = object : d0(){
                override fun a(credential: a0) {
                    Log.d(ContentValues.TAG, "onVerificationCompleted:$credential")
                    firebaseAuth.a(credential).addOnCompleteListener(this@Login_A, LoginCompleteListener(this@Login_A))
                }

                override fun a(error: f.r.d.i_2?) {
                    Log.w(ContentValues.TAG, "onVerificationFailed", error)
                    if (error is f.r.d.o.k_2 || error is f.r.d.m_2) {
                        error.printStackTrace()
                    }
                }

                override fun a(verificationId: String?, token: c0?) {
                    Log.d(ContentValues.TAG, "onCodeSent:$verificationId")

                    this@Login_A.verificationId = verificationId
                    this@Login_A.resendToken = token
                }
            }

        val goBack = findViewById<View>(R.id.Goback)
        goBack.setOnClickListener {
            onBackPressed()
        }

        topView = findViewById<View>(R.id.top_view)

        titleText = findViewById<View>(R.id.login_title_txt) as TextView
        // The app name comes from resources, so the title follows R.string.app_name.
        titleText.setText("You need a " + getString(R.string.app_name) + "\naccount to Continue")

        val spannableLoginTermsCondition = SpannableString("By signing up, you confirm that you agree to our \n Terms of Use and have read and understood \n our Privacy Policy.")
        val clickableLoginTermsCondition = object : ClickableSpan(){
            override fun onClick(widget: View) {
                openPrivacyPolicy()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.setColor(ContextCompat.getColor(this@Login_A, R.color.gradient_pink));
                ds.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD))
            }
        }

        // Offset 99 is the first character of "Privacy Policy." in the string above, because the
        // text before it, including both "\n" and their spaces, is 99 characters long. The span
        // therefore runs to the end, and only those words are clickable and pink; any edit to the
        // earlier text must change 99.
        spannableLoginTermsCondition.setSpan(clickableLoginTermsCondition, 99, spannableLoginTermsCondition.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        var login_termsnCondition = findViewById<View>(R.id.login_terms_condition_txt) as TextView
        login_termsnCondition.setText(spannableLoginTermsCondition)
        login_termsnCondition.setClickable(true)
        // LinkMovementMethod is what delivers taps to the ClickableSpan; setting the text alone
        // would not.
        login_termsnCondition.setMovementMethod(LinkMovementMethod.getInstance())

        printKeyHash()

    }

    /**
     * If n_2.a(this).b() already returns an account, its details go straight to prepareSignup.
     * Otherwise a sign-in intent is built from googleSignInClient and started with request code
     * 123, and onActivityResult handles the result with the same name defaults.
     */
    fun signInWithGoogle() {
        val gsoBuilder = GoogleSignInOptions.a(GoogleSignInOptions.x)
        gsoBuilder.a.add(GoogleSignInOptions.t)
        val gso = gsoBuilder.a()
        f1.a(gso)

        googleSignInClient = f.r.b.e.c.a.e.a(this@Login_A, gso)
        var account: GoogleSignInAccount? = n_2.a(this@Login_A).b()
        val mRequestedScopes = arrayOf<Scope>()

        val mRequestedScopes2 =
            Scope("profile")

        f1.a(
            this@Login_A as Any,
            "please provide a valid Context object" as Any
        )
        f1.a(
            mRequestedScopes2 as Any,
            "please provide at least one valid scope" as Any
        )

        var account11: GoogleSignInAccount? = n_2.a(this@Login_A).b()
        if(account11 == null)
            account11 = GoogleSignInAccount.U()
        account11!!.a(mRequestedScopes2)
        Collections.addAll(account11.u, *mRequestedScopes)
        account11.g()

        // Names are built with "" + value, so a null name becomes the string "null". Both "" and
        // "null" fall back: the first name to the app name and the surname to "User".
        if(account != null) {
            val google_id = account.b
            val name = "" + account.s
            val surname = "" + account.t
            val email = account.l
            val mimage = account.n
            // The picture stays the literal "null" when absent, which prepareSignup treats as no
            // picture.
            var mImageurl = "null"
            if (mimage != null) {
                mImageurl = mimage.toString()
            }
            prepareSignup(
                google_id,
                if (!name.equals("") && !name.equals("null")) name else resources.getString(R.string.app_name),
                if (!surname.equals("") && !surname.equals("null")) surname else "User",
                mImageurl,
                "gmail",
                "",
                email
            )
        }else {
            val client = googleSignInClient!!
            val clientContext = client.a_4
            val signInIntent: Intent
            // the sign-in intent depends on the Google Play services implementation available
            when (f.r.b.e.c.a.e.h_2.a_4[client.c() - 1]) {
                1 -> {
                    val options = client.d
                    f.r.b.e.c.a.e.c.h_2.a.a("getFallbackSignInIntent()")
                    signInIntent = f.r.b.e.c.a.e.c.h_2.a(clientContext, options)
                    signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN")
                }
                2 -> signInIntent = f.r.b.e.c.a.e.c.h_2.a(clientContext, client.d)
                else -> {
                    val options = client.d
                    f.r.b.e.c.a.e.c.h_2.a.a("getNoImplementationSignInIntent()")
                    signInIntent = f.r.b.e.c.a.e.c.h_2.a(clientContext, options)
                    signInIntent.setAction("com.google.android.gms.auth.NO_IMPL")
                }
            }
            startActivityForResult(signInIntent,123)
        }

    }

    /**
     * Dispatches on request code: 100 is the OTP screen, 123 the Google sign-in intent, 101
     * updates the location flags from resultCode, and any other code goes to the Facebook
     * callbackManager.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            // A "back" extra ends handling without a signup; otherwise the extras below carry the
            // verified user.
            if (data!!.getStringExtra("back") != null) {
                val mback = data!!.getStringExtra("back")
                return
            } else {
                val mo_google_id = data!!.getStringExtra("fb_id")
                val mo_name = data!!.getStringExtra("fname")
                val mo_surname = data!!.getStringExtra("lname")
                val mo_phone = data!!.getStringExtra("mobile")
                val mo_image = data!!.getStringExtra("pic")
                val mo_email = data!!.getStringExtra("email")
                // The pic extra holds a Uri serialized by Gson. When it is missing, Gson returns
                // null and Kotlin's toString on null gives "null", so prepareSignup skips loading
                // a picture.
                val mo_image1 = Gson().fromJson(mo_image, Uri::class.java) as Uri?
                val mo_imageUrl = mo_image1.toString()
                // Phone signups pass an empty last name; the whole name arrives in the fname
                // extra.
                prepareSignup(mo_google_id, mo_name, "", mo_imageUrl, "mobile", mo_phone, mo_email)
            }
        }
        else if (requestCode == 123){
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            val result = f.r.b.e.c.a.e.c.h_2.a(data)
            // A successful status with a non-null account becomes a completed Task holding that
            // account; anything else becomes a failed Task, whose ApiException getResult rethrows
            // into the catch below, so a failed Google sign-in is only logged.
            val account = result.a()
            val task = if (result.a.isSuccess && account != null) Tasks.forResult(account) else Tasks.forException(
                f1.a(
                    result.a
                )
            )
            try {
                val account1: GoogleSignInAccount? = task.getResult(ApiException::class.java) as GoogleSignInAccount?
                if (account1 != null) {
                    val google_id = account1.b
                    val names = "" + account1.s
                    val surnames = "" + account1.t
                    val email = account1.l
                    val mimage = account1.n
                    var mImageurl = "null"
                    if (mimage != null) mImageurl = mimage.toString()
                    // Uses the same name defaults as signInWithGoogle.
                    prepareSignup(
                        google_id,
                        if (!names.equals("") && !names.equals("null")) names else resources.getString(R.string.app_name),
                        if (!surnames.equals("") && !surnames.equals("null")) surnames else "User",
                        mImageurl,
                        "gmail",
                        "",
                        email
                    )
                }

            } catch (e: ApiException) {
                Log.w("Error message", "signInResult:failed code=" + e.statusCode)
            }
        }
        else if (requestCode == 101) {
            
            // RESULT_OK marks location as granted. RESULT_CANCELED clears both flags and runs
            // checkLocationPermission again, which, while a permission is held, goes back through
            // the LocationClient branch.
            if (resultCode == Activity.RESULT_OK) {
                locationPermissionGranted = true
            }
            if (resultCode == Activity.RESULT_CANCELED) {
                locationPermissionGranted = false
                locationUpdatesRequested = false
                checkLocationPermission()
            }
        }else{
            if (callbackManager != null) {
                (callbackManager as e_2).a(requestCode, resultCode, data)
            }
        }
    }

    /**
     * There are three outcomes. With neither location permission held, it asks for both under
     * request code 100. With one held and locationPermissionGranted false, it checks GPS or the
     * location settings and passes locationRequest and locationCallback to fusedLocationClient.
     * Otherwise it reads fusedLocationClient.c() and falls back to locationCallback when that
     * yields null. The dialog from onCreate is dismissed on every path, including later calls.
     */
    fun checkLocationPermission() {
        // Holding either fine or coarse permission is enough to skip the request.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                100
            )
        } else {
            if (!locationPermissionGranted) {
                val locationClient = LocationClient(this)
                val settingsCallback = object : LocationClient.Callback {
                    override fun onResult(isSuccess: Boolean){
                        locationPermissionGranted = isSuccess
                        locationUpdatesRequested = isSuccess
                    }
                }
                // With the "gps" provider on, the settings check is skipped and both flags become
                // true at once.
                if (locationClient.locationManager.isProviderEnabled("gps")) {
                    settingsCallback.onResult(true)
                } else {
                    // GPS is off: check the location settings and report the outcome
                    locationClient.settingsClient.a(locationClient.settingsRequest)
                        .addOnSuccessListener(locationClient.context as Activity, LoginSuccessListener(settingsCallback))
                        .addOnFailureListener(locationClient.context as Activity, LocationSettingsFailureListener(locationClient))
                }
                // Runs right after the settings check starts, without waiting for its listeners.
                fusedLocationClient!!.a(locationRequest, locationCallback, null)
            } else {
                fusedLocationClient!!.c().addOnSuccessListener(this@Login_A, object : OnSuccessListener<Any?> {
                    @SuppressLint("MissingPermission")
                    override fun onSuccess(location: Any?) {
                        if (location != null) {
                            latitude = (location as Location).latitude
                            longitude = location.longitude
                            Log.i("current location", "" + location.latitude)
                        } else {
                            fusedLocationClient!!.a(locationRequest, locationCallback, null)
                        }
                    }
                })
            }
        }
        progressDialog.dismiss()
    }

    //Facebook Login methods:
    //-----------------------------------------------------------------------------
    fun loginWithFacebook() {
        // Asks for "public_profile" and "email"; the email read later through the graph request
        // becomes user_email in postSignup.
        s.b().a(this, Arrays.asList("public_profile", "email"))
        o_2.c(this.applicationContext)
        // A new callbackManager is created on each call and replaces the previous one;
        // onActivityResult forwards to whichever one is current.
        callbackManager = e_2()

        s.b().a(callbackManager, object : h_2 {
            // On success the token from the result goes to signInWithFacebook; cancel and error
            // only show a Toast.
            override fun onSuccess(loginResult: Any?) {
                val result = loginResult as w
                signInWithFacebook(result!!.a())
                Log.d("resp_token", result!!.a().toString() + "")
            }

            override fun a() {
                Toast.makeText(this@Login_A, "Login Cancel", Toast.LENGTH_SHORT).show()
            }

            override fun a(error: k_2?) {
                Log.d("resp", "" + error.toString())
                Toast.makeText(this@Login_A, "Login Error" + error.toString(), Toast.LENGTH_SHORT).show()
            }
        })
    }

    fun signInWithFacebook(accessToken: a) {
        // The credential is built from the token's m value; FirebaseLoginListener keeps the whole
        // token for the later profile request.
        val authCredential = f.r.d.o.g_2(accessToken.m)
        Log.d("resp_token",accessToken.m+"")
        firebaseAuth.a(authCredential).addOnCompleteListener(this, Login_A.FirebaseLoginListener(this, accessToken))
    }

    //---------------------------------------------------------------------------------------

    override fun onOtpEntered(
        firebaseUid: String?,
        fullName: String?,
        pincode: String?,
        mobile: String?,
        profilePic: String?,
        email: String?
    ) {
        // Decodes the picture the same way as the request 100 path: a missing profilePic turns
        // into "null" and means no picture, and the last name is left empty.
        prepareSignup(firebaseUid, fullName, "", (Gson().fromJson(profilePic, Uri::class.java) as Uri?).toString(), "mobile", mobile, email)
    }


    /**
     * Sends the signup at once when urlString is "null" in any letter case. Otherwise Glide loads
     * the URL as a Bitmap, and postSignup runs from onResourceReady with the image encoded by
     * HttpUtils.encodeBitmap. On load failure the method calls itself with "null", which takes the
     * direct branch, so it recurses at most once. Latitude and longitude are read when the post is
     * made, not when sign-in started.
     */
    fun prepareSignup(
        firebaseUid: String?,
        fullName: String?,
        lname: String,
        urlString: String,
        signup_type: String,
        mobile: String?,
        email: String?
    ) {
        var mUrl = urlString
        Log.d(AppConstants.tag, mUrl)
        if (mUrl.equals("null",ignoreCase = true))
        {
            postSignup(
                firebaseUid = firebaseUid,
                fname = fullName,
                lname = lname,
                pic = mUrl,
                signup_type = signup_type,
                mobile = mobile,
                email = email,
                lat = latitude,
                lng = longitude
            )
            return
        }else {
            // load the picture as a bitmap and send it encoded
            val requestBuilder = Glide.with(this).asBitmap()
            requestBuilder.load(mUrl)
            requestBuilder.into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                    // the picture did not load: sign up without it
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        prepareSignup(firebaseUid, fullName, lname, "null", signup_type, mobile, email)
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        mUrl = HttpUtils.encodeBitmap(resource)
                        postSignup(
                            firebaseUid = firebaseUid,
                            fname = fullName,
                            lname = lname,
                            pic = mUrl,
                            signup_type = signup_type,
                            mobile = mobile,
                            email = email,
                            lat = latitude,
                            lng = longitude
                        )

                    }


                })
        }
    }

    /**
     * Builds the signup JSON and posts it through c.z.ApiHelper.post; the reply goes to
     * handleSignupResponse after the loader is hidden. Names are prefixed with "", so a null first
     * or last name is sent as "null". Gender is always "m" and device is always "android".
     */
    fun postSignup(
        firebaseUid: String?,
        fname: String?,
        lname: String?,
        pic: String?,
        signup_type: String?,
        mobile: String?,
        email: String?,
        lat: Double,
        lng: Double
    ){
        var pinfo: PackageInfo?
        try {
            // Only this package's versionName is used, sent as "version".
            pinfo = packageManager.getPackageInfo(packageName, 0)
        } catch (e1: PackageManager.NameNotFoundException) {
            e1.printStackTrace()
            pinfo = null
        }
        val version = pinfo!!.versionName
        var jsonObject = JSONObject()
        try {
            jsonObject.put("fb_id", firebaseUid)
            jsonObject.put("first_name", "" + fname)
            jsonObject.put("last_name", "" + lname)
            jsonObject.put("gender", "m")
            jsonObject.put("version", version)
            jsonObject.put("signup_type", signup_type)
            jsonObject.put("device", "android")
            jsonObject.put("mobile", mobile)
            jsonObject.put("user_email", email)

            // The coordinates are sent as strings, for example 0.0 becomes "0.0".
            jsonObject.put("latitude", ""+ lat)
            jsonObject.put("longitude", ""+ lng)

            // The picture is nested as image.file_data and holds either "null" or the encoded
            // bitmap from prepareSignup.
            var jsonObjectImage = JSONObject()
            jsonObjectImage.put("file_data",pic)
            jsonObject.put("image", jsonObjectImage)
            // Both values come from AppConstants.sharedPreferences and default to "" when absent.
            jsonObject.put("device_id" , AppConstants.sharedPreferences.getString("device_id", ""))
            jsonObject.put("referral_fb_id", AppConstants.sharedPreferences.getString("referral_fb_id", ""))
        } catch (e: JSONException) {
            // A JSONException stops filling the object, but the request is still sent with
            // whatever was put so far.
            e.printStackTrace()
        }
        if (!this@Login_A.isFinishing())
            HttpUtils.showLoader(this@Login_A, false ,false)
        c.z.ApiHelper.post(this@Login_A, "https://backend.example/API/index.php?p=signup", jsonObject, object : ResponseCallback{
            override fun onResponse(result: String?) {
                HttpUtils.hideLoader();
                handleSignupResponse(result)
            }


        })
    }

    /**
     * Only a "code" of "200" signs the user in; optString turns a numeric 200 into "200" as well.
     * The first object of the msg array is copied into shared preferences, with its "tokon" field
     * stored as api_token. Then u_id is read back into AppConstants.userId, the four update flags
     * are set and MainMenuActivity replaces this screen. Any other code shows msg as a Toast, and
     * unparsable text shows "Try Again".
     */
    fun handleSignupResponse(result: String?) {
        var jsonObject: JSONObject? = null
        try {
            jsonObject = JSONObject(result)
            if (jsonObject.optString("code").equals("200")) {
                val respObj = jsonObject.getJSONArray("msg").getJSONObject(0)
                val editor: SharedPreferences.Editor =
                    AppConstants.sharedPreferences.edit()
                editor.putString("u_id", respObj.optString("fb_id"))
                editor.putString("f_name", respObj.optString("first_name"))
                editor.putString("l_name", respObj.optString("last_name"))
                editor.putString("u_name", respObj.optString("username"))
                editor.putString("u_gender", respObj.optString("gender"))
                editor.putString("u_pic", respObj.optString("profile_pic"))
                editor.putString("api_token", respObj.optString("tokon"))
                editor.putBoolean("is_login", true)

                //isRegistered
                editor.putBoolean("true", respObj.optBoolean("is_registered"))
                editor.apply()
                // The same "pref_name" file is fetched again before u_id is read; apply() updates
                // the in-memory copy at once, so the new value is already visible.
                AppConstants.sharedPreferences = getSharedPreferences("pref_name", Context.MODE_PRIVATE)
                AppConstants.userId = AppConstants.sharedPreferences.getString("u_id", "")

                AppConstants.isLoginUpdated = true
                AppConstants.isUserUpdated = true
                AppConstants.isSessionUpdated = true
                AppConstants.isAccountUpdated = true
                // topView is hidden before finishing, as in onBackPressed.
                topView.setVisibility( View.GONE)
                this@Login_A.finish()
                startActivity(Intent(this@Login_A, MainMenuActivity::class.java))
                return
            }
            Toast.makeText(
                this@Login_A,
                "" + jsonObject.optString("msg"),
                Toast.LENGTH_SHORT
            )
                .show()
        } catch (e: JSONException) {
            e.printStackTrace()
            Toast.makeText(this@Login_A, "Try Again", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Connection events have no effect on this screen.
     */
    override fun appConnected() {
    }

    override fun clikedDialog(dialog: Dialog?) {
    }


    override fun disconnected() {
    }

    /**
     * Opens the policy page in whatever app handles ACTION_VIEW for the link; the clickable span
     * in the terms text calls it.
     */
    fun openPrivacyPolicy() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://backend.example/privacy_policy.html")))
    }

    override fun onBackPressed() {
        topView.setVisibility(View.GONE)
        finish()
        // overridePendingTransition follows finish so these animations apply to this exit.
        overridePendingTransition(R.anim.in_from_top, R.anim.out_from_bottom)
    }

    override fun onDestroy() {
        super.onDestroy()
        // HttpUtils.hideLoader also runs in onPause and after each signup response.
        HttpUtils.hideLoader()
    }

    /**
     * topView becomes visible only once the enter transition ends, fading in over 200 ms.
     */
    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        val fadeInAnimation = AlphaAnimation(0f, 1f)
        fadeInAnimation.duration = 200
        topView.startAnimation(fadeInAnimation)
        topView.setVisibility(View.VISIBLE)
    }

    override  fun onPause() {
        super.onPause()
        // Hands locationCallback to the single-argument a of fusedLocationClient on every pause;
        // onResume does not pass it back.
        if (fusedLocationClient != null) fusedLocationClient!!.a(locationCallback)
        HttpUtils.hideLoader()
    }
    /**
     * Handles request code 100 from checkLocationPermission. It arrives through this callback, not
     * onActivityResult, so it does not clash with the OTP screen's 100. Only grantResults[0], the
     * fine-location entry in the order requested, is checked.
     */
    @SuppressLint("MissingPermission")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 100) {

            if (grantResults.size > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                // When the settings path already ran, locationCallback is passed again; otherwise
                // fusedLocationClient.c() is read, with locationCallback as the fallback for a
                // null Location.
                if (locationUpdatesRequested) {
                    fusedLocationClient!!.a(locationRequest, locationCallback, null)
                } else {
                    fusedLocationClient!!.c()
                        .addOnSuccessListener(this@Login_A, object : OnSuccessListener<Any?> {

                            override fun onSuccess(locationObject: Any?) {
                                val location = locationObject as Location?

                                if (location != null) {
                                    latitude = location.latitude
                                    longitude = location.longitude
                                } else {
                                    fusedLocationClient!!.a(locationRequest, locationCallback, null)
                                }
                            }
                        })
                }
            } else {

                // If either coordinate is still 0.0, checkLocationPermission runs again, which
                // asks for the permissions again while neither is held.
                if (latitude == 0.0 || longitude == 0.0)
                    checkLocationPermission()
            }
            return
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Logs one Base64 SHA digest per signing certificate of this package under the "keyhash" tag;
     * both exceptions are printed and otherwise ignored.
     */
    fun printKeyHash() {
        try {
            val info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            for (signature in info.signatures) {
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                Log.i("keyhash", Base64.encodeToString(md.digest(), Base64.DEFAULT))
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

    }
}
