/*
 * ARouter calls inject with the activity to copy the int extra from its launch intent into
 * orderDetailsId.
 */
package com.dalvano.nest_tree.mine.act

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the "shell_order_details" intent extra into [RecoveryDeatilsActivity.orderDetailsId].
 */
open class `RecoveryDeatilsActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as RecoveryDeatilsActivity
        // The field's current value is the default, so a launch without the extra leaves it as it
        // was initialised.
        substitute.orderDetailsId = substitute.intent.getIntExtra("shell_order_details", substitute.orderDetailsId)
    }
}
