/*
 * Declares the Retrofit endpoint for the recommend-page image, posted with query parameters and
 * returned as an RxJava Observable.
 */
package com.dalvano.nest_tree.lib_net.interfaces;

import com.dalvano.nest_tree.lib_net.entiy.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ApiServer {

    /**
     * This is the same test host the interceptor uses for slipcase when is_environment is false.
     */
    String baseUrl = "http://test-api.example/";
    String recommendImgPath = "/api/recommend/img";//推荐页图

    /**
     * 推荐图
     *
     * @return 推荐图
     */
    @POST(recommendImgPath)
    Observable<BaseEntity<Object>> fetchRecommendImg(@QueryMap Map<String, Object> params);

}
