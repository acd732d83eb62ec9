/*
 * Registers the login activity as group login's one route, with no declared extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalvano.nest_tree.module_shell_login.act.ShellLoginActivity;

import java.util.Map;

/**
 * The "login" group, as arouter-compiler writes it.
 */
public class ARouter$$Group$$login implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Navigation looks the route up by the map key /login/LoginActivity and starts
        // ShellLoginActivity.
        atlas.put("/login/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, ShellLoginActivity.class, "/login/loginactivity", "login", null, -1, -2147483648));
    }
}
