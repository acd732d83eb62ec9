/*
 * Sets up the app's shared services in Application.onCreate, which runs before any activity is
 * created. These are context and key-value storage, activity tracking, the saved theme, toasts,
 * LoadSir status pages and ARouter routing. Route tables are registered by reflection before
 * ARouter.init, and InitializeService is started last, once routing is ready.
 */
package com.dalvano.nest_tree.shell;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.dalvano.nest_tree.common.utils.sp.KVUtils;
import com.dalvano.nest_tree.lib_base.manager.ActivityManager;
import com.dalvano.nest_tree.lib_base.provider.ContextProvider;
import com.dalvano.nest_tree.lib_base.service.InitializeService;
import com.dalvano.nest_tree.lib_base.status.EmptyStatus;
import com.dalvano.nest_tree.lib_base.status.LoadingStatus;
import com.dalvano.nest_tree.lib_base.status.NoneNetStatus;
import com.dalvano.nest_tree.lib_base.utils.DarkModeUtils;
import com.hjq.bar.TitleBar;
import com.hjq.bar.style.LightBarStyle;
import com.hjq.bar.style.NightBarStyle;
import com.hjq.toast.ToastUtils;
import com.kingja.loadsir.core.LoadSir;

import java.lang.reflect.Method;

/**
 * 应用入口：在第一个页面创建前初始化各模块
 */
public class ShellApp extends Application {

    /**
     * ARouter 的路由表，与 arouter-register 插件写进 LogisticsCenter 的一致
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app"
    };

    @Override
    public void onCreate() {
        super.onCreate();
        ContextProvider.init(this);
        KVUtils.getInstance().init(this);
        // Registering here means ActivityManager receives lifecycle callbacks for every activity,
        // the first one included.
        registerActivityLifecycleCallbacks(ActivityManager.getInstance());
        // 设置中保存的主题，未选择时跟随系统
        int mode = DarkModeUtils.getMode(this);
        // Mode 2 forces night and mode 1 forces day. Any other value changes neither the night
        // mode nor the default title bar style.
        if (mode == 2) {
            TitleBar.setDefaultStyle(new NightBarStyle());
            DarkModeUtils.applyNightMode(null);
        } else if (mode == 1) {
            DarkModeUtils.applyDayMode(null);
            TitleBar.setDefaultStyle(new LightBarStyle());
        }
        Utils.init(this);
        ToastUtils.init(this);
        // commit installs these three status callbacks as LoadSir's default configuration for
        // pages registered later.
        LoadSir.beginBuilder()
                .addCallback(new LoadingStatus())
                .addCallback(new EmptyStatus())
                .addCallback(new NoneNetStatus())
                .commit();
        registerRouteTables();
        ARouter.init(this);
        InitializeService.start(this);
    }

    /**
     * ARouter 扫描 dex 查找路由表，找不到时由此登记（即 arouter-register 插件的做法）
     */
    private static void registerRouteTables() {
        try {
            // register is a private static method of LogisticsCenter, so it is looked up by name,
            // made accessible and invoked with a null receiver.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            // A missing method or a failing call stops startup here instead of leaving ARouter
            // without these tables.
            throw new IllegalStateException(e);
        }
    }
}
