/*
 * An edit field whose end icon switches between a scan icon while empty and a clear icon while it
 * has text, with a search icon at the start while empty. It registers itself as its own touch,
 * focus and text listener. The public setOnTouchListener and setOnFocusChangeListener only store
 * outside listeners, which get events this class does not use itself. Text changes pass through
 * setDrawableVisible and on to the EditChangedListener, and taps on the end icon call onClickScan
 * or onClickClear. setEditChangedListener must be called before text changes, because
 * afterTextChanged and the clear tap call it without a null check.
 */
package com.dalvano.nest_tree.widget_ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.dalvano.nest_tree.lib_base.manager.ActivityManager;
import com.dalvano.nest_tree.lib_base.utils.StringUtils;
import com.blankj.utilcode.util.KeyboardUtils;

public class PasswordEditText extends RegexEditText implements View.OnTouchListener, View.OnFocusChangeListener, TextWatcher {

    private final Drawable clearDrawable;
    private View.OnTouchListener touchListener;
    private View.OnFocusChangeListener focusChangeListener;
    private final Drawable searchDrawable;
    /**
     * Stays null when is_scan is true, which leaves the end slot empty while the field is empty.
     */
    public Drawable scanDrawable = null;
    /**
     * The icon that the end slot shows while there is text, and that onTouch uses for hit testing
     * and to tell a scan tap from a clear tap.
     */
    private Drawable currentDrawable;
    private CustomDeletedCallback deletedCallback;
    private EditChangedListener editChangedListener;
    private boolean isScan;

    private boolean isSearch;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.passwordEditext);
        isScan = t.getBoolean(R.styleable.passwordEditext_is_scan, false);
        isSearch = t.getBoolean(R.styleable.passwordEditext_is_search, false);
        clearDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.mipmap.icon_edit_close));
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());

        searchDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.mipmap.ic_common_title_search));
        searchDrawable.setBounds(0, 0, searchDrawable.getIntrinsicWidth(), searchDrawable.getIntrinsicHeight());
        if (!isScan) {
            scanDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.mipmap.ic_common_title_scan));
            scanDrawable.setBounds(0, 0, scanDrawable.getIntrinsicWidth(), scanDrawable.getIntrinsicHeight());
        }

        // With is_scan this starts as null. The setDrawableVisible(false) call below then replaces
        // it with clearDrawable, so onTouch always has a non-null drawable.
        currentDrawable = scanDrawable;
        setDrawableVisible(false);
        // Uses super because this class's own overrides only store outside listeners and would not
        // register this instance.
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        super.addTextChangedListener(this);
    }

    /**
     * visible means the field has text. Then the end slot shows currentDrawable, the start icon is
     * dropped and compound padding is 0. Otherwise the end slot holds the scan icon (empty with
     * is_scan) and the search icon sits at the start with dp_8 padding.
     */
    private void setDrawableVisible(boolean visible) {
        if (visible) {
            setCompoundDrawablePadding(0);
        } else {
            setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.dp_8));
        }
        if (!isScan) {
            currentDrawable = visible ? clearDrawable : scanDrawable;
        }else{
            currentDrawable = clearDrawable;
        }
        // The top and bottom drawables are read back so that only the start and end slots change.
        Drawable[] compoundDrawables = getCompoundDrawablesRelative();
        Drawable searchDrawable = visible ? null : this.searchDrawable;

        if (isSearch) {
            searchDrawable = null;
        }

        setCompoundDrawablesRelative(searchDrawable,
                compoundDrawables[1],
                visible ? currentDrawable : scanDrawable,
                compoundDrawables[3]);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!StringUtils.isEmpty(s.toString())) {
            setDrawableVisible(true);
            editChangedListener.onCallbackSearchContent(s.toString());
        } else {
            setDrawableVisible(false);
            editChangedListener.onCallbackSearchContent("");
            // When the text becomes empty, for example after a clear tap, the soft keyboard of the
            // top activity is hidden.
            KeyboardUtils.hideSoftInput(ActivityManager.getTopActivity());
        }
    }

    public PasswordEditText setDeletedCallback(CustomDeletedCallback deletedCallback) {
        this.deletedCallback = deletedCallback;
        return this;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Without focus the field always goes back to the empty-state icons, even when it has
        // text.
        if (hasFocus && getText() != null) {
            setDrawableVisible(getText().length() > 0);
        } else {
            setDrawableVisible(false);
        }

        if (focusChangeListener != null) {
            focusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only focused edits are handled here. afterTextChanged still updates the icons for any
        // change, including setText from code while unfocused.
        if (isFocused()) {
            setDrawableVisible(s.length() > 0);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Hit test for the end icon. In LTR, with width 500, icon width 40 and end padding 20, x
        // must fall strictly between 440 and 480. In RTL the band runs from the start padding over
        // one icon width.
        int x = (int) event.getX();
        boolean isInnerWidth;
        if (getLayoutDirection() == LAYOUT_DIRECTION_LTR) {
            isInnerWidth = x > getWidth() - currentDrawable.getIntrinsicWidth() - getPaddingEnd()
                    && x < (getWidth() - getPaddingEnd());
        } else if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
            isInnerWidth = x > getPaddingStart() && x < (getPaddingStart() + currentDrawable.getIntrinsicWidth());
        } else {
            isInnerWidth = false;
        }

        if (currentDrawable.isVisible() && isInnerWidth) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // On release, x must also fall between the left edge of the right compound area
                // (icon plus its padding) and the right padding.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight()) && (event.getX()) < (getWidth() - getPaddingRight());
                if (touchable) {
                    // Compares by identity. Any drawable other than the scan icon is handled as a
                    // clear tap.
                    if (currentDrawable == scanDrawable) {
                        if (editChangedListener != null) {
                            editChangedListener.onClickScan();
                        }
                    } else {
                        // Clearing fires afterTextChanged with empty text. That resets the icons,
                        // reports "" through onCallbackSearchContent and hides the keyboard, and
                        // only then is onClickClear called.
                        setText("");
                        editChangedListener.onClickClear();
                    }
                }
            }

            // Every event inside the icon band is consumed, so the EditText does not move the
            // cursor and the outside listener never sees it.
            return true;
        } else {
            // Outside the band the stored listener decides. Returning false lets the EditText
            // handle the touch normally.
            return touchListener != null && touchListener.onTouch(v, event);
        }
    }

    public void setEditChangedListener(EditChangedListener editChangedListener) {
        this.editChangedListener = editChangedListener;
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        this.focusChangeListener = onFocusChangeListener;
    }

    @Override
    public void setOnTouchListener(OnTouchListener onTouchListener) {
        this.touchListener = onTouchListener;
    }

    public interface CustomDeletedCallback {
        void onDeleted(PasswordEditText passwordEditText);
    }


    public interface EditChangedListener {

        /**
         * Receives the full current text after each change, or "" once the field is empty.
         */
        void onCallbackSearchContent(String str);

        /**
         * 点击扫码
         */
        void onClickScan();

        /**
         * 清除
         */
        void onClickClear();

    }
}
