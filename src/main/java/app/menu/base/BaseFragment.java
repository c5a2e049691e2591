package app.menu.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the menu pages: each one can take a back press, and m() is the host activity.
 */
public class BaseFragment extends Fragment implements BackPressFragment {

    // By default a page leaves the back press to its host.
    @Override
    public boolean onBackPressed() {
        return false;
    }

    public FragmentActivity m() {
        return (FragmentActivity) requireActivity();
    }
}
