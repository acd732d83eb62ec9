/*
 * Requests hot-search keywords from the home API and sends the parsed reply over the event bus
 * instead of returning it. init stores the Context that requestHotSearch later passes to
 * RequestInvokUtil, so init must run first. The reply arrives in onSuccess, which parses it as
 * AdvertEntiy and posts it as event 3000.
 */
package com.melvetix.gameplay.provider

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvano.nest_tree.common.api.shell.ShellApiUtil
import com.dalvano.nest_tree.common.impl.RequestCallbakImpl
import com.dalvano.nest_tree.common.service.home.HotSearchGameService
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common.utils.http.RequestInvokUtil
import com.dalvano.nest_tree.common_entiy.slipcase.home.AdvertEntiy
import com.dalvano.nest_tree.common_entiy.slipcase.home.HotSearchEntiy
import com.dalvano.nest_tree.lib_base.entiy.EventMessage
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.lib_net.entiy.BaseEntity

import io.reactivex.rxjava3.core.Observable

import java.util.SortedMap

/**
 * APP 相关接口实现类
 */
@Route(path = "/main//hot_search_provider")
class HomeHotSearchGameServiceImpl : HotSearchGameService, RequestCallbakImpl {

    /**
     * Holds the invoker for the latest request; each getHotSearch call replaces it.
     */
    private var requestInvoker:    RequestInvokUtil?=null
    private lateinit var mContext:Context
    private var advert        :   AdvertEntiy?=null
    private fun requestHotSearch():List<HotSearchEntiy>? {
        // 签名依赖参数顺序，因此使用有序 Map
        val param: SortedMap<String, Any> = sortedMapOf()
        // The map sorts its keys as page, page_size, time, and buildSignature receives them in
        // that order.
        param["time"] = DataTimeUtils.currentSeconds()
        param.put("page",1)
        param["page_size"] = "10"
        val sign: String = EncryptionUtil.buildSignature(param)
        val observable: Observable<BaseEntity<Any>> =
            ShellApiUtil.homeApi.fetchHotSearchKeywords(param, sign)
        requestInvoker = RequestInvokUtil(mContext, observable, this)
        return null
    }
    /**
     * Always returns null; callers get results only by listening for event 3000 posted from
     * onSuccess.
     */
    override fun getHotSearch(): List<HotSearchEntiy>? {
        requestHotSearch()
        return null
    }

    override fun init(context: Context?) {
        // A null context throws here, because mContext is a non-null lateinit.
        mContext  = context!!
    }

    override fun onSuccess(respond: Any) {
        advert = JsonUtils.fromJson(respond.toString(), AdvertEntiy::class.java)
        var message = EventMessage<Any>(3000)
        message.setData(advert)
        EventBusUtils.sendEvent(message)
    }

    /**
     * Failures are dropped, so no event is posted and listeners receive nothing.
     */
    override fun onError(erromsg: String) {
    }
}
