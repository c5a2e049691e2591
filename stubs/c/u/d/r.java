package c.u.d;

import androidx.recyclerview.widget.PagerSnapHelper;

// PagerSnapHelper under its short name.
public class r extends v {
    public r() {
        super(new PagerSnapHelper());
    }
}
