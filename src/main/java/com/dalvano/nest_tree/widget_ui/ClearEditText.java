/*
 * An edit text that shows a clear icon at its end only while it has focus and holds text; tapping
 * that icon empties the field. The constructor registers the view as its own TextWatcher, and both
 * focus changes and text edits lead to updateClear, which rebuilds the end compound drawable.
 * onTouchEvent reads the current end drawable to decide whether a tap lands on the icon. The
 * start, top and bottom compound drawables are kept as they are on every update.
 */
package com.dalvano.nest_tree.widget_ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 带清除按钮的输入框：有焦点且有文字时在末尾显示清除图标，点击清空
 */
public class ClearEditText extends AppCompatEditText implements TextWatcher {

    /**
     * Shared icon instance; its bounds are set once in the constructor, as
     * setCompoundDrawablesRelative needs.
     */
    private final Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearDrawable = ContextCompat.getDrawable(context, R.mipmap.ic_common_editext_clear);
        // Bounds must be set before the drawable is used as a compound drawable, or it draws with
        // empty size.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        addTextChangedListener(this);
        // Sets the initial state so a preset text without focus shows no icon.
        updateClear();
    }

    private void updateClear() {
        // The relative order is start, top, end, bottom, so index 2 is the end slot replaced
        // below.
        Drawable[] drawables = getCompoundDrawablesRelative();
        boolean visible = hasFocus() && getText() != null && getText().length() > 0;
        setCompoundDrawablesRelative(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The icon's presence doubles as the visibility flag, so taps are only intercepted while
        // it shows.
        Drawable end = getCompoundDrawablesRelative()[2];
        // Tap area is the strip from the icon's left edge to the padding; for example, width 400,
        // end padding 20 and icon width 40 give x > 340.
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() > getWidth() - getPaddingEnd() - end.getIntrinsicWidth()) {
            setText("");
            // Consuming the up event keeps the base class from handling this tap, such as moving
            // the cursor.
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, including setText("") from the icon, which hides the icon again.
        updateClear();
    }
}
