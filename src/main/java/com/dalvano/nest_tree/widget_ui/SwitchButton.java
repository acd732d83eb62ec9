/*
 * A switch that lets callers register a change listener receiving the SwitchButton itself instead
 * of the base CompoundButton.
 */
package com.dalvano.nest_tree.widget_ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * 开关按钮
 */
public class SwitchButton extends SwitchCompat {

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An overload, since the parameter type differs; it wraps the listener so callbacks pass this
     * view, and null clears the base listener.
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(listener == null ? null
                : (button, isChecked) -> listener.onCheckedChanged(this, isChecked));
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }
}
