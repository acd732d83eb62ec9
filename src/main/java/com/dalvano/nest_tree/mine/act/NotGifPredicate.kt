/*
 * Lets Luban compress a path only when it is non-empty and does not end in .gif, ignoring case.
 */
package com.dalvano.nest_tree.mine.act

import android.text.TextUtils

import java.util.Locale

import top.zibin.luban.CompressionPredicate

object NotGifPredicate : CompressionPredicate {
    override fun apply(path: String?): Boolean {
        return (!TextUtils.isEmpty(path)
                && !path!!.lowercase(Locale.getDefault()).endsWith(".gif"))
    }
}
