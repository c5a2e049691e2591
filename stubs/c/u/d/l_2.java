package c.u.d;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearSmoothScroller;

// LinearSmoothScroller under its short name; subclasses override the short members.
public class l_2 extends LinearSmoothScroller {
    public l_2(Context context) {
        super(context);
    }

    public PointF a(int targetPosition) {
        return super.computeScrollVectorForPosition(targetPosition);
    }

    public int c() {
        return super.getVerticalSnapPreference();
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return a(targetPosition);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return c();
    }
}
