/*
 * A text view whose background is a single GradientDrawable with a corner radius and fill color
 * read from XML. The background is only installed when bgColor is given, and
 * setWithBackgroundColor later changes the fill while keeping the radius set at inflation.
 */
package com.dalvano.nest_tree.widget_ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 圆角背景的文字按钮
 */
public class CustomRadiusTextView extends AppCompatTextView {

    /**
     * One drawable reused for every color change, so the radius set in the constructor persists.
     */
    private final GradientDrawable background = new GradientDrawable();

    public CustomRadiusTextView(Context context) {
        this(context, null);
    }

    public CustomRadiusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomRadiusTextView);
        background.setCornerRadius(array.getDimension(R.styleable.CustomRadiusTextView_radius, 0));
        // A missing color reads as 0, which is why the next check installs the drawable only when
        // bgColor is present.
        background.setColor(array.getColor(R.styleable.CustomRadiusTextView_bgColor, 0));
        if (array.hasValue(R.styleable.CustomRadiusTextView_bgColor)) {
            setBackground(background);
        }
        array.recycle();
    }

    /**
     * 设置背景色，圆角不变
     */
    public void setWithBackgroundColor(int color) {
        // Also installs the drawable, so views inflated without bgColor gain the rounded
        // background on first call.
        background.setColor(color);
        setBackground(background);
    }
}
