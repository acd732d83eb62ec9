/*
 * Base activity that pairs a view-binding screen with a presenter. setupBase asks the subclass for
 * a presenter, attaches this activity as its view and only then runs the parent setup; onDestroy
 * detaches it before the parent teardown. Around that it offers helpers for starting activities
 * with optional extras, reading the shell token, reading and saving the login bean through
 * KVUtils, and showing white-style toasts.
 */
package com.dalvano.nest_tree.common.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.utils.sp.KVUtils;
import com.dalvano.nest_tree.common_entiy.slipcase.login.LoginBean;
import com.dalvano.nest_tree.lib_base.act.BaseActivity;
import com.dalvano.nest_tree.lib_net.impl.IBaseView;
import com.dalvano.nest_tree.widget_ui.textview.AnimationListener;
import com.dalvano.nest_tree.widget_ui.textview.HTextView;
import com.hjq.toast.ToastUtils;
import com.hjq.toast.style.WhiteToastStyle;

/**
 * MVP相关封装
 */
public abstract class AppActivity<VB extends ViewBinding, P extends AppPresenter>
        extends BaseActivity<VB> implements IBaseView {
    public P presenter;

    public abstract P createPresenter();

    @Override
    public void setupBase() {

        // Attaching before super.setupBase means code run by the parent setup can already use the
        // presenter. A null presenter is allowed and just skips attaching.
        presenter = createPresenter();

        if (presenter != null) {
            presenter.attachView(this);
        }

        super.setupBase();

    }

    @Override
    public void onDestroy() {
        // Detach runs before the parent's teardown; a null presenter is skipped.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * 通过bundle启动一个Activity
     */
    public void startActivityWithBundle(Class<? extends Activity> clz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clz);
        // A null bundle starts the activity with no extras instead of failing.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }


    /**
     * 通过requestCode启动一个Activity并返回数据
     */
    public void startActivityForResultWithBundle(Class<? extends Activity> clz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 获取Token
     */
    public String getShellToken() {
        // A fresh AppGlobal.ShellGlobal is created on every call rather than cached.
        return new AppGlobal.ShellGlobal().getAccessToken();
    }


    public LoginBean getLoginInfo(){
        return KVUtils.getInstance().getLoginBean();
    }

    public void saveLoginInfo(LoginBean entity){
        KVUtils.getInstance().saveLoginBean(entity);
    }


    /**
     * 显示toast
     */
    public void showToast(String text) {
        // The white style is installed only when another style is active, so a style set elsewhere
        // is replaced on the next toast shown from here.
        if (!(ToastUtils.getStyle() instanceof WhiteToastStyle)) {
            ToastUtils.setStyle(new WhiteToastStyle());
        }
        ToastUtils.show(text);
    }


   /**
    * This is a non-static inner class, so each instance also holds its enclosing activity. Its
    * only callback does nothing.
    */
   public class SimpleAnimationListener implements AnimationListener {
       private Context context;
        public SimpleAnimationListener(Context context) {
            this.context=context;
        }

        @Override
        public void onAnimationEnd(HTextView hTextView) {
        }
    }



}
