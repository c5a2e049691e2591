package c.p;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

// ViewModelProvider.KeyedFactory under its short name; the served lifecycle no longer has it.
public abstract class e0 implements ViewModelProvider.Factory {
    // create under a key
    public abstract ViewModel a(String key, Class<?> modelClass);
}
