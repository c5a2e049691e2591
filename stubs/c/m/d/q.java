package c.m.d;

import androidx.fragment.app.FragmentManager;

// FragmentManager under its short name: wraps the real manager the activity or fragment hands out.
public class q {
    public final FragmentManager f;

    public q(FragmentManager f) {
        this.f = f;
    }

    // beginTransaction
    public a0 a() {
        return new a0(f.beginTransaction());
    }
}
