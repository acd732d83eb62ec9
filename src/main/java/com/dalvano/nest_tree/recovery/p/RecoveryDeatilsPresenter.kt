/*
 * Loads a recovery game's details, adds it to or removes it from the user's collection, and
 * formats a tag string, reporting results to the GameDeatilsImpl view. Each network method signs a
 * key-sorted map holding the current seconds and the global access token, calls ShellApiUtil and
 * registers a BaseObserver bound to view with addDisposable. Messages from these observers are
 * ignored. formatTags is plain string work with no network use.
 */
package com.dalvano.nest_tree.recovery.p

import android.text.TextUtils

import com.dalvano.nest_tree.common.api.shell.ShellApiUtil
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common.utils.GsonUtil
import com.dalvano.nest_tree.common_entiy.shell.recovery.RecoverGameInfoBean
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.recovery.impl.GameDeatilsImpl

class RecoveryDeatilsPresenter : AppPresenter<GameDeatilsImpl>() {
    fun fetchGameInfo(ids: Int) {
        val map = sortedMapOf(
            "time" to DataTimeUtils.currentSeconds(),
            "accesstoken" to AppGlobal.ShellGlobal().accessToken,
            "game_id" to ids
        )
        addDisposable(
            ShellApiUtil.commonApi.fetchRecoveryGameInfo(map, EncryptionUtil.buildSignature(map)),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    val bean = GsonUtil.fromJson(respond.toString(), RecoverGameInfoBean::class.java)
                    view.showRecoverGameInfo(bean)
                }

                override fun showMessage(msg: String?) {
                }
            })

    }

    /**
     * 收藏游戏
     */
    fun collectGame(gameID: Int) {
        // Adding sends the id under "ids" with "type" 2, while removal below uses "game_ids".
        val map = sortedMapOf(
            "time" to DataTimeUtils.currentSeconds(),
            "ids" to gameID,
            "type" to 2,
            "accesstoken" to AppGlobal.ShellGlobal().accessToken
        )
        addDisposable(
            ShellApiUtil.homeApi.addGameToCollection(map, EncryptionUtil.buildSignature(map)),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    // The collected state changes only on success; otherwise the view is left as
                    // it was.
                    view.setCollected(true)
                }

                override fun showMessage(msg: String?) {

                }
            })
    }

    /**
     * 解除收藏
     */
    fun uncollectGame(gameID: Int) {
        val map = sortedMapOf(
            "time" to DataTimeUtils.currentSeconds(),
            "game_ids" to gameID,
            "accesstoken" to AppGlobal.ShellGlobal().accessToken
        )
        addDisposable(
            ShellApiUtil.homeApi.removeGameFromCollection(map, EncryptionUtil.buildSignature(map)),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    view.setCollected(false)
                }

                override fun showMessage(msg: String?) {

                }
            })
    }

    /**
     * @param tags 处理标签字符串
     */
    fun formatTags(tags: String): String {
        if (TextUtils.isEmpty(tags)) {
            return ""
        }
        var output = ""
        var list: List<String>? = null
        // The full-width comma is checked first, so a string holding both separators splits only
        // on "，"; with neither, the whole string is one tag.
        if (tags.contains("，")) {
            list = tags.split("，")
        } else if (tags.contains("、")) {
            list = tags.split("、")
        }
        var i = 0
        for (item in list ?: listOf(tags)) {
            // At most three tags are kept: "a，b，c，d" builds "、a、b、c".
            if (i == 3) {
                break
            } else {
                i++
                output += "、$item"
            }
        }
        // Each tag was prefixed with "、", so dropping the first character gives "a、b、c"; pieces
        // are not trimmed and empty pieces stay.
        return output.substring(1)
    }
}
