// Stand-in for ParallaxBackLayout's ParallaxHelper (com.github.anzewei.parallaxbacklayout): slide-back layout per activity.
package com.github.anzewei.parallaxbacklayout;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.github.anzewei.parallaxbacklayout.widget.ParallaxBackLayout;

public class ParallaxHelper {

    /**
     * The layout that wraps the activity's window content, created and attached when create is true.
     */
    public static ParallaxBackLayout getParallaxBackLayout(Activity activity, boolean create) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View child = decor.getChildAt(0);
        if (child instanceof ParallaxBackLayout) {
            return (ParallaxBackLayout) child;
        }
        if (!create) {
            return null;
        }
        ParallaxBackLayout layout = new ParallaxBackLayout(activity);
        layout.attachTo(activity);
        return layout;
    }
}
