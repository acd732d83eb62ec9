package com.dalvano.nest_tree.lib_base.utils.appstore;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 应用市场跳转
 */
public final class AppStoreUtils {

    private AppStoreUtils() {
    }

    private static Intent marketIntent(String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // FLAG_ACTIVITY_NEW_TASK lets the intent start from a context that is not an Activity,
        // such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Whether an installed app store can show the package.
     */
    public static boolean canOpenAppStore(Context context, String packageName) {
        // resolveActivity returns null when no visible installed activity handles the URI. On
        // newer platforms, package visibility rules can hide handlers the manifest does not query
        // for.
        return marketIntent(packageName).resolveActivity(context.getPackageManager()) != null;
    }

    public static void openAppStore(Context context, String packageName) {
        try {
            context.startActivity(marketIntent(packageName));
        } catch (ActivityNotFoundException ignored) {
            // No app store installed.
        }
    }
}
