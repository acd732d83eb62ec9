/*
 * Grid layout manager for a grouped adapter, in which headers and footers fill a whole row while
 * child items can take fewer spans. Every constructor installs one fixed SpanSizeLookup that asks
 * the adapter what kind of item each position holds. For children it turns the flat position into
 * a group index and a child index and asks getChildSpanSize, which subclasses override. Replacing
 * the lookup from outside is blocked, so span sizes change only by overriding getChildSpanSize.
 */
package com.dalvano.nest_tree.widget_ui.itemdecoration;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dalvano.nest_tree.widget_ui.ad.GroupedRecyclerViewAdapter;

/**
 * <p>描述：继承自GridLayoutManager，用于分组列表中child，child根据情况要去尺寸自定义</p>
 */
public class GroupedGridLayoutManager extends GridLayoutManager {

    /**
     * Read on every span lookup; while it is null, every position spans the full row.
     */
    private GroupedRecyclerViewAdapter adapter;

    /**
     * 创建一个默认的竖向排列的grid列表
     * <p>
     * 下面是一个使用示例：
     * <pre>
     *     groupedRecyclerView.setLayoutManager(new GroupedGridLayoutManager(getContext(), 4, groupedRecyclerViewAdapter) {
     *          @Override
     *          public int getChildSpanSize(int groupPosition, int childPosition) {
     *              //根据不用的组返回不同的spanCount，做到每一个child喧嚣显示不同
     *              return groupPosition == 1 ? 1 : 2;
     *          }
     *      });
     * </pre>
     *
     * @param context                context
     * @param spanCount              每行显示item的个数
     * @param groupedRecyclerViewAdapter adapter
     */
    public GroupedGridLayoutManager(Context context, int spanCount, GroupedRecyclerViewAdapter groupedRecyclerViewAdapter) {
        super(context, spanCount);
        this.adapter = groupedRecyclerViewAdapter;
        initSpanSizeLookup();
    }

    /**
     * 使用示例参考
     *
     * @see #GroupedGridLayoutManager(Context, int, GroupedRecyclerViewAdapter)
     */
    public GroupedGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout, GroupedRecyclerViewAdapter groupedRecyclerViewAdapter) {
        super(context, spanCount, orientation, reverseLayout);
        this.adapter = groupedRecyclerViewAdapter;
        initSpanSizeLookup();
    }

    /**
     * 使用示例参考
     *
     * @see #GroupedGridLayoutManager(Context, int, GroupedRecyclerViewAdapter)
     */
    public GroupedGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, GroupedRecyclerViewAdapter groupedRecyclerViewAdapter) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.adapter = groupedRecyclerViewAdapter;
        initSpanSizeLookup();
    }

    /**
     * 初始化spanSizeLookup
     */
    private void initSpanSizeLookup() {
        // Goes through super because this class's own setSpanSizeLookup ignores its argument.
        super.setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Default for every non-child position: the whole span count, so headers and
                // footers take a full row. It is re-read on each call, so a later setSpanCount is
                // picked up.
                int spanCount = GroupedGridLayoutManager.this.getSpanCount();

                // Example with spanCount 4 and the default child size of 1: a header at position 0
                // gets 4 spans, and the children under it fill four per row.
                if (adapter != null && adapter.judgeType(position) == GroupedRecyclerViewAdapter.TYPE_CHILD) {
                    int groupPosition = adapter.getGroupPositionForPosition(position);
                    int childPosition = adapter.getChildPositionForPosition(groupPosition, position);
                    spanCount = getChildSpanSize(groupPosition, childPosition);
                }
                return spanCount;
            }
        });
    }


    /**
     * 只有基类这个方法才能外部调用，但是这里不允许外部随意更改SpanSizeLookup
     *
     * @param spanSizeLookup 不允许调用
     */
    @Override
    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
    }

    /**
     * 获取child的具体SpanSize
     *
     * @param position      groupPosition
     * @param childPosition childPosition
     * @return childSpanSize
     */
    public int getChildSpanSize(int position, int childPosition) {
        // The default of 1 puts up to spanCount children on each row.
        return 1;
    }
}
