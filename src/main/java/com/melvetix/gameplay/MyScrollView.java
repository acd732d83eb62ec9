/*
 * Maps the vertical scroll offset to an alpha between 0 and 1 and pushes it to one listener on
 * every scroll change.
 */
package com.melvetix.gameplay;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports, while it scrolls, how far the title bar over it should have faded in.
 */
public class MyScrollView extends ScrollView {

    /** Scrolling this far (200dp) makes the title bar fully opaque. */
    private final float fadeDistance = 200 * getResources().getDisplayMetrics().density;

    private TranslucentListener translucentListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTranslucentListener(TranslucentListener translucentListener) {
        this.translucentListener = translucentListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (translucentListener != null) {
            // Clamped ratio: at density 2 the distance is 400 px, so t = 100 gives 0.25, t = 800
            // gives 1, and a negative t gives 0.
            translucentListener.onTranslucentChanged(Math.min(1f, Math.max(0f, t / fadeDistance)));
        }
    }
}
