package c.m.d;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

// FragmentTransaction under its short name, wrapping the real one.
public class a0 {
    public final FragmentTransaction t;

    public a0(FragmentTransaction t) {
        this.t = t;
    }

    // setCustomAnimations
    public void a(int enter, int exit, int popEnter, int popExit) {
        t.setCustomAnimations(enter, exit, popEnter, popExit);
    }

    // addToBackStack
    public void a(String name) {
        t.addToBackStack(name);
    }

    // add: the screens are laid over the menu's container
    public void a(int containerId, Fragment fragment) {
        t.add(containerId, fragment);
    }

    // commit
    public int a() {
        return t.commit();
    }
}
