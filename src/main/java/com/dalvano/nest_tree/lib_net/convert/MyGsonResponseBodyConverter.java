/*
 * Reads a Retrofit response body as text, parses it with fastjson into a BaseEntity and checks its
 * code. Success returns the entity as the call's result, and any other code becomes an
 * ApiException.
 */
package com.dalvano.nest_tree.lib_net.convert;

import com.alibaba.fastjson.JSON;
import com.dalvano.nest_tree.lib_net.ApiException;
import com.dalvano.nest_tree.lib_net.entiy.BaseEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class MyGsonResponseBodyConverter <T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    public MyGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // The whole body is read into a string once, because the stream is consumed by this read.
        String json = value.string();
        json = ""+json;
        BaseEntity entity = JSON.parseObject(json, BaseEntity.class);
        // Only 200 and 300 count as success; a code of 401, for example, takes the else branch and
        // is thrown with the body's msg.
        if(entity.getCode()==200||entity.getCode()==300){
            value.close();
            return (T) entity;
        }else{
            value.close();
            throw new ApiException(entity.getCode(),entity.getMsg());
        }
    }
}
