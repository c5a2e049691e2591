package c.p;

import androidx.lifecycle.ViewModel;

// ViewModel under its short name.
public abstract class b0 extends ViewModel {
    // onCleared
    public void b() {
        onCleared();
    }
}
