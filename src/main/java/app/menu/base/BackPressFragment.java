package app.menu.base;

// A page that may handle the back press itself; true means it did.
public interface BackPressFragment {
    /**
     * A true answer means the host must not act on this press itself.
     */
    boolean onBackPressed();
}
