/*
 * Requests the FAQ list for one problem type and passes the parsed entries to the attached view.
 * loadProblems builds a signed parameter map and sends it through the mine API using
 * addDisposable. The BaseObserver callback then turns the raw response into ProblemEntiy objects
 * and calls showProblems.
 */
package com.dalvano.nest_tree.mine.p

import com.dalvano.nest_tree.common.api.shell.ShellApiUtil
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common_entiy.shell.mine.ProblemEntiy
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.mine.impl.ProblemImpl

class ProblemPresnter:AppPresenter<ProblemImpl>() {
    fun loadProblems(type:Int) {
        // A sorted map keeps the keys in alphabetical order (time, token, type), so buildSignature
        // always reads the parameters in the same order.
        val map = sortedMapOf<String, Any>(
            "time" to DataTimeUtils.currentSeconds(),
            "token" to AppGlobal.ShellGlobal().getAccessToken(),
            "type" to type
        )
        val signature = EncryptionUtil.buildSignature(map)
        addDisposable(
            ShellApiUtil.mineApi.fetchFaqList(map, signature),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    val data = JsonUtils.parseList(
                        respond.toString(),
                        ProblemEntiy::class.java
                    ) as MutableList<ProblemEntiy>
                    view.showProblems(data)
                }

                // This override has an empty body, so any message routed here is dropped instead
                // of being shown.
                override fun showMessage(msg: String?) { }
            }

        )
    }
}
