/*
 * ARouter calls inject with the activity to copy two extras from its launch intent: a serialized
 * game list and an int id.
 */
package com.dalvano.nest_tree.mine.act

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvano.nest_tree.common_entiy.shell.home.GameInfoBean

/**
 * Injects the "shell_apply_send_back" and "shell_recovery_id" intent extras into
 * [ApplySendBackActivity].
 */
open class `ApplySendBackActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    @Suppress("UNCHECKED_CAST")
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ApplySendBackActivity
        // The cast is unchecked, so elements are typed only when they are read; a missing extra
        // gives null.
        substitute.sendBackGames = substitute.intent.getSerializableExtra("shell_apply_send_back") as ArrayList<GameInfoBean>?
        substitute.recoveryId = substitute.intent.getIntExtra("shell_recovery_id", substitute.recoveryId)
    }
}
