/*
 * Detects the soft keyboard opening and closing by watching the height of the visible part of an
 * activity's window after each global layout. The first layout records a baseline height. After
 * that, a drop or rise of more than THRESHOLD pixels is reported to the listener as show or hide,
 * and the new height becomes the baseline. setListener creates an instance and attaches the
 * callback in one call.
 */
package com.dalvano.nest_tree.lib_base.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * 软键盘显示与隐藏监听：compares the visible height of the window on each layout
 */
public class SoftKeyBoardListener {

    /** 高度变化超过该值视为键盘弹出或收起 */
    private static final int THRESHOLD = 200;

    private final View rootView;
    /**
     * The last accepted visible height in pixels. 0 means no layout has been seen yet.
     */
    private int visibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    public SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            // The visible display frame leaves out what covers the window, such as the keyboard,
            // so its height shrinks when the keyboard opens.
            rootView.getWindowVisibleDisplayFrame(rect);
            int height = rect.height();
            // The first layout only sets the baseline and reports nothing.
            if (visibleHeight == 0) {
                visibleHeight = height;
                return;
            }
            // Example: with a baseline of 2000 and a new height of 1200, the drop of 800 exceeds
            // 200, so keyBoardShow(800) fires and 1200 becomes the baseline. Changes of 200 or
            // less leave the baseline unchanged.
            if (visibleHeight - height > THRESHOLD) {
                if (listener != null) {
                    listener.keyBoardShow(visibleHeight - height);
                }
                visibleHeight = height;
            } else if (height - visibleHeight > THRESHOLD) {
                if (listener != null) {
                    listener.keyBoardHide(height - visibleHeight);
                }
                visibleHeight = height;
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // The layout lambda captures the instance, and the decor view's observer holds the lambda,
        // so the instance stays alive without a reference of its own. The listener field is
        // assigned right after construction, and the null checks cover any layout that runs before
        // then.
        new SoftKeyBoardListener(activity).listener = listener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
