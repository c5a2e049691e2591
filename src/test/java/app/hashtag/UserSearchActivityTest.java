/*
 * Robolectric test of user search, opened the way the Discover page opens it: a click on the first
 * child of page 1 starts UserSearchActivity, which the test builds from that intent. Typing "asha"
 * and sending the keyboard's search action runs the query. After settling, the test lays out the
 * results, checks the single row's id, name, counts and image, and taps the row to open that
 * user's profile in search_container.
 */
package app.hashtag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordevex.dhakdhak.AppRun;
import com.dordevex.dhakdhak.Main_Menu.MainMenuActivity;
import com.dordevex.dhakdhak.R;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.profile.ProfileFragment;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class UserSearchActivityTest {

    @Test
    public void searchListsUsersWithCountsAndATapOpensTheProfile() throws Exception {
        Backend backend = AppRun.backend();
        AppRun.signIn("u2");
        // As the Discover page opens it.
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        ((ViewGroup) menu.mainMenuFragment.pagerAdapter.fragmentCache.get(1).getView()).getChildAt(0).performClick();
        UserSearchActivity search = Robolectric.buildActivity(UserSearchActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        EditText edit = search.findViewById(R.id.search_edit);
        edit.setText("asha");
        // Sends the keyboard's search action, which is what starts the query here; settle() then
        // waits for the results to arrive.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.settle();

        RecyclerView list = search.findViewById(R.id.recylerview);
        // Laid out by hand so the first row's view holder exists before it is looked up.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("u1", ((TextView) row.itemView.findViewById(R.id.username_txt)).getText().toString());
        assertEquals("Asha Roy", ((TextView) row.itemView.findViewById(R.id.name_txt)).getText().toString());
        // Exact text, double space included, so any change to how the counts are joined breaks
        // this check.
        assertEquals("1 Followers  1 Videos", ((TextView) row.itemView.findViewById(R.id.follower_video_txt)).getText().toString());
        // A set controller shows the image load was started; the picture itself is not checked.
        assertNotNull(((SimpleDraweeView) row.itemView.findViewById(R.id.image)).getController());

        row.itemView.performClick();
        AppRun.settle();
        // The profile replaces the search list inside search_container and carries the tapped
        // row's id as its user_id argument.
        ProfileFragment profile = (ProfileFragment) search.getSupportFragmentManager().findFragmentById(R.id.search_container);
        assertEquals("u1", profile.getArguments().getString("user_id"));
        backend.stop();
    }
}
