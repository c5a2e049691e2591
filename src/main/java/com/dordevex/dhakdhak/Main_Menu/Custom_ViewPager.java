/*
 * A ViewPager whose swiping can be turned off with setPagingEnabled.
 */
package com.dordevex.dhakdhak.Main_Menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The main menu pager; swiping between pages can be switched off.
 */
public class Custom_ViewPager extends ViewPager {
    public boolean pagingEnabled = true;

    public Custom_ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With paging off, both methods return false without calling the superclass, so the pager
        // neither scrolls nor takes touches away from its pages.
        return pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }
}
