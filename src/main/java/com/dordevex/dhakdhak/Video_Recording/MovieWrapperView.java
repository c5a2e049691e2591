package com.dordevex.dhakdhak.Video_Recording;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Holds the preview's player view, which is added in code.
 */
public class MovieWrapperView extends RelativeLayout {
    /**
     * The two-argument constructor is the one layout inflation calls, so the view can be declared
     * in XML.
     */
    public MovieWrapperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
