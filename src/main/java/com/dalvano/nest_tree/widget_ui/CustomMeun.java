/*
 * A horizontal row built in code from two text views: a title on the left sized to its text and a
 * value on the right that fills the remaining width and aligns to the end. Both texts may come
 * from XML attributes, and the chaining setters or the returned views let callers change them
 * later.
 */
package com.dalvano.nest_tree.widget_ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 菜单行：左侧标题，右侧内容
 */
public class CustomMeun extends LinearLayout {

    private final TextView leftView;
    private final TextView rightView;

    public CustomMeun(Context context) {
        this(context, null);
    }

    public CustomMeun(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftView = new TextView(context);
        rightView = new TextView(context);
        // End gravity keeps the right text flush against the row's end inside its stretched area.
        rightView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Zero width with weight 1 gives this view all space the left view does not take.
        addView(rightView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // Reads the android:text attribute into the left view and rightText into the right view; a
        // missing attribute yields null, which sets empty text.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomMeun);
        leftView.setText(array.getString(R.styleable.CustomMeun_android_text));
        rightView.setText(array.getString(R.styleable.CustomMeun_rightText));
        // The TypedArray must be recycled after use.
        array.recycle();
    }

    public CustomMeun setLeftText(CharSequence text) {
        leftView.setText(text);
        return this;
    }

    public CustomMeun setRightText(CharSequence text) {
        rightView.setText(text);
        return this;
    }

    public TextView getLeftView() {
        return leftView;
    }

    public TextView getRightView() {
        return rightView;
    }
}
