/*
 * Runs start-up initialization on a background worker through JobIntentService. start enqueues an
 * intent carrying INIT_ACTION, and onHandleWork runs runInit only for that action. runInit
 * configures Bugly crash reporting first, with the app version name and package name, then calls
 * initServices and initAnalytics in that order.
 */
package com.dalvano.nest_tree.lib_base.service;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.blankj.utilcode.util.AppUtils;
import com.tencent.bugly.crashreport.CrashReport;

/**
 *
 * 应用初始化服务，负责启动时的各类初始化任务
 */
public class InitializeService extends JobIntentService {
    private static final String INIT_ACTION = "initApplication";
    /**
     * JobIntentService requires every enqueueWork call for this class to use the same job id.
     */
    private static final int INIT_JOB_ID = 1;

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        // 处理初始化任务
        if (intent != null && INIT_ACTION.equals(intent.getAction())) {
            runInit();
        }
    }

    // 执行各项初始化任务
    private void runInit() {
        initCrashReport();// 初始化Bugly崩溃监控
        initServices();
        initAnalytics();
    }

    private void initCrashReport() {
        // 配置Bugly策略，上传延迟20秒
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        strategy.setAppVersion(AppUtils.getAppVersionName());
        strategy.setAppPackageName(AppUtils.getAppPackageName());
        strategy.setAppReportDelay(20000);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
    }

    // 启动初始化Service
    public static void start(Context context) {
        Intent intent = new Intent(context, InitializeService.class);
        intent.setAction(INIT_ACTION);
        enqueueWork(context, InitializeService.class, INIT_JOB_ID, intent);
    }



    private void initServices() {

    }

    private void initAnalytics() {

    }
}
