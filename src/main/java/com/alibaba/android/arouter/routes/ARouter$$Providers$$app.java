/*
 * Maps each provider interface's fully qualified name to its implementation's RouteMeta, so
 * navigation(Class) can find a service by interface without knowing its path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.dalvano.nest_tree.module_slipcase_add_note.provider.AddNoteServiceImpl;
import com.melvetix.gameplay.provider.HomeHotSearchGameServiceImpl;

import java.util.Map;

/**
 * The app's {@code IProvider} services by interface name, as arouter-compiler writes them.
 */
public class ARouter$$Providers$$app implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        // The key must equal the interface's class name exactly; moving or renaming AddNoteService
        // without updating this string breaks lookup by interface.
        providers.put("com.dalvano.nest_tree.common.service.note.AddNoteService", RouteMeta.build(RouteType.PROVIDER, AddNoteServiceImpl.class, "/add_note//provider/AddNoteServiceImpl", "add_note", null, -1, -2147483648));
        providers.put("com.dalvano.nest_tree.common.service.home.HotSearchGameService", RouteMeta.build(RouteType.PROVIDER, HomeHotSearchGameServiceImpl.class, "/main//hot_search_provider", "main", null, -1, -2147483648));
    }
}
