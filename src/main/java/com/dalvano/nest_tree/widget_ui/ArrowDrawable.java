/*
 * Draws a filled rounded box with a triangular arrow on one side as a single path. The Builder
 * collects the color, arrow side, arrow position and arrow height. build wraps those settings in a
 * drawable, and apply also sets that drawable as a view background and pads the arrow side. Each
 * bounds change rebuilds the path: the box is the bounds minus the arrow height on the arrow side,
 * and the triangle's tip reaches the bounds edge. draw only fills the prepared path.
 */
package com.dalvano.nest_tree.widget_ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 带箭头的圆角背景：a rounded box with a triangle on one side pointing outwards
 */
public final class ArrowDrawable extends Drawable {

    /**
     * The drawable reads side, position, height and radius from this builder at every bounds
     * change; only the color is copied once at construction.
     */
    private final Builder builder;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    private ArrowDrawable(Builder builder) {
        this.builder = builder;
        paint.setColor(builder.backgroundColor);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        int arrow = builder.arrowHeight;
        RectF box = new RectF(bounds);
        // The default branch covers RIGHT and every other value. Gravity.START and END are
        // distinct constants from LEFT and RIGHT, so they also put the arrow on the right.
        switch (builder.arrowOrientation) {
            case Gravity.TOP:
                box.top += arrow;
                break;
            case Gravity.BOTTOM:
                box.bottom -= arrow;
                break;
            case Gravity.LEFT:
                box.left += arrow;
                break;
            default:
                box.right -= arrow;
                break;
        }
        // The path is reset first because bounds can change many times and it is rebuilt from
        // scratch each time.
        path.reset();
        path.addRoundRect(box, builder.radius, builder.radius, Path.Direction.CW);
        boolean horizontal = builder.arrowOrientation == Gravity.TOP || builder.arrowOrientation == Gravity.BOTTOM;
        float center;
        if (horizontal) {
            // On the top or bottom side, START or LEFT puts the arrow's centre at the box's left
            // plus radius plus arrow height, so its base begins just past the rounded corner. With
            // radius 8, arrow 12 and box.left 0, the centre is 20 and the base spans 8 to 32. Any
            // other gravity centres the arrow.
            center = builder.arrowGravity == Gravity.START || builder.arrowGravity == Gravity.LEFT ? box.left + builder.radius + arrow
                    : builder.arrowGravity == Gravity.END || builder.arrowGravity == Gravity.RIGHT ? box.right - builder.radius - arrow
                    : box.centerX();
        } else {
            // On a vertical side, only TOP and BOTTOM move the arrow off centre, using the same
            // offset.
            center = builder.arrowGravity == Gravity.TOP ? box.top + builder.radius + arrow
                    : builder.arrowGravity == Gravity.BOTTOM ? box.bottom - builder.radius - arrow
                    : box.centerY();
        }
        // The triangle's base is twice the arrow height and lies on the box edge. The triangle
        // sits wholly in the strip cut from the box, so the two shapes meet only at that edge and
        // fill as one.
        Path triangle = new Path();
        switch (builder.arrowOrientation) {
            case Gravity.TOP:
                triangle.moveTo(center - arrow, box.top);
                triangle.lineTo(center, bounds.top);
                triangle.lineTo(center + arrow, box.top);
                break;
            case Gravity.BOTTOM:
                triangle.moveTo(center - arrow, box.bottom);
                triangle.lineTo(center, bounds.bottom);
                triangle.lineTo(center + arrow, box.bottom);
                break;
            case Gravity.LEFT:
                triangle.moveTo(box.left, center - arrow);
                triangle.lineTo(bounds.left, center);
                triangle.lineTo(box.left, center + arrow);
                break;
            default:
                triangle.moveTo(box.right, center - arrow);
                triangle.lineTo(bounds.right, center);
                triangle.lineTo(box.right, center + arrow);
                break;
        }
        triangle.close();
        path.addPath(triangle);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the corners and the area beside the arrow are left undrawn.
        return PixelFormat.TRANSLUCENT;
    }

    public static final class Builder {
        private int backgroundColor = 0xFF181818;
        private int arrowOrientation = Gravity.TOP;
        private int arrowGravity = Gravity.CENTER;
        private int arrowHeight;
        private final int radius;

        /**
         * Pixel sizes come from truncating density times the dp value: at density 2.75 the arrow
         * is 16 px and the radius 11 px.
         */
        public Builder(Context context) {
            float density = context.getResources().getDisplayMetrics().density;
            arrowHeight = (int) (6 * density);
            radius = (int) (4 * density);
        }

        public Builder setBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        /**
         * The side the arrow sits on: Gravity.TOP, BOTTOM, LEFT or RIGHT.
         */
        public Builder setArrowOrientation(int orientation) {
            arrowOrientation = orientation;
            return this;
        }

        /**
         * Where along that side: Gravity.START, CENTER, END (or TOP/BOTTOM on a vertical side).
         */
        public Builder setArrowGravity(int gravity) {
            arrowGravity = gravity;
            return this;
        }

        public Builder setArrowHeight(int height) {
            arrowHeight = height;
            return this;
        }

        public ArrowDrawable build() {
            return new ArrowDrawable(this);
        }

        /**
         * Sets the drawable as the view's background and pads the arrow side.
         */
        public void apply(View view) {
            // Each call builds a new drawable. The arrow height is added on top of the view's
            // current padding, so the content stays inside the box.
            view.setBackground(build());
            int left = view.getPaddingLeft();
            int top = view.getPaddingTop();
            int right = view.getPaddingRight();
            int bottom = view.getPaddingBottom();
            switch (arrowOrientation) {
                case Gravity.TOP:
                    top += arrowHeight;
                    break;
                case Gravity.BOTTOM:
                    bottom += arrowHeight;
                    break;
                case Gravity.LEFT:
                    left += arrowHeight;
                    break;
                default:
                    right += arrowHeight;
                    break;
            }
            view.setPadding(left, top, right, bottom);
        }
    }
}
