/*
 * Registers the payment-result activity as group currency's one route, although its class sits in
 * the cart module's package.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melvetix.module_shell_cart.activity.PayFinishActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The {@code @Route} paths of group "currency", as arouter-compiler writes them.
 */
public class ARouter$$Group$$currency implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Both extras must be put under exactly these names; their different type codes mean each
        // is converted differently when the route is opened by URI.
        atlas.put("/currency/payresult", RouteMeta.build(RouteType.ACTIVITY, PayFinishActivity.class, "/currency/payresult", "currency", new HashMap<String, Integer>() {{
            put("shell_placeorder_type", 3);
            put("order_id", 8);
        }}, -1, -2147483648));
    }
}
