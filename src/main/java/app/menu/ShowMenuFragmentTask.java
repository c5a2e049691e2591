/*
 * Opens the chat screen on top of the main menu when run. A new ChatFragment gets the intent's
 * "user_id", "user_name" and "user_pic" extras as arguments. It is added to the MainMenuFragment
 * container in a back-stack transaction with slide animations, so Back removes it. A missing extra
 * becomes a null argument.
 */
package app.menu;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dordevex.dhakdhak.Main_Menu.MainMenuActivity;
import com.dordevex.dhakdhak.R;

import app.chat.ChatFragment;

public class ShowMenuFragmentTask implements Runnable {

    public final MainMenuActivity activity;
    public final Intent intent;
    public ShowMenuFragmentTask(MainMenuActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        Fragment fragment = new ChatFragment();
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Enter and exit animations for the add, then the pair played when Back pops it.
        ft.setCustomAnimations(R.anim.in_from_right,R.anim.out_to_left
                ,R.anim.in_from_left,R.anim.out_to_right);
        Bundle bundle = new Bundle();
        bundle.putString("user_id", intent.getStringExtra("user_id"));
        bundle.putString("user_name", intent.getStringExtra("user_name"));
        bundle.putString("user_pic", intent.getStringExtra("user_pic"));
        fragment.setArguments(bundle);
        ft.addToBackStack(null);
        // Adding rather than replacing leaves the main menu in place under the chat.
        ft.add(R.id.MainMenuFragment,fragment);
        ft.commit();
    }
}
