/*
 * Rewrites each outgoing request's scheme, host and port from its domain header, keeping the
 * original path and query. When the header is present, it is removed, a device_type header is
 * added, and the header value picks a base URL. For slipcase, a stored is_environment flag chooses
 * between the production and test hosts. A non-empty shell.api.host system property replaces
 * whatever base was picked. Requests without the header are passed on unchanged.
 */
package com.dalvano.nest_tree.lib_net.interceptor;

import com.dalvano.nest_tree.lib_base.utils.sp.SpUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

/**
 * Desc：处理添加Header用于切换baseUrl
 */
public class DynamicSwitchUrlInterceptor implements Interceptor {
    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl oldHttpUrl = request.url();//获取来源url
        Request.Builder builder = request.newBuilder();
        List<String> headerValues = request.headers("domain");//同一个请求头可能有多个值
        if (headerValues != null && headerValues.size() > 0) {
            builder.removeHeader("domain");//移除无用的请求头,在请求前,再添加设备类型请求头

            // Only the first value decides the target; any further values are ignored.
            String headerValue = headerValues.get(0);

            builder.addHeader("device_type", "2");//设备类型

            HttpUrl newBaseUrl = null;
            if ("slipcase".equals(headerValue)) {//动态切换环境
                // True selects the production host, and false selects the test host.
                boolean is_environment = SpUtil.instance.getBoolean("is_environment");
                if (is_environment) {
                    newBaseUrl = HttpUrl.parse("https://prod.example/");
                } else {
                    newBaseUrl = HttpUrl.parse("http://test-api.example/");
                }

            } else if ("note".equals(headerValue)) {//动态切换到笔记环境
                newBaseUrl = HttpUrl.parse("https://memo.example/");//笔记地址

            } else if ("baidu".equals(headerValue)) {//百度智能识别用
                newBaseUrl = HttpUrl.parse("https://aip.baidubce.com/");//百度地址

            } else if ("shell".equals(headerValue)) {
                newBaseUrl = HttpUrl.parse("http://test-api.example/");
            }

            // The shell.api.host system property, when set, sends every domain to that host.
            String apiHost = System.getProperty("shell.api.host");
            if (apiHost != null && !apiHost.isEmpty()) {
                newBaseUrl = HttpUrl.parse(apiHost);
            }

            HttpUrl newFullUrl = oldHttpUrl
                    .newBuilder()
                    .scheme(newBaseUrl.scheme())
                    .host(newBaseUrl.host())
                    .port(newBaseUrl.port())
                    .build();


            Request newRequest = builder
                    .url(newFullUrl)
                    .build();

            return chain.proceed(newRequest);
        } else {
            // No domain header means no device_type header is added either.
            return chain.proceed(request);
        }
    }
}
