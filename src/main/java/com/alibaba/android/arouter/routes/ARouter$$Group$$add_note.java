/*
 * Fills ARouter's path-to-RouteMeta map for group add_note with one provider and three activities;
 * lookup is by exact string, doubled slash included.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalvano.nest_tree.module_slipcase_add_note.act.AddNoteActivity;
import com.dalvano.nest_tree.module_slipcase_add_note.act.NoteSearchActivity;
import com.dalvano.nest_tree.module_slipcase_add_note.act.ScanningActivity;
import com.dalvano.nest_tree.module_slipcase_add_note.provider.AddNoteServiceImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes of group "add_note" (module_slipcase_add_note), as arouter-compiler writes them.
 */
public class ARouter$$Group$$add_note implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Same path as the AddNoteService entry in the app's provider table, so path navigation
        // and interface lookup reach the same implementation.
        atlas.put("/add_note//provider/AddNoteServiceImpl", RouteMeta.build(RouteType.PROVIDER, AddNoteServiceImpl.class, "/add_note//provider/AddNoteServiceImpl", "add_note", null, -1, -2147483648));
        atlas.put("/add_note/AddNoteActivity", RouteMeta.build(RouteType.ACTIVITY, AddNoteActivity.class, "/add_note/AddNoteActivity", "add_note", null, -1, -2147483648));
        // The map is the route's param-type table. It pairs each extra name with the ARouter type
        // code used to convert that query parameter when the route is opened by URI; null on other
        // routes declares none.
        atlas.put("/add_note/NoteSearchActivity", RouteMeta.build(RouteType.ACTIVITY, NoteSearchActivity.class, "/add_note/NoteSearchActivity", "add_note", new HashMap<String, Integer>() {{
            put("slipcase_home_search", 3);
        }}, -1, -2147483648));
        atlas.put("/add_note/ScanningActivity", RouteMeta.build(RouteType.ACTIVITY, ScanningActivity.class, "/add_note/ScanningActivity", "add_note", new HashMap<String, Integer>() {{
            put("slipcase_home_go_scan", 3);
        }}, -1, -2147483648));
    }
}
