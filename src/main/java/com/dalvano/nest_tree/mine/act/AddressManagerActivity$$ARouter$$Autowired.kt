/*
 * ARouter calls inject with the activity, which casts it and reads the int extra. The current
 * addressType is the default, so a launch without the extra keeps the field's initial value.
 */
package com.dalvano.nest_tree.mine.act

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the "shell_recovery_address_type" intent extra into [AddressManagerActivity.addressType].
 */
open class `AddressManagerActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type throws ClassCastException.
        val substitute = target as AddressManagerActivity
        substitute.addressType = substitute.intent.getIntExtra("shell_recovery_address_type", substitute.addressType)
    }
}
