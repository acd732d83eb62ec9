/*
 * Registers the in-app browser activity as the one route of group common.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalvano.nest_tree.common.act.CommonBrowserActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The routes of group "common", as arouter-compiler writes them.
 */
public class ARouter$$Group$$common implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Declares the url extra, the one CommonBrowserActivity's injector reads from the Intent,
        // so a caller must pass it under exactly that key.
        atlas.put("/common/CommonBrowserActivity", RouteMeta.build(RouteType.ACTIVITY, CommonBrowserActivity.class, "/common/CommonBrowserActivity", "common", new HashMap<String, Integer>() {{
            put("url", 8);
        }}, -1, -2147483648));
    }
}
