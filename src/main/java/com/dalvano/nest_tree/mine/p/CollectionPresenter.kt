/*
 * Loads the user's collection page by page, removes collected entries and adds an entry to the
 * shop cart. Each of these requests is sent as a signed, key-sorted parameter map. Pages go to the
 * CollectionImpl view through showCollections. A successful removal calls showEmptyView, and
 * adding to the cart only shows a toast.
 */
package com.dalvano.nest_tree.mine.p

import com.dalvano.nest_tree.common.api.shell.ShellApiUtil
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common_entiy.shell.mine.CollectionEntiy
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.mine.impl.CollectionImpl
import com.hjq.toast.ToastUtils

/**
 * describe：collection page
 */
class CollectionPresenter : AppPresenter<CollectionImpl>() {
    fun loadCollectionPage(page: Int) {
        // page_size is fixed at 10 for every request; only page changes between calls.
        val map = sortedMapOf(
            "time" to DataTimeUtils.currentSeconds()
            , "accesstoken" to AppGlobal.ShellGlobal().accessToken
            , "page" to page
            , "page_size" to 10
        )
        addDisposable(ShellApiUtil.mineApi.fetchCollectList(map, EncryptionUtil.buildSignature(map))
            , object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    val grabsEntiies =
                        JsonUtils.fromJsonList(respond.toString(), CollectionEntiy::class.java) as MutableList<CollectionEntiy>
                    view.showCollections(grabsEntiies)
                }

                override fun showMessage(msg: String?) = Unit

            }
        )
    }

    /**
     * delete collections
     */
    fun deleteCollections(ids:String){
        // ids is sent as one string under "game_ids", so combining several ids into it is up to
        // the caller.
        val sign = sortedMapOf(
            "time" to DataTimeUtils.currentSeconds(),
            "accesstoken" to AppGlobal.ShellGlobal().accessToken,
            "game_ids" to ids
        )
        addDisposable(ShellApiUtil.mineApi.removeCollection(sign,
            EncryptionUtil.buildSignature(sign)),
            object : BaseObserver<Any>(view){
                override fun onSuccess(respond: Any) {
                    ToastUtils.show("删除成功")
                    // After any successful removal the view switches to its empty state, however
                    // many ids were sent.
                    view.showEmptyView()
                }

                override fun showMessage(msg: String?) {

                }

            })
    }

    /**
     * addToCart
     * @param gameId Int
     * @param start Long
     * @param end Long
     * @param days Int
     * @param buyType Int
     */
    fun addToCart(
        gameId: Int,
        start: Long,
        end: Long,
        days: Int,
        buyType: Int
    ) {
        // The map is typed MutableMap<String, Any?> so the rental keys can be added later. The
        // SortedMap still keeps the added keys in order, for example accesstoken, end_date,
        // game_id, start_date, time, total_day, type when buyType is not zero.
        val map: MutableMap<String, Any?> = sortedMapOf(
            "time" to DataTimeUtils.currentSeconds()
            , "game_id" to gameId
            , "accesstoken" to AppGlobal.ShellGlobal().accessToken
        )
        // When buyType is 0, only time, game_id and accesstoken are sent, and start, end and days
        // go unused. Any other value adds both dates as yyyy-MM-dd strings made from the
        // millisecond arguments, plus total_day and type.
        if (buyType != 0) {
            val startDate = DataTimeUtils.formatMillis(start, "yyyy-MM-dd")
            map["start_date"] = startDate
            val endDate = DataTimeUtils.formatMillis(end, "yyyy-MM-dd")
            map["end_date"] = endDate
            map["total_day"] = days
            map["type"] = buyType
        }
        // Unlike the other calls in this presenter, this one goes through homeApi.
        addDisposable(ShellApiUtil.homeApi.addToShopCart(map as Map<String, Any>, EncryptionUtil.buildSignature(map)),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    ToastUtils.show("已加入购物车")
                }

                override fun showMessage(msg: String?) = Unit

            }
        )
    }
}
