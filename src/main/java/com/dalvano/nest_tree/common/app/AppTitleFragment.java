/*
 * Adds a title bar and optional immersive system bars to the presenter fragment. onViewCreated
 * obtains the title bar and registers this fragment as its listener. When isImmersionBarEnabled
 * returns true, it also offsets the title bar for the status bar and applies the ImmersionBar
 * built once by initImmersionBar; onResume applies that bar again. Dark font, colour, navigation
 * hiding and keyboard handling all come from overridable hook methods.
 */
package com.dalvano.nest_tree.common.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.R;
import com.dalvano.nest_tree.lib_base.action.TitleBarAction;
import com.dalvano.nest_tree.lib_base.utils.DarkModeUtils;
import com.dalvano.nest_tree.lib_net.JsonUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.luck.picture.lib.tools.ToastUtils;

/**
 * 带有标题栏的Fragment
 */
public abstract class AppTitleFragment<VB extends ViewBinding, P extends AppPresenter> extends AppFragment<VB, P>
    implements TitleBarAction {

    private TitleBar titleBar;

    private ImmersionBar immersionBar;

    /**
     * 是否使用沉浸式状态栏
     */
    public boolean isImmersionBarEnabled() {
        // Off by default, which skips every ImmersionBar call in onViewCreated and onResume.
        return  false;
    }

    @Override
    public TitleBar createTitleBar(ViewGroup parent) {
        return TitleBarAction.super.createTitleBar(parent);
    }

    /**
     * 是否隐藏虚拟按键，状态栏沉浸
     */
    public boolean isNavigationBarHidden() {
        return false;
    }

    /**
     * 当使用ImmersionBar底部有导航的时候，是否让底部布局不与其重叠
     */
    public boolean isStatusBarFitsSystemWindows() {
        return false;
    }

    /**
     * 获取TitleBar|标题栏
     */
    @Nullable
    @Override
    public TitleBar getTitleBar() {
        // The title bar is rebuilt from the root view whenever none is cached or isLoaded()
        // returns false, so until then each call may return a new instance.
        if (titleBar == null || !isLoaded()) {
            titleBar = createTitleBar((ViewGroup) getView());
        }
        return titleBar;
    }

    /**
     * 初始化沉浸式
     */
    @NonNull
    public ImmersionBar initImmersionBar() {
        // 在 Fragment 中实现沉浸式
        return ImmersionBar.with(this)
                // 指定状态栏文字颜色为深色
                .statusBarDarkFont(isStatusBarDarkFont())
                // 指定状态栏颜色，不写默认透明色
                .navigationBarColor(getStatusBarColor())
                // 指定导航栏是否隐藏
                .hideBar(isNavigationBarHidden() ?
                        BarHide.FLAG_HIDE_NAVIGATION_BAR : BarHide.FLAG_SHOW_BAR)
                 .keyboardEnable(isStatusBarFitsSystemWindows()) //是否不与其重叠
                .autoDarkModeEnable(true, 0.2F);

    }

    /**
     * 是否采用暗色模式状态栏
     */
    public boolean isStatusBarDarkFont() {
        // Follows the host activity's own setting.
        return getAttachActivity().isStatusBarDarkFont();
    }

    /**
     * 获取状态栏颜色
     */
    @ColorRes
    public int getStatusBarColor() {
        // Returns a colour resource id, not a colour value; initImmersionBar passes it as the
        // navigation bar colour.
        if (DarkModeUtils.isDarkMode(getAttachActivity())) {
            return R.color.base_color_181818;
        } else {
            return R.color.white;
        }
    }

    /**
     * 获取状态栏沉浸
     */
    @NonNull
    public ImmersionBar getImmersionBar() {

        // Built once and cached, so the hook methods are read only on that first build.
        if (immersionBar == null) {
            immersionBar = initImmersionBar();
        }
        return immersionBar;

    }

    public Object parseResponse(String json, Class<?> cls) {

        // The result is typed as Object, so callers cast it to the class they passed in.
        return JsonUtils.Companion.fromJson(json, cls);
    }

    /**
     * 显示toast
     */
    public void showToast(String text) {
        ToastUtils.s(getContext(), text);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies the cached bar again on every resume, using the settings from its first build.
        if (isImmersionBarEnabled()) {
            getImmersionBar().init();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title bar is registered with ImmersionBar before init runs, so the bar setup can
        // offset it below the status bar.
        if (isImmersionBarEnabled() &&  getTitleBar() != null) {
            ImmersionBar.setTitleBar(this, getTitleBar());
        }
        // 设置点击事件
        if (getTitleBar() != null) {
            getTitleBar().setOnTitleBarListener(this);
        }
        // 初始化沉浸式状态栏
        if (isImmersionBarEnabled()) {
            getImmersionBar().init();
        }

        getTitleBar();
    }

}
