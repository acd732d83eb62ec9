package com.dalvano.nest_tree.lib_base.action;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Activity Or Fragment 通用 Bundle 相关
 */
public interface BundleAction {
    @Nullable
    Bundle defaultBundle = new Bundle();


    /**
     * 是否包含了 某个 key
     *
     * @param key key
     */
    boolean hasKey(String key);

    /**
     * 获取Bundle
     */
    @Nullable
    Bundle getBundle();

    /**
     * 获取 Bundle 中的 String 数据
     *
     * @param key 键值
     */
    String getString2(String key);

    /**
     * 获取 Bundle 中的 long 数据
     *
     * @param key           键值
     */
    long getLongValue(String key);

    /**
     * 获取 Bundle 中的 long 数据
     *
     * @param key           键值
     * @param defaultValue  当 无法获取 时的返回值
     */
    long getLong(String key, int defaultValue);

    /**
     * 获取 Bundle 中的 int 数据
     *
     * @param key     键值
     */
    int getIntValue(String key);

    /**
     * 获取 Bundle 中的 int 数据
     *
     * @param key           键值
     * @param defaultValue  当 无法获取 时的返回值
     */
    int getInt(String key, int defaultValue);

    /**
     * 获取 Bundle 中的 ArrayList<String> 数据
     *
     * @param key 键值
     */
    ArrayList<String> getStringList(String key);

    /**
     * 获取 Bundle 中的 ArrayList<Integer> 数据
     *
     * @param key 键值
     */
    ArrayList<Integer> getIntegerList(String key);

    /**
     * 获取 Bundle 中的 float 数据
     *
     * @param key           键值
     */
    float getFloatValue(String key);

    /**
     * 获取 Bundle 中的 float 数据
     *
     * @param key           键值
     * @param defaultValue  当 无法获取 时的返回值
     */
    float getFloat(String key, int defaultValue);


    /**
     * 获取 Bundle 中的 double 数据
     *
     * @param key 键值
     */
    double getDoubleValue(String key);

    /**
     * 获取 Bundle 中的 double 数据
     *
     * @param key           键值
     * @param defaultValue  当 无法获取 时的返回值
     */
    double getDouble(String key,  int defaultValue);
    /**
     * 获取 Bundle 中的 boolean 数据
     *
     * @param key 键值
     */
    boolean getBoolean(String key, boolean defaultValue);

    /**
     * 获取 Bundle 中的 Serializable 数据
     *
     * @param key           键值
     */
    <S extends Serializable> S getSerializable(String key);

    /**
     * 获取 Bundle 中的 Parcelable 数据
     *
     * @param key 键值
     */
    <P extends Parcelable> P getParcelable(String key);


}
