package app.core.ui.sounds.favorites;

import app.sounds.SoundListFragment;

/**
 * Sound tab "My Favorites": the user's favourite sounds, picked like the discover list.
 */
public class FavoriteSoundsFragment extends SoundListFragment {
    public FavoriteSoundsFragment() {
        // Only the endpoint name is changed from SoundListFragment.
        endpoint = "my_FavSound";
    }
}
