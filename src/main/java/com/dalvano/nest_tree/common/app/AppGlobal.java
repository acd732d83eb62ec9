/*
 * Gathers app-wide values behind getters: the download location and apk name, the login token read
 * from KVUtils, and fixed labels, request codes and keys grouped under the shell and slipcase
 * classes. Nothing is cached, so every call re-reads the context, the stored login or the
 * database. ContextProvider must already hold a context.
 */
package com.dalvano.nest_tree.common.app;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.dalvano.nest_tree.common.utils.sp.KVUtils;
import com.dalvano.nest_tree.common_entiy.slipcase.login.LoginBean;
import com.dalvano.nest_tree.lib_base.provider.ContextProvider;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * 全局配置
 */
public class AppGlobal {

    /**
     * 下载目录
     */
    public static String getDownloadDir() {
        // Resolves under the app's private files directory, as in <filesDir>/download, and does
        // not create the folder.
        return ContextProvider.getInstance().getContext().getFilesDir().getAbsolutePath() + "/download";
    }

    /**
     * 安装包文件名
     */
    public static String getApkFileName() {
        return "shell.apk";
    }

    /**
     * The token every request sends as "accesstoken": the user_access_token of the stored login,
     * or "" when nobody is logged in.
     */
    private static String userAccessToken() {
        // A missing login and a login without a token both give "", so callers never get null.
        LoginBean loginBean = KVUtils.getInstance().getLoginBean();
        return loginBean != null && loginBean.getUser_access_token() != null ? loginBean.getUser_access_token() : "";
    }

    /**
     * 壳
     */
    public static class ShellGlobal {

        /**
         * Returns the same token as SlipcaseGlobal.getUserAccessToken.
         */
        public String getAccessToken() {
            return userAccessToken();
        }

        /**
         * 回收清单里的游戏数（本地数据库 RecoveryGameEntity 表）
         */
        public int getRecoveryGameCount() {
            Context context = ContextProvider.getInstance().getContext();
            File file = context.getDatabasePath("DBGameEntiyFactory.db");
            // Returns 0 before the database file exists, because opening a missing file read-only
            // would fail.
            if (!file.exists()) {
                return 0;
            }
            // try-with-resources closes the read-only handle as soon as the row count has been
            // read.
            try (SQLiteDatabase database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
                return (int) DatabaseUtils.queryNumEntries(database, "RecoveryGameEntity");
            }
        }

        /**
         * 回收订单标签，依次对应 type 1、2、3
         */
        public static class ShellRecoveryTitleData {
            public List<String> getTitleList() {
                // The tab at index i stands for type i + 1, so "进行中" is type 2.
                return Arrays.asList("全部", "进行中", "已完成");
            }
        }

        /**
         * 常见问题标签，依次对应问题类型 1、2
         */
        public static class ShellCommonProblemTitleData {
            public List<String> getTitleList() {
                // The tab at index i maps to problem type i + 1.
                return Arrays.asList("租赁问题", "回收问题");
            }
        }

        /**
         * 收藏列表的条目类型
         */
        public static class ShellCollectionMultiItem {
            public int getTypeGrid() {
                return 3;
            }
        }
    }

    /**
     * 书壳
     */
    public static class SlipcaseGlobal {

        public String getUserAccessToken() {
            return userAccessToken();
        }

        public static class RequestCodeConfig {
            public int getRequestCodeFirst() {
                return 1001;
            }

            public int getRequestCodeSecond() {
                return 1002;
            }
        }

        public static class SDKKeyConfig {
            public String getEncryptedKey() {
                return "YOUR_UMENG_VERIFY_SDK_KEY";
            }
        }

        public static class TypeMarkConfig {
            public String getPolicyTextKey() {
                return "policy";
            }
        }
    }
}
