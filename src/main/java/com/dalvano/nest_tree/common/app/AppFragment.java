/*
 * Fragment counterpart of the activity base. The presenter is created and attached on the first
 * initView and detached in onDestroy. Helpers start activities through the host activity and read
 * the access token from the stored login bean.
 */
package com.dalvano.nest_tree.common.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.utils.sp.KVUtils;
import com.dalvano.nest_tree.lib_base.act.BaseFragment;
import com.dalvano.nest_tree.lib_net.impl.IBaseView;

/**
 * MVP相关封装
 */
public abstract class AppFragment<VB extends ViewBinding, P extends AppPresenter> extends BaseFragment<VB>
        implements IBaseView {

    public P presenter;

    public abstract P createPresenter();

    @Override
    public void initView() {

        // The null check makes repeated initView calls, such as after the view is rebuilt, reuse
        // the existing presenter instead of creating another.
        if (presenter == null) {
            presenter = createPresenter();
            if (presenter != null) {
                presenter.attachView(this);
            }
        }
    }

    public void startTargetActivity(Class<? extends Activity> clz, Bundle bundle) {
        Intent intent = new Intent(getContext(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // With no host activity the intent is silently dropped.
        if (getHostActivity()!= null) {
            getHostActivity().startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * 获取Token
     */
    public String getAccessToken() {

        if (KVUtils.getInstance().getLoginBean() != null) {
            return KVUtils.getInstance().getLoginBean().getUser_access_token();

        } else {
            // When no login is stored, the token is an empty string rather than null.
            return "";

        }
    }
}
