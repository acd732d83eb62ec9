package com.dalvano.nest_tree.widget_ui.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * Each chained setter is overridden only to narrow its return type to this class, so chained calls
 * keep this type. Every call goes to the superclass unchanged. A superclass setter without an
 * override here still returns the superclass type.
 */
public class ClassicsFooter extends com.scwang.smart.refresh.footer.ClassicsFooter implements RefreshFooter{
    public ClassicsFooter(Context context) {
        super(context);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ClassicsFooter k(int accentColor) {
        super.k(accentColor);
        return this;
    }

    @Override
    public ClassicsFooter l(int colorId) {
        super.l(colorId);
        return this;
    }

    @Override
    public ClassicsFooter p(float dp) {
        super.p(dp);
        return this;
    }

    @Override
    public ClassicsFooter q(int px) {
        super.q(px);
        return this;
    }

    @Override
    public ClassicsFooter r(float dp) {
        super.r(dp);
        return this;
    }

    @Override
    public ClassicsFooter s(int px) {
        super.s(px);
        return this;
    }

    @Override
    public ClassicsFooter t(float dp) {
        super.t(dp);
        return this;
    }

    @Override
    public ClassicsFooter u(int px) {
        super.u(px);
        return this;
    }

    @Override
    public ClassicsFooter v(float dp) {
        super.v(dp);
        return this;
    }

    @Override
    public ClassicsFooter w(int px) {
        super.w(px);
        return this;
    }

    @Override
    public ClassicsFooter x(int delay) {
        super.x(delay);
        return this;
    }

    @Override
    public ClassicsFooter y(int primaryColor) {
        super.y(primaryColor);
        return this;
    }

    @Override
    public ClassicsFooter z(int colorId) {
        super.z(colorId);
        return this;
    }

    @Override
    public ClassicsFooter E(SpinnerStyle style) {
        super.E(style);
        return this;
    }

    @Override
    public ClassicsFooter F(float size) {
        super.F(size);
        return this;
    }

    @Override
    public ClassicsFooter G(int unit, float size) {
        super.G(unit, size);
        return this;
    }

}
