/*
 * An image view that draws a color wash over its image while pressed. A pressed-state change
 * triggers a redraw, and onDraw adds the wash after the image is painted.
 */
package com.dalvano.nest_tree.widget_ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 按下时加一层半透明遮罩的图片
 */
public class MaskableImageView extends AppCompatImageView {

    /**
     * ARGB color filled over the whole canvas while pressed.
     */
    private static final int MASK_COLOR = 0x33000000;

    public MaskableImageView(Context context) {
        this(context, null);
    }

    public MaskableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Without this redraw, onDraw would not run again when the pressed state changes.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isPressed()) {
            canvas.drawColor(MASK_COLOR);
        }
    }
}
