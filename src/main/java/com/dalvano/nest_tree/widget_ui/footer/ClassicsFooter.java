/*
 * Wraps the SmartRefreshLayout classic footer so that every fluent setter returns this subclass
 * instead of the library type. Each override calls the library setter with the same arguments,
 * drops its result and returns this. Chained configuration calls therefore keep the subclass type,
 * and the footer's behaviour itself is unchanged.
 */
package com.dalvano.nest_tree.widget_ui.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * Declared as a RefreshFooter so it can be handed to the refresh layout as its footer, with
 * drawing and state handling coming from the superclass.
 */
public class ClassicsFooter extends com.scwang.smart.refresh.footer.ClassicsFooter implements RefreshFooter{
    public ClassicsFooter(Context context) {
        super(context);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Covariant return: a chain such as setAccentColor(c).setFinishDuration(d) stays typed as this
     * class rather than the library footer.
     */
    @Override
    public ClassicsFooter setAccentColor(int accentColor) {
        super.setAccentColor(accentColor);
        return this;
    }

    @Override
    public ClassicsFooter setAccentColorId(int colorId) {
        super.setAccentColorId(colorId);
        return this;
    }

    /**
     * The dp and Px variants each forward to the matching library setter unchanged; any unit
     * conversion happens there.
     */
    @Override
    public ClassicsFooter setDrawableArrowSize(float dp) {
        super.setDrawableArrowSize(dp);
        return this;
    }

    @Override
    public ClassicsFooter setDrawableArrowSizePx(int px) {
        super.setDrawableArrowSizePx(px);
        return this;
    }

    @Override
    public ClassicsFooter setDrawableMarginRight(float dp) {
        super.setDrawableMarginRight(dp);
        return this;
    }

    @Override
    public ClassicsFooter setDrawableMarginRightPx(int px) {
        super.setDrawableMarginRightPx(px);
        return this;
    }

    @Override
    public ClassicsFooter setDrawableProgressSize(float dp) {
        super.setDrawableProgressSize(dp);
        return this;
    }

    @Override
    public ClassicsFooter setDrawableProgressSizePx(int px) {
        super.setDrawableProgressSizePx(px);
        return this;
    }

    @Override
    public ClassicsFooter setDrawableSize(float dp) {
        super.setDrawableSize(dp);
        return this;
    }

    @Override
    public ClassicsFooter setDrawableSizePx(int px) {
        super.setDrawableSizePx(px);
        return this;
    }

    @Override
    public ClassicsFooter setFinishDuration(int delay) {
        super.setFinishDuration(delay);
        return this;
    }

    @Override
    public ClassicsFooter setPrimaryColor(int primaryColor) {
        super.setPrimaryColor(primaryColor);
        return this;
    }

    @Override
    public ClassicsFooter setPrimaryColorId(int colorId) {
        super.setPrimaryColorId(colorId);
        return this;
    }

    @Override
    public ClassicsFooter setSpinnerStyle(SpinnerStyle style) {
        super.setSpinnerStyle(style);
        return this;
    }

    @Override
    public ClassicsFooter setTextSizeTitle(float size) {
        super.setTextSizeTitle(size);
        return this;
    }

    /**
     * Forwards both the unit and the size together to the library's two-argument setter.
     */
    @Override
    public ClassicsFooter setTextSizeTitle(int unit, float size) {
        super.setTextSizeTitle(unit, size);
        return this;
    }

}
