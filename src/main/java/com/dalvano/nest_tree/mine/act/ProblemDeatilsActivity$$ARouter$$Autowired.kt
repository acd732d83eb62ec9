/*
 * ARouter calls inject with the activity to read the Parcelable extra from its launch intent into
 * problemEntiy.
 */
package com.dalvano.nest_tree.mine.act

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the "shell_problem_deatils" intent extra into [ProblemDeatilsActivity.problemEntiy].
 */
open class `ProblemDeatilsActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ProblemDeatilsActivity
        // There is no default here: without the extra, problemEntiy is set to null, replacing any
        // earlier value.
        substitute.problemEntiy = substitute.intent.getParcelableExtra("shell_problem_deatils")
    }
}
