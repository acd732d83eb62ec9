/*
 * Gives Retrofit a converter for response bodies only. Request bodies are left to the other
 * factories, because the base Converter.Factory returns null for them. One Gson instance serves
 * every response type.
 */
package com.dalvano.nest_tree.lib_net.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converter factory whose response bodies go through MyGsonResponseBodyConverter.
 */
public class MyGsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    private MyGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static MyGsonConverterFactory create() {
        return new MyGsonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The type adapter is resolved once, when Retrofit asks for this return type, and is
        // handed with the Gson to the converter.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new MyGsonResponseBodyConverter<>(gson, adapter);
    }
}
