/*
 * Registers group recovery's order-confirmation, game-detail and search activities; every key
 * keeps its doubled slash.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalvano.nest_tree.recovery.act.ConfirmOrderActivity;
import com.dalvano.nest_tree.recovery.act.RecoveryGameDeatilsActivity;
import com.dalvano.nest_tree.recovery.act.SearchRecoveryActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The routes of group "recovery", as arouter-compiler writes them.
 */
public class ARouter$$Group$$recovery implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/recovery//confirm_order", RouteMeta.build(RouteType.ACTIVITY, ConfirmOrderActivity.class, "/recovery//confirm_order", "recovery", null, -1, -2147483648));
        // The path keeps the spelling game_deatil, and its one extra, shell_game_id, must be put
        // under exactly that name.
        atlas.put("/recovery//game_deatil", RouteMeta.build(RouteType.ACTIVITY, RecoveryGameDeatilsActivity.class, "/recovery//game_deatil", "recovery", new HashMap<String, Integer>() {{
            put("shell_game_id", 3);
        }}, -1, -2147483648));
        // Search declares two extras with different type codes, so when the route is opened by
        // URI, ARouter converts shell_home_search and shell_recovery_search_content each to its
        // own type.
        atlas.put("/recovery//search_recovery", RouteMeta.build(RouteType.ACTIVITY, SearchRecoveryActivity.class, "/recovery//search_recovery", "recovery", new HashMap<String, Integer>() {{
            put("shell_home_search", 3);
            put("shell_recovery_search_content", 8);
        }}, -1, -2147483648));
    }
}
