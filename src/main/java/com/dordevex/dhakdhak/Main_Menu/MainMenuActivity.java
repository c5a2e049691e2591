package com.dordevex.dhakdhak.Main_Menu;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.dordevex.dhakdhak.R;

import app.menu.MainMenuFragment;
import app.menu.ShowMenuFragmentTask;

/**
 * The launcher: hosts the main menu and hands it the back presses.
 */
public class MainMenuActivity extends AppCompatActivity {
    // Token sent with feed requests (login keeps it as "api_token"); fcmToken is the push token.
    public static String authToken;
    public static String fcmToken;
    public MainMenuFragment mainMenuFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
        // This is "" when no token was saved.
        authToken = getSharedPreferences("pref_name", Context.MODE_PRIVATE).getString("api_token", "");
        mainMenuFragment = MainMenuFragment.newInstance();
        // "discover" in the intent opens the Discover page.
        mainMenuFragment.getArguments().putString("discover", getIntent().getStringExtra("discover"));
        getSupportFragmentManager().beginTransaction().replace(R.id.MainMenuFragment, mainMenuFragment).commit();
        // Opened for a user (e.g. from a chat notification): that chat slides over the menu.
        if (getIntent().getStringExtra("user_id") != null) {
            // Posting runs the chat opening after onCreate has returned, rather than inside it.
            new Handler().post(new ShowMenuFragmentTask(this, getIntent()));
        }
    }

    @Override
    public void onBackPressed() {
        // A screen opened over the menu closes first; otherwise the current page gets the press.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0 || !mainMenuFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
