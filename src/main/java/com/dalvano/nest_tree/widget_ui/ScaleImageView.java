/*
 * An image view that shrinks to 90 percent while pressed and returns to full size when released.
 */
package com.dalvano.nest_tree.widget_ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 按下时缩小的图片
 */
public class ScaleImageView extends AppCompatImageView {

    private static final float PRESSED_SCALE = 0.9f;

    public ScaleImageView(Context context) {
        this(context, null);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Scaling uses the view's pivot, which by default is its center, so the image shrinks
        // toward the middle.
        float scale = pressed ? PRESSED_SCALE : 1f;
        setScaleX(scale);
        setScaleY(scale);
    }
}
