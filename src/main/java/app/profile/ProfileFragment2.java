package app.profile;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.menu.base.BaseFragment;

/**
 * The signed-in user's own page: the name and user name that login stored.
 */
public class ProfileFragment2 extends BaseFragment {
    public TextView nameText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        nameText = new TextView(getContext());
        nameText.setBackgroundColor(0xFFFFFFFF);
        nameText.setTextColor(0xFF000000);
        return nameText;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Login may have happened since the page was made.
        SharedPreferences prefs = requireContext().getSharedPreferences("pref_name", 0);
        nameText.setText(prefs.getString("f_name", "") + " " + prefs.getString("l_name", "") + "\n@" + prefs.getString("u_name", ""));
    }
}
