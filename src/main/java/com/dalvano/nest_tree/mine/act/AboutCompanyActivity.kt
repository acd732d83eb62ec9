/*
 * Shows the about-company page with a title bar, and a privacy text that opens an agreement page
 * through the shared in-app browser route when tapped.
 */
package com.dalvano.nest_tree.mine.act

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.mine.R
import com.dalvano.nest_tree.mine.databinding.ActAboutCompanyBinding
import android.os.Bundle

/**
 * description:关于企业
 *
 */
@Route(path = "/mine//about_company")
class AboutCompanyActivity: AppActivity<ActAboutCompanyBinding,AppPresenter<*>>() {
    override fun isTitleBarVisible(): Boolean {
        // Inverts the base class default, so this screen's title bar visibility is the opposite of
        // what AppActivity returns.
        return !super.isTitleBarVisible()
    }

    override fun getLayoutId(): Int = R.layout.act_about_company
    override fun initView() {
        titleBar?.let { it.setTitle(it.resources.getString(R.string.title_about_ap)) }
        mViewBinding.tvPrivacyTxt.setOnClickListener {
            val bundle = Bundle()
            // Passes the page address under the url key of the bundle sent with the navigation.
            bundle.putString("url","http://app.example/agreement.html")
            NAV.navigateToPathWithBundle("/common/CommonBrowserActivity",bundle)
        }

    }

    override fun getTransitionAnimId(): Int = 0
    override fun initData() {
    }

    override fun createPresenter(): AppPresenter<*>? = null
}
