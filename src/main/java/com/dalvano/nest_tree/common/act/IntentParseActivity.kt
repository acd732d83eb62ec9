/*
 * An activity that, on creation, navigates to the "/recovery//game_deatil" route with custom enter
 * and exit animations. The bundle it passes always carries the same fixed "shell_game_id" value,
 * whatever intent started the activity.
 */
package com.dalvano.nest_tree.common.act

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.dalvano.nest_tree.common.R
import com.dalvano.nest_tree.lib_base.utils.NAV

/**
 * 外部跳转中转页，打开游戏详情
 *
 */
class IntentParseActivity : AppCompatActivity() {
    val tag  = IntentParseActivity::class.java.simpleName
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = Bundle()
        // A hard-coded id, so every launch opens the same target.
        bundle.putInt("shell_game_id", 827912)
        NAV.navigateWithBundleAndAnim(
            this,
            "/recovery//game_deatil", bundle,
            R.anim.ios_in_window, R.anim.ios_out_window
        )
    }
}
