/*
 * Cart screen reached through the path in @Route. It inflates activity_cart and fills its
 * fragmentLayout container with a new ShellCartFragment; initData does nothing here.
 */
package com.melvetix.module_shell_cart.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalvano.nest_tree.common.app.AppActivity;
import com.dalvano.nest_tree.common.app.AppPresenter;
import com.dalvano.nest_tree.lib_net.impl.IBaseView;
import com.melvetix.module_shell_cart.R;
import com.melvetix.module_shell_cart.databinding.ActivityCartBinding;
import com.melvetix.module_shell_cart.fragment.ShellCartFragment;

@Route(path = "/cart//cart_act")
public class CartActivity extends AppActivity<ActivityCartBinding, AppPresenter<IBaseView>> {


    @Override
    public int getLayoutId() {
        return R.layout.activity_cart;
    }

    @Override
    public void initView() {
        // Uses add rather than replace, so each call to initView puts another ShellCartFragment
        // into the container.
        getSupportFragmentManager().beginTransaction().add(R.id.fragmentLayout, new ShellCartFragment()).commit();
    }



    @Override
    public void initData() {
    }

    @Override
    public int getTransitionAnimId() {
        return 0;
    }

    @Override
    public AppPresenter createPresenter() {
        return null;
    }
}
