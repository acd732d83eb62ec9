/*
 * Receives the finished view itself, so one listener can serve several views.
 */
package com.dalvano.nest_tree.widget_ui.textview;

/**
 * HTextView 动画结束回调
 */
public interface AnimationListener {
    void onAnimationEnd(HTextView hTextView);
}
