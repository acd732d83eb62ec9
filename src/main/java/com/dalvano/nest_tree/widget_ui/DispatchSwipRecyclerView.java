/*
 * A swipe-menu list that, on each touch down, asks its parent not to intercept the gesture, so
 * scrolling parents do not take over the swipe.
 */
package com.dalvano.nest_tree.widget_ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * 侧滑菜单列表：按下时不让父布局拦截滑动
 */
public class DispatchSwipRecyclerView extends SwipeRecyclerView {

    public DispatchSwipRecyclerView(Context context) {
        super(context);
    }

    public DispatchSwipRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the parent is asked, and only at ACTION_DOWN; the base class then gets every event
        // as before.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(event);
    }
}
