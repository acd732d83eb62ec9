/*
 * Drives a game detail screen through GameDetailViewImpl. Each request method builds a key-sorted
 * parameter map with the current time and the shell access token, signs that map with
 * EncryptionUtil, and registers the call with addDisposable. Responses arrive in a BaseObserver
 * bound to the view, which parses the payload with JsonUtils and passes the result to a view
 * method. The format helpers are pure string builders for tag and platform labels.
 */
package com.melvetix.gameplay.present

import android.content.Context
import android.text.TextUtils
import com.dalvano.nest_tree.common.api.shell.ShellApiUtil
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common.utils.SharedPreferencesUtil
import com.dalvano.nest_tree.common_entiy.shell.cart.CartItemBean
import com.dalvano.nest_tree.common_entiy.shell.home.GameInfoBean
import com.dalvano.nest_tree.common_entiy.shell.home.PlatformTimeBean
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.melvetix.gameplay.impl.GameDetailViewImpl

class GameDetailPresenter(context: Context) : AppPresenter<GameDetailViewImpl>() {

    /**
     * Set only by a successful loadGameInfo; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gameInfoBean: GameInfoBean

    fun loadGameInfo(gameID: Int?){
        // gameID!! throws NullPointerException for a null id before any request is made. The map
        // is a TreeMap ordered by key, and the same map is both sent and signed.
        val paramsTreeMap = sortedMapOf<String, Any>(
                "time" to DataTimeUtils.currentSeconds(),
                "game_id" to gameID!!,
                "accesstoken" to AppGlobal.ShellGlobal().accessToken
        )
        addDisposable(
                ShellApiUtil.homeApi.fetchGameInfoForHome(
                        paramsTreeMap,
                        EncryptionUtil.buildSignature(paramsTreeMap)
                ), object : BaseObserver<Any>(view) {
            override fun onSuccess(respond: Any) {
                gameInfoBean = JsonUtils.parseObject(respond.toString(), GameInfoBean::class.java)
                view!!.showGameInfo(gameInfoBean)
            }

            // Unlike the other requests here, a failure is reported to the view through onError.
            override fun showMessage(msg: String?) {
                view!!.onError()
            }
        })
    }

    /**
     * Joins at most the first three tags with "、"; the input is split on "，" if present, else on "、".
     */
    fun formatTagString(tags: String): String {
        if (TextUtils.isEmpty(tags))
            return ""
        val split = if (tags.contains("\uff0c")) {
            tags.split("\uff0c")
        } else {
            tags.split("\u3001")
        }
        var content = ""
        var index = 0
        for (p in split) {
            if (index == 3) break
            index++
            content += "\u3001$p"
        }
        // The loop puts a separator before every part, so dropping the first character leaves
        // separators only between parts; "a，b，c，d" stops after three parts and gives "a、b、c", and
        // "a" with no separator gives "a".
        return content.substring(1)
    }

    fun formatTags(tags: List<String>): String {
        // The early return is needed because substring(1) on an empty result would throw
        // StringIndexOutOfBoundsException.
        if (tags.isEmpty())
            return ""
        var content = ""
        var index = 0
        for (p in tags) {
            // Stops after three entries, so [x, y, z, w] yields "x、y、z".
            if (index == 3) break
            index++
            content += "\u3001$p"
        }
        return content.substring(1)
    }
    /**
     * Joins the platform field of each PlatformTimeBean with "、"; an empty list returns an empty
     * string before reaching substring(1).
     */
    fun formatPlatforms(tags: List<PlatformTimeBean>): String {
        if (tags.isEmpty())
            return ""
        var content = ""
        var index = 10
        for (p in tags) {
            if (index == 8) break
            index++
            content += "\u3001${p.platform}"
        }
        return content.substring(1)
    }
    fun loadCartCount(){
        val paramsTreeMap = sortedMapOf<String, Any>(
                "time" to DataTimeUtils.currentSeconds(),
                "accesstoken" to AppGlobal.ShellGlobal().accessToken
        )
        addDisposable(
                ShellApiUtil.cartApi.listCart(
                        paramsTreeMap,
                        EncryptionUtil.buildSignature(paramsTreeMap)
                ), object : BaseObserver<Any>(view) {
            override fun onSuccess(respond: Any) {
                val list = JsonUtils.parseList(respond.toString(), CartItemBean::class.java)
                // A null parse result is shown as a count of 0; failures are ignored.
                view!!.showCartCount(list?.size ?: 0)
            }

            override fun showMessage(msg: String?) {
            }
        })
    }

    fun collectGame(gameID: Int?) {

        // Sends type 1 and puts the id under the key "ids", whereas uncollectGame puts it under
        // "game_ids".
        val paramsTreeMap = sortedMapOf<String, Any>(
            "time" to DataTimeUtils.currentSeconds(),
            "ids" to gameID!!,
            "type" to 1,
            "accesstoken" to AppGlobal.ShellGlobal().accessToken
        )
        addDisposable(
            ShellApiUtil.homeApi.addGameToCollection(
                paramsTreeMap,
                EncryptionUtil.buildSignature(paramsTreeMap)
            ), object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    // The collected state changes only after the server accepts the request; a
                    // failure leaves it as it was.
                    view!!.setCollected(true)
                }

                override fun showMessage(msg: String?) {
                }
            })
    }

    fun uncollectGame(gameID: Int?) {
        val paramsTreeMap = sortedMapOf<String, Any>(
            "time" to DataTimeUtils.currentSeconds(),
            "game_ids" to gameID!!,
            "accesstoken" to AppGlobal.ShellGlobal().accessToken
        )
        addDisposable(
            ShellApiUtil.homeApi.removeGameFromCollection(
                paramsTreeMap,
                EncryptionUtil.buildSignature(paramsTreeMap)
            ), object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    view!!.setCollected(false)
                }

                override fun showMessage(msg: String?) {
                }
            })

    }

    fun addToCart(id: Int, startTime: Long, endTime: Long, totalDay: Int, buyType: Int) {
        val paramsTreeMap = sortedMapOf<String, Any>(
                "time" to DataTimeUtils.currentSeconds(),
                "game_id" to id,
                "accesstoken" to AppGlobal.ShellGlobal().accessToken
        )

        // With buyType 0 only time, game_id and accesstoken are sent; any other value adds the
        // start and end dates, total_day and type. These entries go in before buildSignature is
        // called, so the signed map includes them.
        if (buyType != 0) {
            // startTime and endTime are formatted with the pattern yyyy-MM-dd, so only their date
            // part reaches the request.
            paramsTreeMap["start_date"] = DataTimeUtils.formatMillis(startTime,"yyyy-MM-dd")
            paramsTreeMap["end_date"] = DataTimeUtils.formatMillis(endTime,"yyyy-MM-dd")
            paramsTreeMap["total_day"] = totalDay
            paramsTreeMap["type"] = buyType

        }

        addDisposable(
                ShellApiUtil.homeApi.addToShopCart(
                        paramsTreeMap,
                        EncryptionUtil.buildSignature(paramsTreeMap)
                ), object : BaseObserver<Any>(view) {
            override fun onSuccess(respond: Any) {
                view!!.showAddedToCart(true)
                // Stores the id of the game just added under the key ADD_CART_GAME_ID in shared
                // preferences.
                SharedPreferencesUtil.put("ADD_CART_GAME_ID", id)
            }

            override fun showMessage(msg: String?) {
            }
        })

    }
}
