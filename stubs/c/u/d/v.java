package c.u.d;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

// SnapHelper under its short name, wrapping a real one.
public class v {
    public final SnapHelper helper;

    public v(SnapHelper helper) {
        this.helper = helper;
    }

    // attachToRecyclerView
    public void a(RecyclerView recyclerView) {
        helper.attachToRecyclerView(recyclerView);
    }
}
