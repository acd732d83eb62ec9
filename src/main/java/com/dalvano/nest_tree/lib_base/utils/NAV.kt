/*
 * Wraps ARouter so callers can open a routed page by its path, optionally with extras, intent
 * flags and enter/exit animations. Every helper builds a Postcard from the path, attaches what it
 * was given, and then calls navigation, with or without a context. All helpers live in the
 * companion object. The two @JvmField fields point at that companion, so Kotlin and Java call
 * sites reach the same functions under either name.
 */
package com.dalvano.nest_tree.lib_base.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvano.nest_tree.lib_base.R

/**
 * ARouter 页面跳转。Called as NAV.x, NAV.instance.x, NAV.Companion.x and, from Java,
 * NAV.INSTANCE.x or NAV.instance.x.
 */
class NAV private constructor() {

    companion object {
        @JvmField
        val instance: Companion = this

        @JvmField
        val INSTANCE: Companion = this

        /**
         * Opens path with the bundle and the given intent flags (0 for none).
         */
        fun navigate(context: Context?, path: String, bundle: Bundle?, flags: Int) {
            val postcard = ARouter.getInstance().build(path).with(bundle)
            // Zero means no flags, so withFlags is skipped and the Postcard keeps the flags it
            // already has.
            if (flags != 0) {
                postcard.withFlags(flags)
            }
            postcard.navigation(context)
        }

        fun navigateToPath(path: String) {
            // No context is passed, so ARouter chooses the starting context itself. Use a variant
            // that takes a context when the caller's context matters, as it does for transition
            // animations.
            ARouter.getInstance().build(path).navigation()
        }

        fun navigateToPathWithBundle(path: String, bundle: Bundle?) {
            ARouter.getInstance().build(path).with(bundle).navigation()
        }

        fun navigateWithBundle(context: Context?, path: String, bundle: Bundle?) {
            ARouter.getInstance().build(path).with(bundle).navigation(context)
        }

        /**
         * The animations apply when context is an Activity.
         */
        fun navigateWithBundleAndAnim(context: Context?, path: String, bundle: Bundle?, enterAnim: Int, exitAnim: Int) {
            ARouter.getInstance().build(path).with(bundle).withTransition(enterAnim, exitAnim).navigation(context)
        }

        fun navigateWithAnim(context: Context?, path: String, enterAnim: Int, exitAnim: Int) {
            ARouter.getInstance().build(path).withTransition(enterAnim, exitAnim).navigation(context)
        }

        fun navigateWithDefaultAnim(context: Context?, path: String) {
            // Uses this module's ios_in_window and ios_out_window as the enter and exit
            // animations.
            navigateWithAnim(context, path, R.anim.ios_in_window, R.anim.ios_out_window)
        }

        fun navigateFromActivityWithBundle(activity: Activity?, path: String, enterAnim: Int, exitAnim: Int, bundle: Bundle?) {
            // Only reorders the arguments. The Activity is passed on as the context, which is what
            // the animations need to take effect.
            navigateWithBundleAndAnim(activity, path, bundle, enterAnim, exitAnim)
        }
    }
}
