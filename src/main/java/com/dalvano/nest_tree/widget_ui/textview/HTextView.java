/*
 * Reveals text one character at a time by reposting one Runnable on the view until the whole
 * target is shown, then notifies the listener. animateText resets the shared target and count
 * before the first post.
 */
package com.dalvano.nest_tree.widget_ui.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 文字逐字出现的 TextView
 */
public class HTextView extends AppCompatTextView {

    /**
     * Milliseconds between characters: a 10-character text takes nine delays, about 540 ms, after
     * the first immediate step.
     */
    private static final long CHAR_DELAY = 60;

    private AnimationListener animationListener;
    private CharSequence target = "";
    private int shown;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            // Grows the shown prefix before drawing, so "abc" shows "a", "ab", "abc" over three
            // runs.
            shown++;
            setText(target.subSequence(0, shown));
            if (shown < target.length()) {
                postDelayed(this, CHAR_DELAY);
            } else if (animationListener != null) {
                animationListener.onAnimationEnd(HTextView.this);
            }
        }
    };

    public HTextView(Context context) {
        this(context, null);
    }

    public HTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimationListener(AnimationListener listener) {
        animationListener = listener;
    }

    /**
     * Shows the text one character at a time, then calls the listener.
     */
    public void animateText(CharSequence text) {
        // Cancels a pending step, so a new call restarts instead of running two chains over the
        // same fields.
        removeCallbacks(step);
        target = text == null ? "" : text;
        shown = 0;
        // The step needs at least one character, so empty or null text ends at once.
        if (target.length() == 0) {
            setText("");
            if (animationListener != null) {
                animationListener.onAnimationEnd(this);
            }
            return;
        }
        post(step);
    }
}
