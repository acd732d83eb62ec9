/*
 * Exposes six Retrofit service interfaces: common, home, cart, mine, login and recovery. All of
 * them are created through RetrofitHelper against one shared BASE_URL. Each property is a computed
 * getter, so every read calls createApi again and casts the result to the requested interface.
 * Nothing is cached in this object itself. @JvmStatic lets Java callers reach the getters as
 * static methods on ShellApiUtil.
 */
package com.dalvano.nest_tree.common.api.shell

import com.dalvano.nest_tree.common.api.shell.impl.CartApi
import com.dalvano.nest_tree.common.api.shell.impl.CommonApi
import com.dalvano.nest_tree.common.api.shell.impl.HomeApi
import com.dalvano.nest_tree.common.api.shell.impl.LoginApi
import com.dalvano.nest_tree.common.api.shell.impl.MineApi
import com.dalvano.nest_tree.common.api.shell.impl.RecoveryApi
import com.dalvano.nest_tree.lib_net.RetrofitHelper

import kotlin.jvm.JvmStatic

/**
 * Shell 模块的Retrofit api 单例
 *
 */
@Suppress("unused")
object ShellApiUtil {
    /**
     * Changing this value moves all six services together.
     */
    private val BASE_URL  = "https://backend.example/"
    /**
     * Java sees this getter as the static method ShellApiUtil.getCommonApi().
     */
    @JvmStatic
    val commonApi: CommonApi
        get() = RetrofitHelper.getInstance().createApi(BASE_URL, CommonApi::class.java) as CommonApi

    @JvmStatic
    val homeApi: HomeApi
        get() = RetrofitHelper.getInstance().createApi(BASE_URL, HomeApi::class.java) as HomeApi

    @JvmStatic
    val cartApi: CartApi
        get() = RetrofitHelper.getInstance().createApi(BASE_URL, CartApi::class.java) as CartApi

    @JvmStatic
    val mineApi: MineApi
        get() = RetrofitHelper.getInstance().createApi(BASE_URL, MineApi::class.java) as MineApi

    @JvmStatic
    val loginApi: LoginApi
        get() = RetrofitHelper.getInstance().createApi(BASE_URL, LoginApi::class.java) as LoginApi

    @JvmStatic
    val recoveryApi: RecoveryApi
        get() = RetrofitHelper.getInstance().createApi(BASE_URL, RecoveryApi::class.java) as RecoveryApi


}
