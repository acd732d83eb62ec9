/*
 * Registers group cart's two activities and one fragment, none with declared extras; a path must
 * be passed exactly as keyed, so "/cart//cart_act" keeps its doubled slash.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melvetix.module_shell_cart.activity.CartActivity;
import com.melvetix.module_shell_cart.activity.PayOrderActivity;
import com.melvetix.module_shell_cart.fragment.ShellCartFragment;

import java.util.Map;

/**
 * The {@code @Route} paths of group "cart", as arouter-compiler writes them.
 */
public class ARouter$$Group$$cart implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/cart//cart_act", RouteMeta.build(RouteType.ACTIVITY, CartActivity.class, "/cart//cart_act", "cart", null, -1, -2147483648));
        atlas.put("/cart//payActivity", RouteMeta.build(RouteType.ACTIVITY, PayOrderActivity.class, "/cart//payActivity", "cart", null, -1, -2147483648));
        // For a FRAGMENT route, ARouter's navigation returns a new instance of the class instead
        // of starting anything.
        atlas.put("/cart//ShellCartFragment", RouteMeta.build(RouteType.FRAGMENT, ShellCartFragment.class, "/cart//ShellCartFragment", "cart", null, -1, -2147483648));
    }
}
