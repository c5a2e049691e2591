package app.menu.base;

import androidx.fragment.app.Fragment;

/**
 * Base of the menu pages: each one can take a back press.
 */
public class BaseFragment extends Fragment implements BackPressFragment {

    // By default a page leaves the back press to its host.
    @Override
    public boolean onBackPressed() {
        // Pages with their own back handling override this and return true when they use the
        // press.
        return false;
    }
}
