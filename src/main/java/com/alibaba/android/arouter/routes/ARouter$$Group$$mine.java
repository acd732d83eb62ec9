/*
 * Registers the seventeen activity routes of group mine, from settings and profile pages to
 * addresses, orders, returns, recovery details and help. Lookup is by exact key, so each path must
 * be passed as written, including its doubled slash and spelling.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalvano.nest_tree.mine.act.AboutCompanyActivity;
import com.dalvano.nest_tree.mine.act.AccountBindListActivity;
import com.dalvano.nest_tree.mine.act.AddressDeatilsActivity;
import com.dalvano.nest_tree.mine.act.AddressManagerActivity;
import com.dalvano.nest_tree.mine.act.ApplySendBackActivity;
import com.dalvano.nest_tree.mine.act.BackOrderDetailActivity;
import com.dalvano.nest_tree.mine.act.CommonProblemActivity;
import com.dalvano.nest_tree.mine.act.EditorInfoActivity;
import com.dalvano.nest_tree.mine.act.FeedBackActivity;
import com.dalvano.nest_tree.mine.act.GiveBackOrderActivity;
import com.dalvano.nest_tree.mine.act.MineCollectionActivity;
import com.dalvano.nest_tree.mine.act.OrderDetailActivity;
import com.dalvano.nest_tree.mine.act.OrderTabActivity;
import com.dalvano.nest_tree.mine.act.PersonInfoActivity;
import com.dalvano.nest_tree.mine.act.ProblemDeatilsActivity;
import com.dalvano.nest_tree.mine.act.RecoveryDeatilsActivity;
import com.dalvano.nest_tree.mine.act.SettingActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The routes of group "mine", as arouter-compiler writes them.
 */
public class ARouter$$Group$$mine implements IRouteGroup {
    /**
     * ARouter passes in its shared route map the first time a path in group mine is navigated to;
     * a put under a key already present replaces the earlier entry.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The key is the group prefix alone, "/mine/", and navigation to SettingActivity must pass
        // exactly that.
        atlas.put("/mine/", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/mine/", "mine", null, -1, -2147483648));
        atlas.put("/mine//Account_Bind", RouteMeta.build(RouteType.ACTIVITY, AccountBindListActivity.class, "/mine//Account_Bind", "mine", null, -1, -2147483648));
        atlas.put("/mine//about_company", RouteMeta.build(RouteType.ACTIVITY, AboutCompanyActivity.class, "/mine//about_company", "mine", null, -1, -2147483648));
        // Declares one extra, shell_address_editor, whose type code differs from that of
        // shell_recovery_id below, so the two are converted differently when opened by URI.
        atlas.put("/mine//address_editor_or_add", RouteMeta.build(RouteType.ACTIVITY, AddressDeatilsActivity.class, "/mine//address_editor_or_add", "mine", new HashMap<String, Integer>() {{
            put("shell_address_editor", 10);
        }}, -1, -2147483648));
        // With two extras declared, a URI opening this route can supply shell_apply_send_back and
        // shell_recovery_id as query parameters under these names.
        atlas.put("/mine//apply_send_back", RouteMeta.build(RouteType.ACTIVITY, ApplySendBackActivity.class, "/mine//apply_send_back", "mine", new HashMap<String, Integer>() {{
            put("shell_apply_send_back", 9);
            put("shell_recovery_id", 3);
        }}, -1, -2147483648));
        // back_order_detail and order_detail further down are separate routes to different
        // activities.
        atlas.put("/mine//back_order_detail", RouteMeta.build(RouteType.ACTIVITY, BackOrderDetailActivity.class, "/mine//back_order_detail", "mine", null, -1, -2147483648));
        atlas.put("/mine//collection", RouteMeta.build(RouteType.ACTIVITY, MineCollectionActivity.class, "/mine//collection", "mine", null, -1, -2147483648));
        // common_problem declares shell_rule under the same code as shell_recovery_id.
        atlas.put("/mine//common_problem", RouteMeta.build(RouteType.ACTIVITY, CommonProblemActivity.class, "/mine//common_problem", "mine", new HashMap<String, Integer>() {{
            put("shell_rule", 3);
        }}, -1, -2147483648));
        atlas.put("/mine//editor", RouteMeta.build(RouteType.ACTIVITY, EditorInfoActivity.class, "/mine//editor", "mine", null, -1, -2147483648));
        atlas.put("/mine//feedback", RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/mine//feedback", "mine", null, -1, -2147483648));
        atlas.put("/mine//give_back", RouteMeta.build(RouteType.ACTIVITY, GiveBackOrderActivity.class, "/mine//give_back", "mine", null, -1, -2147483648));
        atlas.put("/mine//info", RouteMeta.build(RouteType.ACTIVITY, PersonInfoActivity.class, "/mine//info", "mine", null, -1, -2147483648));
        atlas.put("/mine//manager_address", RouteMeta.build(RouteType.ACTIVITY, AddressManagerActivity.class, "/mine//manager_address", "mine", new HashMap<String, Integer>() {{
            put("shell_recovery_address_type", 3);
        }}, -1, -2147483648));
        atlas.put("/mine//order_detail", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/mine//order_detail", "mine", null, -1, -2147483648));
        // order_details, one letter longer than order_detail above, starts RecoveryDeatilsActivity
        // rather than OrderDetailActivity and has its own extra, shell_order_details.
        atlas.put("/mine//order_details", RouteMeta.build(RouteType.ACTIVITY, RecoveryDeatilsActivity.class, "/mine//order_details", "mine", new HashMap<String, Integer>() {{
            put("shell_order_details", 3);
        }}, -1, -2147483648));
        atlas.put("/mine//order_main", RouteMeta.build(RouteType.ACTIVITY, OrderTabActivity.class, "/mine//order_main", "mine", null, -1, -2147483648));
        // problem_deatils keeps this spelling, and its shell_problem_deatils extra shares the type
        // code of shell_address_editor.
        atlas.put("/mine//problem_deatils", RouteMeta.build(RouteType.ACTIVITY, ProblemDeatilsActivity.class, "/mine//problem_deatils", "mine", new HashMap<String, Integer>() {{
            put("shell_problem_deatils", 10);
        }}, -1, -2147483648));
    }
}
