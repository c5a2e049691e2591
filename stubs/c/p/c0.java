package c.p;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

// ViewModelProvider.AndroidViewModelFactory under its short name, creating through the real one.
public class c0 implements d0 {
    public final ViewModelProvider.AndroidViewModelFactory factory;

    public c0(Application application) {
        factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application);
    }

    // getInstance
    public static d0 a(Application application) {
        return new c0(application);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public b0 a(Class<?> modelClass) {
        return (b0) factory.create((Class) modelClass);
    }
}
