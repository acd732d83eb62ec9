/*
 * Builds slipcase-module API interfaces: every accessor passes the same base URL and an interface
 * class to RetrofitHelper's create and casts the result to that interface. No instance is held
 * here, so each call goes through the helper again.
 */
package com.dalvano.nest_tree.common.api.slipcase

import com.dalvano.nest_tree.common.api.slipcase.impl.GroupInfoApi
import com.dalvano.nest_tree.common.api.slipcase.impl.LoginApi
import com.dalvano.nest_tree.common.api.slipcase.impl.MyBuyApi
import com.dalvano.nest_tree.common.api.slipcase.impl.NoteApi
import com.dalvano.nest_tree.common.api.slipcase.impl.RecoveryApi
import com.dalvano.nest_tree.common.api.slipcase.impl.ShoppingCartApi
import com.dalvano.nest_tree.common.api.slipcase.impl.SlipcaseHomeApi
import com.dalvano.nest_tree.common.api.slipcase.impl.UserInfoApi
import com.dalvano.nest_tree.lib_net.RetrofitHelper

/**
 * slipcase 域接口创建工具
 * 统一收口 slipcase 模块的 Retrofit 实例初始化。
 */
object SlipcaseApiUtil {
    /**
     * Ends in a slash, which Retrofit requires of a base URL path. With nothing after the host,
     * endpoint paths with or without a leading slash both resolve at the host root.
     */
    private val baseUrl = "https://api.backend.example/"

    @JvmStatic
    fun loginApi(): LoginApi {
        return RetrofitHelper.getInstance().create(baseUrl, LoginApi::class.java) as LoginApi
    }

    @JvmStatic
    fun slipcaseHomeApi(): SlipcaseHomeApi {
        return RetrofitHelper.getInstance().create(baseUrl, SlipcaseHomeApi::class.java) as SlipcaseHomeApi
    }

    @JvmStatic
    fun shoppingCartApi(): ShoppingCartApi {
        return RetrofitHelper.getInstance().create(baseUrl, ShoppingCartApi::class.java) as ShoppingCartApi
    }

    @JvmStatic
    fun myBuyApi(): MyBuyApi {
        return RetrofitHelper.getInstance().create(baseUrl, MyBuyApi::class.java) as MyBuyApi
    }

    @JvmStatic
    fun noteApi(): NoteApi {
        return RetrofitHelper.getInstance().create(baseUrl, NoteApi::class.java) as NoteApi
    }

    @JvmStatic
    fun recoveryApi(): RecoveryApi {
        return RetrofitHelper.getInstance().create(baseUrl, RecoveryApi::class.java) as RecoveryApi
    }

    @JvmStatic
    fun groupInfoApi(): GroupInfoApi {
        return RetrofitHelper.getInstance().create(baseUrl, GroupInfoApi::class.java) as GroupInfoApi
    }

    @JvmStatic
    fun userInfoApi(): UserInfoApi {
        return RetrofitHelper.getInstance().create(baseUrl, UserInfoApi::class.java) as UserInfoApi
    }
}
