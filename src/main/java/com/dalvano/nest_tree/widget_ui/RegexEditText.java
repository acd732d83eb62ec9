/*
 * An edit text that adds nothing to the base class beyond its constructors.
 */
package com.dalvano.nest_tree.widget_ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 输入框基类
 */
public class RegexEditText extends AppCompatEditText {

    public RegexEditText(Context context) {
        this(context, null);
    }

    public RegexEditText(Context context, AttributeSet attrs) {
        // Passing the editTextStyle attribute keeps the platform's default edit text styling when
        // inflated from XML.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public RegexEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
