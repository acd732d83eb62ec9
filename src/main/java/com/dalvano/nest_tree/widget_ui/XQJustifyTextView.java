/*
 * A text view that justifies text between words on Android 10 and later and uses the default
 * alignment on older versions.
 */
package com.dalvano.nest_tree.widget_ui;

import android.content.Context;
import android.graphics.text.LineBreaker;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 两端对齐的文字
 */
public class XQJustifyTextView extends AppCompatTextView {

    public XQJustifyTextView(Context context) {
        this(context, null);
    }

    public XQJustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setJustificationMode and LineBreaker constants exist only from API 29, hence the version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setJustificationMode(LineBreaker.JUSTIFICATION_MODE_INTER_WORD);
        }
    }
}
