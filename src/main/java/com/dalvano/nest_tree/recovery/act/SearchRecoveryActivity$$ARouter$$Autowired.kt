/*
 * Copies two launch-intent extras into SearchRecoveryActivity's fields when ARouter injects the
 * activity.
 */
package com.dalvano.nest_tree.recovery.act

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Injects the "shell_home_search" and "shell_recovery_search_content" intent extras into
 * [SearchRecoveryActivity].
 */
class `SearchRecoveryActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as SearchRecoveryActivity
        substitute.searchMode = substitute.intent.getIntExtra("shell_home_search", substitute.searchMode)
        // A missing string extra leaves mContent as it was, just as a missing int extra leaves
        // searchMode at its current value.
        substitute.intent.getStringExtra("shell_recovery_search_content")?.let { substitute.mContent = it }
    }
}
