/*
 * Lays out child views left to right and wraps them into rows whenever the next child would pass
 * the measured width. onMeasure groups the visible children into rows and records, in three
 * parallel lists, each row's views, its tallest height and its leftover width. onLayout reads
 * those lists to place the views, optionally spacing them evenly across the row and centring them
 * vertically, so the layout must be measured before it is laid out. The row counters behind the
 * getters are filled in only during onLayout. setChildren replaces all children and routes clicks
 * on TextView children to the OnTagClickListener.
 */
package com.dalvano.nest_tree.widget_ui.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ZFlowLayout extends ViewGroup {
    private OnTagClickListener tagClickListener;
    /**
     * Leftover width per row, the measure width minus the summed child widths with margins; index
     * i matches lines and lineHeights.
     */
    private List<Integer> lineRemainders = new ArrayList<>();
    private List<Integer> lineHeights = new ArrayList<>();
    private List<List<View>> lines = new ArrayList<>(); //根据宽度划分，所有行总拥有的Views
    /**
     * Holds the list last passed to setChildren; click positions are indices into this list.
     */
    private List<View> children = new ArrayList<>();
    /**
     * When true, leftover row width is split into equal gaps between and around the views; off by
     * default.
     */
    private boolean averageInRow = false;
    /**
     * When true, views in rows of two or more are centred vertically in the row height; on by
     * default.
     */
    private boolean averageInColumn = true;
    private int lineCount = 0;
    private int twoLineViewCount = 0;
    /**
     * Row limit for expandLineViewCount: views in rows 0 to 4 are counted.
     */
    private int expandLineThreshold = 5;
    private int expandLineViewCount = 0;

    public ZFlowLayout(Context context) {
        super(context);
    }

    public ZFlowLayout(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    public ZFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
    }


    public interface OnTagClickListener{
        void onTagClick(View view,int position);
    }

    //调用者主动调用
    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.tagClickListener = onTagClickListener;
    }


    /**
     * Hands the listener the view taken from the list at position; nothing happens while no
     * listener is set.
     */
    private void dispatchTagClick(final List children, final int position, View view) {
        if (tagClickListener != null) {
            tagClickListener.onTagClick((View) children.get(position), position);
        }
    }



    /**
     * Child params are always MarginLayoutParams because onMeasure and onLayout cast every child's
     * params to that type.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * Returning false for other param types makes ViewGroup convert them through
     * generateLayoutParams(LayoutParams) when a child is added.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    public int getExpandLineViewCount() {
        return expandLineViewCount;
    }

    public int getLineCount() {
        return lineCount;
    }

    public int getTwoLineViewCount() {
        return twoLineViewCount;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int currentViewTop = 0;
        // This local shadows the field, and the field is copied from it so getLineCount reports
        // the last layout pass.
        int lineCount = lines.size();
        int viewCount = 0;
        this.lineCount = lineCount;
        twoLineViewCount = 0;
        expandLineViewCount = 0;

        for (int i = 0; i < lineCount; i++) {
            int rowRemainder = lineRemainders.get(i);
            int rowHeight = lineHeights.get(i);
            List<View> viewsOnThisLine = lines.get(i);
            viewCount = viewsOnThisLine.size();
            int currentViewLeft = 0;
            int horizontalMargin = 0;
            int verticalMargin = 0;
            if (i == 0||i==1) {
                twoLineViewCount += viewCount;
            }
            if (i < expandLineThreshold) {
                expandLineViewCount += viewCount;
            }

            if (averageInRow) {
                if (viewCount > 1) {
                    // Example: 90 px left over with 2 views gives 30 px gaps, each placed before a
                    // view, so 30 px also remains after the last one and the row is evenly spaced.
                    // A single view gets no gap and stays left-aligned.
                    horizontalMargin = (int) ((rowRemainder * 1.0f) / (viewCount + 1));
                }
            }

            for (int j = 0; j < viewCount; j++) {
                View view = viewsOnThisLine.get(j);
                MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();

                if (averageInColumn) { //保持每行垂直居中
                    if (viewCount > 1) {
                        // Example: a row 60 high holding a 40 px view with no margins gives a 10
                        // px offset. Rows with one view skip this and are drawn at the row top.
                        verticalMargin = (rowHeight - view.getMeasuredHeight() - lp.topMargin - lp.bottomMargin) / 2;
                    }
                }

                //view的实际位置
                int left = currentViewLeft + (int) (lp.leftMargin + horizontalMargin);
                int top = currentViewTop + (int) (lp.topMargin + verticalMargin);
                int right = left + view.getMeasuredWidth(); //与padding无关
                int bottom = top + view.getMeasuredHeight();
                view.layout(left, top, right, bottom);

                // Advances by the whole slot, both margins plus the gap, so the next view starts
                // after this one's right margin.
                currentViewLeft += view.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + horizontalMargin;
            }
            currentViewTop += rowHeight;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        lineRemainders.clear();
        lineHeights.clear();
        lines.clear();

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);


        int lineWidth = 0;
        int lineHeight = 0;
        int parentNeededHeight = 0; //最终需要的高度


        int childCount = getChildCount();
        List<View> viewsOnThisLine = new ArrayList<>();


        for (int i = 0; i < childCount; i++) { //遍历子View
            View view = getChildAt(i);

            // GONE children take no row space and never enter lines, so onLayout never positions
            // them.
            if (view.getVisibility() == GONE) {
                continue;
            }

            measureChild(view, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();

            //包括左右margin后的view宽度
            int childWidth = view.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = view.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // Example: width 300 and children 120, 120 and 100 wide: the first two fit (240), but
            // the third would make 340, so the row closes with 60 px left over and a new row
            // starts with the 100 px child.
            if (lineWidth + childWidth <= width) {           //不换行
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
                viewsOnThisLine.add(view);
            } else {                                         //换行

                // Skipped when the current row is empty, as when the very first child is wider
                // than the layout; any oversize child therefore ends up alone on its own row.
                if (viewsOnThisLine.size() != 0) { //这次换行之前有数据
                    parentNeededHeight += lineHeight;
                    lineHeights.add(lineHeight);
                    lineRemainders.add(width - lineWidth);
                    lines.add(viewsOnThisLine);

                }

                lineWidth = childWidth;
                lineHeight = childHeight;
                viewsOnThisLine = new ArrayList<>();
                viewsOnThisLine.add(view);
            }

        }

        // The last row is never closed inside the loop, so it is committed here.
        if (viewsOnThisLine.size() != 0) { //最后一行在遍历结束后添加进去
            parentNeededHeight += lineHeight;
            lines.add(viewsOnThisLine);
            lineHeights.add(lineHeight);
            lineRemainders.add(width - lineWidth);
        }

        // An exact height is used as given; in any other mode the height is the sum of the row
        // heights, even under AT_MOST.
        if (modeHeight == MeasureSpec.EXACTLY) {
            setMeasuredDimension(width, height);
        }else{
            setMeasuredDimension(width, parentNeededHeight);
        }

    }


    public void setAverageInColumn(boolean averageInColumn) {
        if (this.averageInColumn != averageInColumn) {
            this.averageInColumn = averageInColumn;
            requestLayout();
        }
    }

    public void setAverageInRow(boolean averageInRow) {
        if (this.averageInRow != averageInRow) {
            this.averageInRow = averageInRow;
            requestLayout();
        }
    }

    /**
     * Replaces every child with the given list in order; a null list leaves the layout as it is.
     * The counters read 0 until the next layout pass.
     */
    public void setChildren(List<View> children) {
        if(children == null)
            return;

        this.children = children;
        lineCount = 0;
        twoLineViewCount = 0;
        expandLineViewCount = 0;

        removeAllViews();

        for(int i=0;i<children.size();i++){
            addView(children.get(i));
            // Only TextView children get a click listener, but other views still take indices, so
            // a tag's position is its index in the whole list.
            if (children.get(i) instanceof TextView) {
                final int position = i;
                children.get(i).setOnClickListener(view -> dispatchTagClick(children, position, view));
            }
        }

    }

}
