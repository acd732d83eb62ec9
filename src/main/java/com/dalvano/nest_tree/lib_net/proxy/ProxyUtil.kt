/*
 * Reports whether an HTTP proxy is configured, reading JVM system properties on API 14 and later,
 * and using the legacy android.net.Proxy lookup on older releases.
 */
package com.dalvano.nest_tree.lib_net.proxy

import android.net.Proxy
import android.os.Build
import android.text.TextUtils

import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild

object ProxyUtil {
    /**
     * 检测是否设置代理
     */
    fun hasProxy(): Boolean {
        var proxyHost: String?
        var proxyPort: String?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            proxyHost = System.getProperty("http.proxyHost")
            proxyPort = System.getProperty("http.proxyPort")
            // A missing port becomes -1, so a host without a port reports no proxy; a port that is
            // not a number makes toInt throw.
            val port: Int = if (proxyPort != null) proxyPort.toInt() else -1
            return !TextUtils.isEmpty(proxyHost) && port != -1
        } else {
            var port: Int
            proxyHost = Proxy.getHost(UMSLEnvelopeBuild.mContext)
            port = Proxy.getPort(UMSLEnvelopeBuild.mContext)
            return !TextUtils.isEmpty(proxyHost) && port != -1
        }
    }
}
