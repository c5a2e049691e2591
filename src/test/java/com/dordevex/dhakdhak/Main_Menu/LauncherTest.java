/*
 * Opens the main menu as the launcher does, against a freshly seeded local Backend server. Once
 * background answers have been let through, it checks that the home feed fragment is added and
 * that its list shows the two seeded videos.
 */
package com.dordevex.dhakdhak.Main_Menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.dordevex.dhakdhak.AppRun;
import com.dordevex.dhakdhak.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherOpensTheHomeFeedWithTheServersVideos() throws Exception {
        Backend backend = AppRun.backend();
        MainMenuActivity activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        AppRun.settle();
        assertTrue(activity.mainMenuFragment.isAdded());
        RecyclerView feed = activity.findViewById(R.id.recylerview);
        assertTrue(feed.isShown());
        assertEquals(2, feed.getAdapter().getItemCount());
        backend.stop();
    }
}
