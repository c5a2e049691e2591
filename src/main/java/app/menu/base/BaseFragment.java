package app.menu.base;

import androidx.fragment.app.Fragment;

/**
 * Base of the menu pages: each one can take a back press, and m() is the host activity.
 */
public class BaseFragment extends Fragment implements BackPressFragment {

    // By default a page leaves the back press to its host.
    @Override
    public boolean onBackPressed() {
        return false;
    }

    public c.m.d.d_2 m() {
        return (c.m.d.d_2) requireActivity();
    }
}
