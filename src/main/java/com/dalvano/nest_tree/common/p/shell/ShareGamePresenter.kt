/*
 * Formats a tag string for display by keeping only its first three tags, which are separated by
 * full-width commas.
 */
package com.dalvano.nest_tree.common.p.shell

import android.text.TextUtils
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.lib_net.impl.IBaseView

/**
 * ShareGamePrestener
 */
class ShareGamePresenter : AppPresenter<IBaseView>() {


    /**
     * Joins at most the first three "，"-separated tags with "、".
     */
    fun formatTags(tags: String): String {
        if (TextUtils.isEmpty(tags)) return ""
        var index = 0
        var result = ""
        for (tag in tags.split("，")) {
            if (index == 3) break
            result += "、$tag"
            index++
        }
        // For "a，b，c，d" the loop builds "、a、b、c", and substring(1) drops the leading separator to
        // give "a、b、c".
        return result.substring(1)
    }
}
