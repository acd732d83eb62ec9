/*
 * ARouter runs inject on an AddressDeatilsActivity to fill its address field from the launch
 * intent. inject first fetches the SerializationService from ARouter, then reads the Parcelable
 * extra. It must run after the intent is set and before address is used.
 */
package com.dalvano.nest_tree.mine.act

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvano.nest_tree.common_entiy.shell.mine.AddressEntiy

class `AddressDeatilsActivity$$ARouter$$Autowired` : ISyringe {

    private  var serializationService: SerializationService? =null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        // Only an AddressDeatilsActivity is accepted; any other object fails the cast.
        val substitute= `object` as AddressDeatilsActivity

            // Uses the same key as @Autowired; without the extra, address stays null.
            substitute.address = substitute.intent.getParcelableExtra<AddressEntiy>("shell_address_editor")
    }
}
