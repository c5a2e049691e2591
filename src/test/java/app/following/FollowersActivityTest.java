/*
 * Robolectric tests of the followers and following lists, reached the way a user reaches them: a
 * click on the profile page inside the main menu starts the list activity, and the test builds
 * that activity from the captured intent. Each test signs in as u1 with a backend from AppRun and
 * stops the backend afterwards. Follow state is read and seeded through backend.follows, whose
 * entries join follower and followed ids with a bar, as in "u1|u2". The row and button helpers lay
 * out the list first so that its first row exists before they look it up.
 */
package app.following;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dordevex.dhakdhak.AppRun;
import com.dordevex.dhakdhak.Main_Menu.MainMenuActivity;
import com.dordevex.dhakdhak.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.profile.ProfileFragment;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class FollowersActivityTest {
    Backend backend;

    @Before
    public void start() throws Exception {
        backend = AppRun.backend();
        AppRun.signIn("u1");
    }

    @After
    public void stop() {
        backend.stop();
    }

    // As the profile tab opens it.
    FollowersActivity open(String type) throws Exception {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        // Page 4 of the pager's fragment cache is the profile page; its child 1 opens the
        // followers list and child 2 the following list. The click only records the intent, which
        // is read back on the next line.
        ViewGroup page = (ViewGroup) menu.mainMenuFragment.pagerAdapter.fragmentCache.get(4).getView();
        page.getChildAt(type.equals("following") ? 2 : 1).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        // Built from the captured intent so the activity gets the extras the profile page put in;
        // settle() then lets the backend's answer fill the list.
        FollowersActivity list = Robolectric.buildActivity(FollowersActivity.class, intent).setup().get();
        AppRun.settle();
        return list;
    }

    static RecyclerView.ViewHolder row(FollowersActivity list) {
        RecyclerView view = list.findViewById(R.id.recylerview);
        // The list is measured and laid out by hand so the first row's view holder exists; the
        // 1000 by 2000 box holds that row, so position 0 is found instead of null.
        view.measure(0, 0);
        view.layout(0, 0, 1000, 2000);
        return view.findViewHolderForAdapterPosition(0);
    }

    static TextView button(FollowersActivity list) {
        // Looked up again on each call rather than held, so checks after a click see the row as
        // the list shows it after updating.
        return row(list).itemView.findViewById(R.id.action_txt);
    }

    @Test
    public void followersListFollowsBackAndARowOpensTheProfile() throws Exception {
        FollowersActivity list = open("followers");
        RecyclerView.ViewHolder row = row(list);
        assertEquals("Ravi Sen", ((TextView) row.itemView.findViewById(R.id.user_name)).getText().toString());
        assertEquals("u2", ((TextView) row.itemView.findViewById(R.id.user_id)).getText().toString());
        assertEquals("Follow", button(list).getText().toString());
        // The red "Follow" stays red: it is not replaced by the follow button's drawable.
        assertEquals(ContextCompat.getColor(list, R.color.redcolor), ((ColorDrawable) button(list).getBackground()).getColor());

        // After the click the backend holds "u1|u2", and the button switches to "Friends" and
        // loses its plain red ColorDrawable background.
        button(list).performClick();
        AppRun.settle();
        assertTrue(backend.follows.contains("u1|u2"));
        assertEquals("Friends", button(list).getText().toString());
        assertFalse(button(list).getBackground() instanceof ColorDrawable);

        // A tap on the row itself, not on its button, shows a ProfileFragment in follow_container
        // whose user_id argument is that row's user.
        row(list).itemView.performClick();
        AppRun.settle();
        ProfileFragment profile = (ProfileFragment) list.getSupportFragmentManager().findFragmentById(R.id.follow_container);
        assertEquals("u2", profile.getArguments().getString("user_id"));
    }

    @Test
    public void followingListUnfollows() throws Exception {
        // Seeded before opening, so the following list loads with u2 already followed and its
        // button reads "UnFollow".
        backend.follows.add("u1|u2");
        FollowersActivity list = open("following");
        assertEquals("UnFollow", button(list).getText().toString());
        button(list).performClick();
        AppRun.settle();
        assertFalse(backend.follows.contains("u1|u2"));
        assertEquals("Follow", button(list).getText().toString());
    }
}
