// Stand-in for arjinmc RecyclerViewDecoration's grid decoration: spaces grid items apart and paints the gaps in one colour.
package com.arjinmc.recyclerviewdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class RecyclerViewGridItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final boolean borderVisible;
    private final Paint paint = new Paint();
    private final Rect bounds = new Rect();

    private RecyclerViewGridItemDecoration(Builder builder) {
        horizontalSpacing = builder.horizontalSpacing;
        verticalSpacing = builder.verticalSpacing;
        borderVisible = builder.borderVisible;
        paint.setColor(builder.color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = 1;
        int column = 0;
        int row = position;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            spanCount = grid.getSpanCount();
            column = grid.getSpanSizeLookup().getSpanIndex(position, spanCount);
            row = grid.getSpanSizeLookup().getSpanGroupIndex(position, spanCount);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
            column = position % spanCount;
            row = position / spanCount;
        }
        // Each column gives up the same share of the gaps, so all columns keep one width.
        if (borderVisible) {
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount;
            outRect.right = (column + 1) * horizontalSpacing / spanCount;
            outRect.top = row == 0 ? verticalSpacing : 0;
            outRect.bottom = verticalSpacing;
        } else {
            outRect.left = column * horizontalSpacing / spanCount;
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
            outRect.top = row == 0 ? 0 : verticalSpacing;
            outRect.bottom = 0;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();
            canvas.drawRect(bounds.left, bounds.top, bounds.right, top, paint);
            canvas.drawRect(bounds.left, bottom, bounds.right, bounds.bottom, paint);
            canvas.drawRect(bounds.left, top, left, bottom, paint);
            canvas.drawRect(right, top, bounds.right, bottom, paint);
        }
    }

    public static class Builder {
        private int horizontalSpacing;
        private int verticalSpacing;
        private int color;
        private boolean borderVisible;

        public Builder(Context context) {
        }

        /** Gap between columns, in pixels. */
        public Builder horizontalSpacing(int spacing) {
            horizontalSpacing = spacing;
            return this;
        }

        /** Gap between rows, in pixels. */
        public Builder verticalSpacing(int spacing) {
            verticalSpacing = spacing;
            return this;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        /** Whether the outer edges of the grid get the gaps as well. */
        public Builder borderVisible(boolean visible) {
            borderVisible = visible;
            return this;
        }

        public RecyclerViewGridItemDecoration create() {
            return new RecyclerViewGridItemDecoration(this);
        }
    }
}
