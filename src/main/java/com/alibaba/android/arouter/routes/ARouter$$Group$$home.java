/*
 * Registers one fragment route for group home.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melvetix.gameplay.fragment.ShellHomeFragment;

import java.util.Map;

/**
 * The {@code @Route} paths of group "home", as arouter-compiler writes them.
 */
public class ARouter$$Group$$home implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Navigating this path yields a new ShellHomeFragment; callers use the path string, so
        // renaming the class leaves the path unchanged.
        atlas.put("/home/SlipcaseHomeFragment", RouteMeta.build(RouteType.FRAGMENT, ShellHomeFragment.class, "/home/SlipcaseHomeFragment", "home", null, -1, -2147483648));
    }
}
