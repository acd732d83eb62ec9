// Stand-in for MagicIndicator's CommonNavigator (net.lucode.hackware.magicindicator.buildins.commonnavigator): a scrolling row of titles with an indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private FrameLayout indicatorContainer;
    private IPagerIndicator indicator;
    private CommonNavigatorAdapter adapter;
    private float scrollPivotX = 0.5f;
    private int selectedIndex;
    private final List<PositionData> positionDataList = new ArrayList<>();

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            init();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter == adapter) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        init();
    }

    public float getScrollPivotX() {
        return scrollPivotX;
    }

    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    public IPagerTitleView getPagerTitleView(int index) {
        if (titleContainer == null || index < 0 || index >= titleContainer.getChildCount()) {
            return null;
        }
        return (IPagerTitleView) titleContainer.getChildAt(index);
    }

    private void init() {
        removeAllViews();
        scrollView = new HorizontalScrollView(getContext());
        scrollView.setHorizontalScrollBarEnabled(false);
        FrameLayout content = new FrameLayout(getContext());
        indicatorContainer = new FrameLayout(getContext());
        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(indicatorContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        content.addView(titleContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scrollView.addView(content, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scrollView.setFillViewport(true);
        addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = null;
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = adapter.getTitleView(getContext(), i);
            if (titleView instanceof View) {
                titleContainer.addView((View) titleView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (selectedIndex >= count) {
            selectedIndex = 0;
        }
        applySelection();
    }

    private void applySelection() {
        int count = titleContainer == null ? 0 : titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = getPagerTitleView(i);
            if (i == selectedIndex) {
                titleView.onEnter(i, count, 1f, false);
                titleView.onSelected(i, count);
            } else {
                titleView.onLeave(i, count, 1f, false);
                titleView.onDeselected(i, count);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) {
            return;
        }
        positionDataList.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View view = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = view.getLeft();
            data.mTop = view.getTop();
            data.mRight = view.getRight();
            data.mBottom = view.getBottom();
            data.mContentLeft = view.getLeft() + view.getPaddingLeft();
            data.mContentTop = view.getTop() + view.getPaddingTop();
            data.mContentRight = view.getRight() - view.getPaddingRight();
            data.mContentBottom = view.getBottom() - view.getPaddingBottom();
            positionDataList.add(data);
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(positionDataList);
            indicator.onPageScrolled(selectedIndex, 0f, 0);
        }
        scrollToSelected();
    }

    /**
     * This stub always scrolls the selected title to the scrollPivotX point of the navigator's
     * width. MagicIndicator's CommonNavigator does that only when pivot scrolling is enabled;
     * otherwise it scrolls just enough to bring the title into view.
     */
    private void scrollToSelected() {
        if (scrollView == null || selectedIndex >= positionDataList.size()) {
            return;
        }
        PositionData data = positionDataList.get(selectedIndex);
        int target = (int) (data.horizontalCenter() - getWidth() * scrollPivotX);
        scrollView.smoothScrollTo(Math.max(0, target), 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (titleContainer == null) {
            return;
        }
        int count = titleContainer.getChildCount();
        // Only the leave and enter callbacks are sent during a scroll, and leftToRight is always
        // true, whereas MagicIndicator's CommonNavigator works out the direction of the scroll.
        if (position >= 0 && position < count && positionOffset > 0f && position + 1 < count) {
            getPagerTitleView(position).onLeave(position, count, positionOffset, true);
            getPagerTitleView(position + 1).onEnter(position + 1, count, positionOffset, true);
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        selectedIndex = position;
        applySelection();
        if (indicator != null) {
            indicator.onPageSelected(position);
            indicator.onPageScrolled(position, 0f, 0);
        }
        scrollToSelected();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
