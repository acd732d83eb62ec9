// Stand-in for hjq ShapeView's ShapeRadioButton: a plain radio button (its look comes from the layout).
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class ShapeRadioButton extends AppCompatRadioButton {

    public ShapeRadioButton(Context context) {
        super(context);
    }

    public ShapeRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
