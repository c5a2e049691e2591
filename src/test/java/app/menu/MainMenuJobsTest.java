/*
 * Robolectric tests of the main menu's bottom navigation and of the intents the menu is launched
 * with. Each test gets its backend from AppRun and stops it afterwards; launch builds
 * MainMenuActivity from an intent and settles, and started reads the class name of the next
 * activity the menu started. The tabs are driven through the static
 * MainMenuFragment.bottomNavigation, which points at the newest menu's bar. Tearing down that
 * newest menu's view sets the field to null, while tearing down an older menu leaves it alone.
 */
package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.dordevex.dhakdhak.Accounts.Login_A;
import com.dordevex.dhakdhak.AppRun;
import com.dordevex.dhakdhak.Main_Menu.MainMenuActivity;
import com.dordevex.dhakdhak.R;
import com.dordevex.dhakdhak.Video_Recording.Video_Recoder_A;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import app.chat.ChatFragment;
import app.discover.DiscoverFragment;
import app.feed.HomeFragment;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class MainMenuJobsTest {
    Backend backend;

    @Before
    public void start() throws Exception {
        backend = AppRun.backend();
    }

    @After
    public void stop() {
        backend.stop();
    }

    static MainMenuActivity launch(Intent intent) throws Exception {
        MainMenuActivity activity = Robolectric.buildActivity(MainMenuActivity.class, intent).setup().get();
        AppRun.settle();
        return activity;
    }

    String started(MainMenuActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void tabsSwitchPagesBehindLoginAndTheRecordTabOpensTheRecorder() throws Exception {
        MainMenuActivity activity = launch(new Intent());
        MainMenuFragment menu = activity.mainMenuFragment;
        // While signed out, the inbox and profile tabs start Login_A and leave the pager on page
        // 0.
        MainMenuFragment.bottomNavigation.setSelectedItemId(R.id.inbox);
        assertEquals(Login_A.class.getName(), started(activity));
        assertEquals(0, menu.viewPager.getCurrentItem());
        MainMenuFragment.bottomNavigation.setSelectedItemId(R.id.profile);
        assertEquals(Login_A.class.getName(), started(activity));
        // After a second the bar's checked item falls back to home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(MainMenuFragment.bottomNavigation.getMenu().findItem(R.id.home).isChecked());
        // Discover lists the videos the feed loaded on its first visit.
        MainMenuFragment.bottomNavigation.setSelectedItemId(R.id.discover);
        assertEquals(2, ((DiscoverFragment) menu.pagerAdapter.fragmentCache.get(1)).adapter.getCount());

        // Once signed in, the same tabs move the pager: profile to page 4 and discover to page 1.
        AppRun.signIn("u1");
        MainMenuFragment.bottomNavigation.setSelectedItemId(R.id.profile);
        assertEquals(4, menu.viewPager.getCurrentItem());
        assertTrue(MainMenuFragment.bottomNavigation.getMenu().findItem(R.id.profile).isChecked());
        // feedPlayer.i() is false once the pager has left the home page.
        assertFalse(((HomeFragment) menu.pagerAdapter.fragmentCache.get(0)).feedPlayer.i());
        MainMenuFragment.bottomNavigation.setSelectedItemId(R.id.discover);
        assertEquals(1, menu.viewPager.getCurrentItem());
        assertTrue(MainMenuFragment.bottomNavigation.getMenu().findItem(R.id.discover).isChecked());

        // With storage, audio and camera granted, the record tab opens Video_Recoder_A directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // A leftover draft under the app's files directory; opening the recorder deletes the whole
        // Draft folder, not just the files in it.
        File draft = new File(activity.getFilesDir(), "Draft/old.mp4");
        draft.getParentFile().mkdirs();
        draft.createNewFile();
        MainMenuFragment.bottomNavigation.setSelectedItemId(R.id.dhakdhak);
        assertEquals(Video_Recoder_A.class.getName(), started(activity));
        assertFalse(draft.getParentFile().exists());

        // Back on the menu with nothing above it finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    // The menu's view is torn down by a detach; a whole destroy would also release the feed's players.
    static void tearDown(MainMenuActivity activity) {
        activity.getSupportFragmentManager().beginTransaction().detach(activity.mainMenuFragment).commitNow();
    }

    @Test
    public void aTornDownMenuLetsGoOfItsBarButNotOfANewerOnes() throws Exception {
        // Two menus built one after the other; the second's bar takes the static field over from
        // the first.
        MainMenuActivity first = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        MainMenuActivity second = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        tearDown(first);
        // Tearing down the older menu keeps the field on the newer bar.
        assertSame(second.findViewById(R.id.tabs), MainMenuFragment.bottomNavigation);
        tearDown(second);
        assertNull(MainMenuFragment.bottomNavigation);
    }

    @Test
    public void discoverArgumentOpensDiscover() throws Exception {
        // A "discover" extra equal to "discover" makes the menu open on page 1.
        MainMenuActivity activity = launch(new Intent().putExtra("discover", "discover"));
        assertEquals(1, activity.mainMenuFragment.viewPager.getCurrentItem());
    }

    @Test
    public void intentNamingAUserOpensTheirChatOverTheMenu() throws Exception {
        AppRun.signIn("u1");
        // user_id and user_name extras open a ChatFragment in the MainMenuFragment container, over
        // the menu, with user_id passed as its argument.
        MainMenuActivity activity = launch(new Intent().putExtra("user_id", "u2").putExtra("user_name", "Ravi Sen"));
        Fragment chat = activity.getSupportFragmentManager().findFragmentById(R.id.MainMenuFragment);
        assertTrue(chat instanceof ChatFragment);
        assertEquals("u2", chat.getArguments().getString("user_id"));
        assertTrue(chat.isResumed());

        // Back closes only the chat: the activity keeps running and the menu is visible again.
        activity.onBackPressed();
        AppRun.settle();
        assertFalse(activity.isFinishing());
        assertTrue(activity.mainMenuFragment.isVisible());
    }
}
