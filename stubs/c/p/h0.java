package c.p;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import java.util.HashMap;

// ViewModelStore under its short name, over the fragment's real store: a is its map, so a.put
// stores into the real store.
public class h0 {
    public final ViewModelStore store;

    public final HashMap<String, b0> a = new HashMap<String, b0>() {
        @Override
        public b0 put(String key, b0 model) {
            store.put(key, model);
            // the real store has already cleared a model it replaced
            return null;
        }
    };

    public h0(ViewModelStore store) {
        this.store = store;
    }

    // get
    public b0 a(String key) {
        ViewModel model = store.get(key);
        return model instanceof b0 ? (b0) model : null;
    }
}
