/*
 * Indexes every route group of this app by name; ARouter reads only this index at init and loads a
 * group's routes the first time a path in that group is navigated to.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The groups of the app's {@code @Route} paths, as arouter-compiler writes them (module "app").
 */
public class ARouter$$Root$$app implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        // The group is the path's first segment, so "/add_note/AddNoteActivity" resolves through
        // the add_note entry here.
        routes.put("add_note", ARouter$$Group$$add_note.class);
        routes.put("cart", ARouter$$Group$$cart.class);
        routes.put("common", ARouter$$Group$$common.class);
        routes.put("currency", ARouter$$Group$$currency.class);
        routes.put("home", ARouter$$Group$$home.class);
        routes.put("login", ARouter$$Group$$login.class);
        routes.put("main", ARouter$$Group$$main.class);
        routes.put("mine", ARouter$$Group$$mine.class);
        routes.put("recovery", ARouter$$Group$$recovery.class);
    }
}
