/*
 * Builds the signed-in user's page in code: a name line, buttons for that user's followers and
 * following lists, and one that stacks the verification request page over the main menu. onResume
 * fills the name line from the values login stored in the "pref_name" preferences, so it is
 * current each time the page shows.
 */
package app.profile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordevex.dhakdhak.Accounts.Request_Varification_F;
import com.dordevex.dhakdhak.R;

import app.following.FollowersActivity;
import app.menu.base.BaseFragment;

/**
 * The signed-in user's own page: the name and user name that login stored, the user's followers and
 * following lists, and the verification request page.
 */
public class MyProfileFragment extends BaseFragment {
    /**
     * Created in onCreateView and filled in onResume, which runs after it.
     */
    public TextView nameText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(0xFFFFFFFF);
        nameText = new TextView(getContext());
        nameText.setTextColor(0xFF000000);
        page.addView(nameText);
        page.addView(button("Followers", v -> openList("followers")));
        page.addView(button("Following", v -> openList("following")));
        // Added over the MainMenuFragment container and put on the back stack, so back returns to
        // this page.
        page.addView(button("Request verification", v -> requireActivity().getSupportFragmentManager().beginTransaction()
                .addToBackStack(null).add(R.id.MainMenuFragment, new Request_Varification_F()).commit()));
        return page;
    }

    Button button(String text, View.OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    void openList(String type) {
        Intent intent = new Intent(getActivity(), FollowersActivity.class);
        intent.putExtra("type", type);
        // These lists belong to the signed-in user, so the id comes from preferences; "type"
        // decides which list FollowersActivity loads.
        intent.putExtra("user_id", requireContext().getSharedPreferences("pref_name", Context.MODE_PRIVATE).getString("u_id", ""));
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Login may have happened since the page was made.
        SharedPreferences prefs = requireContext().getSharedPreferences("pref_name", Context.MODE_PRIVATE);
        // For example, f_name "First", l_name "Last" and u_name "user1" show "First Last" with
        // "@user1" on the next line. With nothing stored, it shows a blank line and "@".
        nameText.setText(prefs.getString("f_name", "") + " " + prefs.getString("l_name", "") + "\n@" + prefs.getString("u_name", ""));
    }
}
