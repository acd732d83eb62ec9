/*
 * A text view that counts down once per second after start(), disabled and showing the seconds
 * left, then restores its earlier text and becomes enabled again. run() is both the first tick and
 * the Runnable posted back to the view, so start, run and stop share current and running. For
 * example, with totalTime 3 it shows "3s", "2s" and "1s", then calls stop on the next tick.
 */
package com.dalvano.nest_tree.widget_ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 验证码倒计时按钮：start() 后每秒显示剩余秒数并禁用，结束后恢复原文字
 */
public class CountdownView extends AppCompatTextView implements Runnable {

    /** 倒计时秒数 */
    private int totalTime = 60;
    /**
     * Seconds still to show; run() decrements it after each display.
     */
    private int current;
    private boolean running;
    /**
     * Text saved on the first start, written back by stop.
     */
    private CharSequence originalText;

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public void start() {
        // Drops any pending tick so a restart never runs two chains of callbacks.
        removeCallbacks(this);
        // A restart while running keeps the first saved text instead of saving "Ns".
        if (!running) {
            originalText = getText();
        }
        running = true;
        current = totalTime;
        setEnabled(false);
        run();
    }

    public void stop() {
        removeCallbacks(this);
        if (running) {
            running = false;
            setText(originalText);
        }
        setEnabled(true);
    }

    @Override
    public void run() {
        // At zero the countdown ends here, restoring text and enabled state.
        if (current <= 0) {
            stop();
            return;
        }
        setText(current + "s");
        current--;
        // Posts the next tick on the view's handler one second later.
        postDelayed(this, 1000);
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops further ticks once the view leaves the window; running stays true and the text is
        // not restored.
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
