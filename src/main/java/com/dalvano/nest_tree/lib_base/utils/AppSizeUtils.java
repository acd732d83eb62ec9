/*
 * Reports the app's cache, data and code sizes in bytes to a single listener held by a lazily
 * created singleton. queryCacheSize picks the path by SDK level. From Android O it asks
 * StorageStatsManager for each storage volume; otherwise it invokes
 * PackageManager.getPackageSizeInfo by reflection with an IPackageStatsObserver. Results arrive
 * only through OnBackListent.onSizeResult, so setOnBackListener must be called before a query.
 * Because the listener lives on the shared instance, the most recent setter receives every result.
 */
package com.dalvano.nest_tree.lib_base.utils;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Build;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

/**
 *
 * 用于计算应用缓存和数据大小
 */
public class AppSizeUtils {
    private static AppSizeUtils instance;

    private AppSizeUtils() {
    }

    /**
     * Double-checked locking creates the instance once; later calls return it without entering the
     * synchronized block.
     */
    public static AppSizeUtils getInstance() {
        if (instance == null) {
            synchronized (AppSizeUtils.class) {
                if (instance == null) {
                    instance = new AppSizeUtils();
                }
            }
        }
        return instance;
    }
    // 定义大小结果回调接口
    public interface OnBackListent {
        /**
         * Sizes are in bytes, in the order cache, data, code.
         */
        void onSizeResult(long cache, long data, long code);
    }

    /**
     * Shared by both query paths; when it is null, results are dropped.
     */
    public OnBackListent listener;


    // 获取缓存和数据大小
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void queryStorageSize(final Context context) {
        StorageStatsManager storageStatsManager =
                (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
        // 获取存储卷列表
        StorageManager    storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        List<StorageVolume> storageVolumes = storageManager.getStorageVolumes();
        // The listener may be called once per volume, so one query can produce several results.
        for (StorageVolume item : storageVolumes) {
            String uuidStr = item.getUuid();
            // 获取存储卷的UUID，为空时使用默认存储
            UUID uuid;
            try {
                // A null UUID means the primary volume and is mapped to
                // StorageManager.UUID_DEFAULT; a string that UUID.fromString rejects skips that
                // volume.
                uuid = uuidStr == null ? StorageManager.UUID_DEFAULT : UUID.fromString(uuidStr);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                continue;
            }
            // 获取应用UID
            int uid = getAppUid(context, context.getPackageName());
            StorageStats storageStats = null;
            try {
                storageStats = storageStatsManager.queryStatsForUid(uuid, uid);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // 回调获取结果
            if (listener != null && storageStats != null) {
                // getAppBytes is passed as the code argument.
                listener.onSizeResult(storageStats.getCacheBytes(), storageStats.getDataBytes(),
                        storageStats.getAppBytes());
            }
        }
    }




    public void queryPackageSize(Context context) {
        try {
            //通过反射拿到方法
            Method method = PackageManager.class.getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
            //调用此方法，第一个参数是要查询应用的  包名 ，第二个参数是  回调
            method.invoke(context.getPackageManager(), context.getPackageName(), new IPackageStatsObserver.Stub() {
                @Override
                public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) {
                    if (listener != null) {
                        // cacheSize, dataSize and codeSize follow the same cache, data, code order
                        // as the newer path.
                        listener.onSizeResult(pStats.cacheSize, pStats.dataSize, pStats.codeSize);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据包名获取apk的uid
     * @param ctx
     * @param pakName
     * @return apk的uid，找不到时返回-1
     */
    public int getAppUid(Context ctx,String pakName){
        //包管理者对象PackageManager
        PackageManager pm = ctx.getPackageManager();
        try {
            // GET_META_DATA also loads the manifest meta-data bundle, though only uid is read.
            ApplicationInfo applicationInfo = pm.getApplicationInfo(pakName, PackageManager.GET_META_DATA);
            return applicationInfo.uid;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return  -1;
    }


    /**
     * Entry point for a size query. Results come only through the listener, possibly several times
     * on Android O and later.
     */
    public void queryCacheSize(Context context){
        /*
        * android版本不同调用不同的获取应用大小的方法，一类针对8.0以上的版本，一类针对低于8.0的版本
        * */
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            //调用方法二
            queryStorageSize(context);
        }else{
            //调用方法一
            queryPackageSize(context);
        }
    }

    /**
     * Returns this so a query can follow in one chain, as in
     * getInstance().setOnBackListener(l).queryCacheSize(context).
     */
    public AppSizeUtils setOnBackListener(OnBackListent listener) {
        this.listener = listener;
        return this;
    }
}
