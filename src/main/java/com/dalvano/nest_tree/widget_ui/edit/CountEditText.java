/*
 * A multi-line input field class that adds nothing to the base edit text beyond its constructors.
 */
package com.dalvano.nest_tree.widget_ui.edit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 多行输入框
 */
public class CountEditText extends AppCompatEditText {

    public CountEditText(Context context) {
        this(context, null);
    }

    public CountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
