/*
 * Copies two intent extras into the fields of the activity given to inject. The target must be a
 * PayFinishActivity that already has its intent, or the cast or the intent read fails.
 */
package com.melvetix.module_shell_cart.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Injects the "shell_placeorder_type" and "order_id" extras into [PayFinishActivity].
 */
open class `PayFinishActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any?) {
        val substitute = target as PayFinishActivity
        // Keeps the fields' current values when the extras are missing.
        substitute.placeOrderType = substitute.intent.getIntExtra("shell_placeorder_type", substitute.placeOrderType)
        substitute.orderId = substitute.intent.getStringExtra("order_id") ?: substitute.orderId
    }
}
