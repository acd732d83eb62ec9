/*
 * Toasts a network-unavailable string when a connectivity broadcast reports no connected active
 * network. It does nothing when the network comes back.
 */
package com.dalvano.nest_tree.lib_base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.dalvano.nest_tree.lib_base.R;

/**
 * 网络状态广播：网络断开时提示
 */
public class NetworkBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())
                || isInitialStickyBroadcast()) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            Toast.makeText(context, R.string.base_network_unavailable, Toast.LENGTH_SHORT).show();
        }
    }
}
