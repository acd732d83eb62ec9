/*
 * An item decoration for vertical lists that reserves space below items and fills it with a
 * colored bar, with optional bars above the first item and below the last. getItemOffsets and
 * onDraw share hasLineAfter and the same first-line check, so the space reserved always matches
 * the bars drawn. Instances come only from the Builder, which supplies color, thickness, side
 * insets and the two end flags.
 */
package com.dalvano.nest_tree.widget_ui.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖向列表的分割线
 */
public class RecyclerViewItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Only its color is set; drawRect fills with the default style.
     */
    private final Paint paint = new Paint();
    private final int thickness;
    private final int paddingStart;
    private final int paddingEnd;
    private final boolean firstLineVisible;
    private final boolean lastLineVisible;

    /**
     * Copies Builder values, so later Builder changes do not affect this decoration.
     */
    private RecyclerViewItemDecoration(Builder builder) {
        paint.setColor(builder.color);
        thickness = builder.thickness;
        paddingStart = builder.paddingStart;
        paddingEnd = builder.paddingEnd;
        firstLineVisible = builder.firstLineVisible;
        lastLineVisible = builder.lastLineVisible;
    }

    /**
     * Every item but the last gets a line; with 5 items, positions 0 to 3 always do and 4 only
     * when lastLineVisible.
     */
    private boolean hasLineAfter(int position, int count) {
        return position < count - 1 || lastLineVisible;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // Only the top and bottom offsets are used, so items keep their full width.
        outRect.set(0, position == 0 && firstLineVisible ? thickness : 0, 0,
                hasLineAfter(position, count) ? thickness : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The bars span the list's content width, inset further by paddingStart on the left and
        // paddingEnd on the right.
        int left = parent.getPaddingLeft() + paddingStart;
        int right = parent.getWidth() - parent.getPaddingRight() - paddingEnd;
        int count = state.getItemCount();
        // Only children currently attached are drawn; off-screen items need no bar.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == 0 && firstLineVisible) {
                // Fills the top offset reserved above item 0.
                canvas.drawRect(left, child.getTop() - thickness, right, child.getTop(), paint);
            }
            if (hasLineAfter(position, count)) {
                // Fills the bottom offset reserved by getItemOffsets.
                canvas.drawRect(left, child.getBottom(), right, child.getBottom() + thickness, paint);
            }
        }
    }

    public static class Builder {
        /**
         * Default ARGB color used unless color() is called.
         */
        private int color = 0xFFEEEEEE;
        private int thickness;
        private int paddingStart;
        private int paddingEnd;
        private boolean firstLineVisible;
        private boolean lastLineVisible;

        public Builder(Context context) {
            // One density-independent pixel truncated to whole pixels, at least 1; density 0.75
            // gives 1 and 2.75 gives 2.
            thickness = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder thickness(int thickness) {
            this.thickness = thickness;
            return this;
        }

        public Builder paddingStart(int paddingStart) {
            this.paddingStart = paddingStart;
            return this;
        }

        public Builder paddingEnd(int paddingEnd) {
            this.paddingEnd = paddingEnd;
            return this;
        }

        public Builder firstLineVisible(boolean visible) {
            firstLineVisible = visible;
            return this;
        }

        public Builder lastLineVisible(boolean visible) {
            lastLineVisible = visible;
            return this;
        }

        /**
         * Each call builds a new decoration from the current settings.
         */
        public RecyclerViewItemDecoration create() {
            return new RecyclerViewItemDecoration(this);
        }
    }
}
