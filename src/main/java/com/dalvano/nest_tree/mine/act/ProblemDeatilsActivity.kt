/*
 * Displays one help problem's title and HTML body from a ProblemEntiy that ARouter fills through
 * the Autowired key shell_problem_deatils; no presenter is used.
 */
package com.dalvano.nest_tree.mine.act

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common_entiy.shell.mine.ProblemEntiy
import com.dalvano.nest_tree.mine.R
import com.dalvano.nest_tree.mine.databinding.ActProblemDeatilsBinding

import kotlin.jvm.JvmField

import net.nightwhistler.htmlspanner.HtmlSpanner

@Route(path = "/mine//problem_deatils")
class ProblemDeatilsActivity : AppActivity<ActProblemDeatilsBinding, AppPresenter<*>>() {

    /**
     * Stays null if nothing is injected under that key; initData then sets a null title and passes
     * null content to HtmlSpanner.
     */
    @Autowired(name = "shell_problem_deatils")
    @JvmField
    var problemEntiy: ProblemEntiy? = null
    override fun getLayoutId(): Int {
        return R.layout.act_problem_deatils
    }

    override fun createPresenter(): AppPresenter<*>? {
        return null
    }

    override fun initData() {
        binding.tvTitle.text = problemEntiy?.title
        val htmlSpanner = HtmlSpanner()
        // HtmlSpanner turns the HTML content into styled text, so the tags are rendered instead of
        // shown raw.
        binding.tvContent.text = htmlSpanner.fromHtml(problemEntiy?.content)
    }

    override fun initView(){
        showTitleBar()
        setTitle("问题详情")
    }

    /**
     * Returns the opposite of the base class's default, the same way PersonInfoActivity does.
     */
    override fun isTitleBarVisible(): Boolean {
        return !super.isTitleBarVisible()
    }

    override fun getTransitionAnimId(): Int {
        return 0
    }
}
