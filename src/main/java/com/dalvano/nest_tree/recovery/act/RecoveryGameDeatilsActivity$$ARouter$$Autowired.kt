/*
 * Fills RecoveryGameDeatilsActivity's gameId from the "shell_game_id" int extra of its launch
 * intent when ARouter injects the activity.
 */
package com.dalvano.nest_tree.recovery.act

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RecoveryGameDeatilsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is handed any other object.
        val substitute = `object` as RecoveryGameDeatilsActivity
        // The current gameId (-1) is the fallback when the intent lacks "shell_game_id".
        substitute.gameId = substitute.intent.getIntExtra("shell_game_id", substitute.gameId)
    }
}
