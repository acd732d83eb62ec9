/*
 * Builds a single OkHttpClient when the class loads and reuses it for every service. create caches
 * one Retrofit per base URL, so each host gets its Gson converter and RxJava 3 call adapter only
 * once. All services therefore share the client's timeouts, interceptors and connection pool.
 */
package com.dalvano.nest_tree.lib_net;

import com.dalvano.nest_tree.lib_base.app.AppConfig;
import com.dalvano.nest_tree.lib_net.convert.MyGsonConverterFactory;
import com.dalvano.nest_tree.lib_net.interceptor.DynamicSwitchUrlInterceptor;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import cn.ralvitec.http.interceptor.LoggingInterceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
 * Retrofit 管理：one OkHttpClient for all APIs, one Retrofit per base URL.
 */
public final class RetrofitHelper {

    private static final RetrofitHelper INSTANCE = new RetrofitHelper();

    private final OkHttpClient client;
    private final Map<String, Retrofit> retrofits = new HashMap<>();

    private RetrofitHelper() {
        // Application interceptors run in the order they are added, so DynamicSwitchUrlInterceptor
        // acts before the logger, and the log shows the request as that interceptor left it.
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new DynamicSwitchUrlInterceptor())
                .addInterceptor(new LoggingInterceptor.Builder()
                        .debug(AppConfig.isDebug())
                        .logRequest()
                        .logResponse()
                        .logBody()
                        .build())
                .build();
    }

    public static RetrofitHelper getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /**
     * The API of the given interface on the given base URL.
     */
    public synchronized <T> T create(String baseUrl, Class<T> service) {
        // Synchronized because the cache is a plain HashMap. Keys are exact strings, so base URLs
        // that differ only in form get separate Retrofits.
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            // Retrofit.Builder throws for a base URL whose path doesn't end in "/", and nothing is
            // cached for that URL.
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(MyGsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit.create(service);
    }

    public <T> T createApi(String baseUrl, Class<T> service) {
        return create(baseUrl, service);
    }
}
