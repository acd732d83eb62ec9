// Stand-in for hjq TitleBar (com.hjq.bar.TitleBar): a bar with left, title and right texts/icons.
package com.hjq.bar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hjq.bar.style.LightBarStyle;

public class TitleBar extends FrameLayout implements View.OnClickListener {

    private static ITitleBarStyle defaultStyle = new LightBarStyle();

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private final View lineView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padding = dp(12);
        leftView = newText(context, Gravity.START | Gravity.CENTER_VERTICAL, padding);
        titleView = newText(context, Gravity.CENTER, padding);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        rightView = newText(context, Gravity.END | Gravity.CENTER_VERTICAL, padding);
        lineView = new View(context);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        addView(lineView, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
        leftView.setOnClickListener(this);
        titleView.setOnClickListener(this);
        rightView.setOnClickListener(this);
        setMinimumHeight(dp(48));
        setBackgroundColor(defaultStyle.getBackgroundColor());
        titleView.setTextColor(defaultStyle.getTitleColor());
        leftView.setTextColor(defaultStyle.getTitleColor());
        rightView.setTextColor(defaultStyle.getTitleColor());
        lineView.setBackgroundColor(defaultStyle.getLineColor());
    }

    private TextView newText(Context context, int gravity, int padding) {
        TextView view = new TextView(context);
        view.setGravity(gravity);
        view.setPadding(padding, 0, padding, 0);
        view.setSingleLine(true);
        return view;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public static void setDefaultStyle(ITitleBarStyle style) {
        defaultStyle = style;
    }

    @Override
    public void onClick(View view) {
        if (listener == null) {
            return;
        }
        if (view == leftView) {
            listener.onLeftClick(view);
        } else if (view == titleView) {
            listener.onTitleClick(view);
        } else if (view == rightView) {
            listener.onRightClick(view);
        }
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public TitleBar setTitle(int id) {
        return setTitle(getResources().getString(id));
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public TitleBar setLeftTitle(CharSequence text) {
        leftView.setText(text);
        return this;
    }

    public TitleBar setLeftTitle(int id) {
        return setLeftTitle(getResources().getString(id));
    }

    public CharSequence getLeftTitle() {
        return leftView.getText();
    }

    public TitleBar setRightTitle(CharSequence text) {
        rightView.setText(text);
        return this;
    }

    public TitleBar setRightTitle(int id) {
        return setRightTitle(getResources().getString(id));
    }

    public CharSequence getRightTitle() {
        return rightView.getText();
    }

    public TitleBar setRightTitleColor(int color) {
        rightView.setTextColor(color);
        return this;
    }

    public TitleBar setRightTitleSize(int unit, float size) {
        rightView.setTextSize(unit, size);
        return this;
    }

    public TextView getLeftView() {
        return leftView;
    }

    public TitleBar setLeftIcon(Drawable drawable) {
        leftView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        return this;
    }

    public TitleBar setLeftIcon(int id) {
        return setLeftIcon(id == 0 ? null : getContext().getDrawable(id));
    }

    public Drawable getLeftIcon() {
        return leftView.getCompoundDrawablesRelative()[0];
    }

    public TitleBar setRightIcon(Drawable drawable) {
        rightView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        return this;
    }

    public TitleBar setRightIcon(int id) {
        return setRightIcon(id == 0 ? null : getContext().getDrawable(id));
    }

    public Drawable getRightIcon() {
        return rightView.getCompoundDrawablesRelative()[2];
    }

    public TitleBar setLineVisible(boolean visible) {
        lineView.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }
}
