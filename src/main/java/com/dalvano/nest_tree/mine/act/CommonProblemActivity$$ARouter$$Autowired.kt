/*
 * Copies the "shell_rule" int extra from the launching intent into a CommonProblemActivity's
 * shellRule field when ARouter injects it; any other target type makes the cast throw.
 */
package com.dalvano.nest_tree.mine.act

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the "shell_rule" intent extra into [CommonProblemActivity.shellRule].
 */
open class `CommonProblemActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CommonProblemActivity
        // The field's current value is the fallback, so a missing extra leaves shellRule at its
        // default of 0.
        substitute.shellRule = substitute.intent.getIntExtra("shell_rule", substitute.shellRule)
    }
}
