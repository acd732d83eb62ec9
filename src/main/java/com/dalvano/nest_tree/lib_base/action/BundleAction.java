package com.dalvano.nest_tree.lib_base.action;

import base.app.core.action.helper.BundleHelper;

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
    default boolean hasKey(String key) {
        return BundleHelper.hasKey(this, key);
    }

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
    default String getString2(String key) {
        return BundleHelper.getString2(this, key);
    }

    /**
     * 获取 Bundle 中的 long 数据
     *
     * @param key           键值
     */
    default long getLongValue(String key) {
        return BundleHelper.getLongValue(this, key);
    }

    /**
     * 获取 Bundle 中的 long 数据
     *
     * @param key           键值
     * @param defaultValue  当 无法获取 时的返回值
     */
    default long getLong(String key, int defaultValue) {
        return BundleHelper.getLong(this, key, defaultValue);
    }

    /**
     * 获取 Bundle 中的 int 数据
     *
     * @param key     键值
     */
    default int getIntValue(String key) {
        return BundleHelper.getIntValue(this, key);
    }

    /**
     * 获取 Bundle 中的 int 数据
     *
     * @param key           键值
     * @param defaultValue  当 无法获取 时的返回值
     */
    default int getInt(String key, int defaultValue) {
        return BundleHelper.getInt(this, key, defaultValue);
    }

    /**
     * 获取 Bundle 中的 ArrayList<String> 数据
     *
     * @param key 键值
     */
    default ArrayList<String> getStringList(String key) {
        return BundleHelper.getStringList(this, key);
    }

    /**
     * 获取 Bundle 中的 ArrayList<Integer> 数据
     *
     * @param key 键值
     */
    default ArrayList<Integer> getIntegerList(String key) {
        return BundleHelper.getIntegerList(this, key);
    }

    /**
     * 获取 Bundle 中的 float 数据
     *
     * @param key           键值
     */
    default float getFloatValue(String key) {
        return BundleHelper.getFloatValue(this, key);
    }

    /**
     * 获取 Bundle 中的 float 数据
     *
     * @param key           键值
     * @param defaultValue  当 无法获取 时的返回值
     */
    default float getFloat(String key, int defaultValue) {
        return BundleHelper.getFloat(this, key, defaultValue);
    }


    /**
     * 获取 Bundle 中的 double 数据
     *
     * @param key 键值
     */
    default double getDoubleValue(String key) {
        return BundleHelper.getDoubleValue(this, key);
    }

    /**
     * 获取 Bundle 中的 double 数据
     *
     * @param key           键值
     * @param defaultValue  当 无法获取 时的返回值
     */
    default double getDouble(String key,  int defaultValue) {
        return BundleHelper.getDouble(this, key, defaultValue);
    }
    /**
     * 获取 Bundle 中的 boolean 数据
     *
     * @param key 键值
     */
    default boolean getBoolean(String key, boolean defaultValue) {
        return BundleHelper.getBoolean(this, key, defaultValue);
    }

    /**
     * 获取 Bundle 中的 Serializable 数据
     *
     * @param key           键值
     */
    default <S extends Serializable> S getSerializable(String key) {
        return BundleHelper.getSerializable(this, key);
    }

    /**
     * 获取 Bundle 中的 Parcelable 数据
     *
     * @param key 键值
     */
    default <P extends Parcelable> P getParcelable(String key) {
        return BundleHelper.getParcelable(this, key);
    }



    default boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    default int getInt(String key) {
        return getInt(key, 0);
    }

    default long getLong(String key) {
        return getLong(key, 0);
    }

    default float getFloat(String key) {
        return getFloat(key, 0);
    }

    default double getDouble(String key) {
        return getDouble(key, 0);
    }

    default String getString(String key) {
        return getString2(key);
    }

    default ArrayList<Integer> getIntegerArrayList(String key) {
        return getIntegerList(key);
    }

    default ArrayList<String> getStringArrayList(String key) {
        return getStringList(key);
    }
}
