/*
 * A NumberPicker used as a wheel of text: the list index is the picker value, and each label is
 * shown in place of its number. A user's scroll reports the new index to one listener, and indices
 * run from 0 to size minus 1.
 */
package com.dalvano.nest_tree.widget_ui.tertary.city;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * 滚轮选择：一列文字，滚动选择其中一项
 */
public class WheelView extends NumberPicker {

    private OnItemSelectedListener onItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keeps the picker's inner text field from taking focus, so the wheel only scrolls and
        // never opens a keyboard.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(newVal);
            }
        });
    }

    /**
     * Shows the items; an empty list shows nothing selectable.
     */
    public void setItems(List<String> items) {
        // Drops the old labels before the range changes, so a new range is never paired with an
        // array of a different length. A null or empty list leaves the range at 0 to 0 with no
        // labels.
        setDisplayedValues(null);
        setMinValue(0);
        int size = items == null ? 0 : items.size();
        setMaxValue(Math.max(size - 1, 0));
        if (size > 0) {
            setDisplayedValues(items.toArray(new String[0]));
        }
        // Set after the range calls, since changing the range can reset wrapping.
        setWrapSelectorWheel(false);
    }

    public void setCurrentItem(int index) {
        // Without wrapping, NumberPicker clamps an out-of-range index, and a value set in code
        // does not reach the listener.
        setValue(index);
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    /**
     * 分割线样式：铺满或包裹文字
     */
    public enum DividerType {
        FILL, WRAP
    }
}
