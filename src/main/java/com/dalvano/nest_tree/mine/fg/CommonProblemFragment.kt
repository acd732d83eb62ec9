/*
 * Shows a pull-to-refresh list of problem entries for one type, which newInstance stores in the
 * arguments under "shell_address_editor". initData wires the adapter and the refresh listener.
 * loadData and onRefresh both ask ProblemPresnter to loadProblems for that type, and the presenter
 * answers through showProblems. showProblems ends any running refresh, then either fills the
 * adapter or calls showLoading2 when the list is null or empty.
 */
package com.dalvano.nest_tree.mine.fg

import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvano.nest_tree.common.app.AppTitleFragment
import com.dalvano.nest_tree.common_entiy.shell.mine.ProblemEntiy
import com.dalvano.nest_tree.mine.ad.CommonProblemAdapter
import com.dalvano.nest_tree.mine.databinding.FgCommonProblemBinding
import com.dalvano.nest_tree.mine.impl.ProblemImpl
import com.dalvano.nest_tree.mine.p.ProblemPresnter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class CommonProblemFragment : AppTitleFragment<FgCommonProblemBinding,ProblemPresnter>()
    ,ProblemImpl,OnRefreshListener{
    /**
     * Created in initData, so showProblems with a non-empty list before initData has run would
     * throw UninitializedPropertyAccessException.
     */
    lateinit var commonProblemAdapter:CommonProblemAdapter


    @RequiresApi(23)
    override fun initData() {
        commonProblemAdapter = CommonProblemAdapter()
        mBaseBinding!!.includeProblem.commonRecy.layoutManager = LinearLayoutManager(getAttachActivity())
        mBaseBinding!!.includeProblem.commonRecy.adapter = commonProblemAdapter
        mBaseBinding!!.includeProblem.commonRefreshLayout.setOnRefreshListener(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A refresh and the first load use the type newInstance stored in the arguments.
        presenter!!.loadProblems(requireArguments().getInt("shell_address_editor"))
    }

    override fun createPresenter(): ProblemPresnter {
        return ProblemPresnter()
    }

    override fun loadData() {
        showEmpty()
        presenter!!.loadProblems(requireArguments().getInt("shell_address_editor"))
    }

    override fun showProblems(mList: MutableList<ProblemEntiy>?) {
        // The refresh is finished first on every result, so the header stops even when the list is
        // null or empty.
        mBaseBinding!!.includeProblem.commonRefreshLayout.finishRefresh()
        if (mList != null){
            showRetry()
            if (mList.size == 0){
                showLoading2()

            }else{
                // setNewInstance replaces the whole list, so a refresh shows only the latest
                // result rather than appending it.
                commonProblemAdapter.setNewInstance(mList)
            }
        }else {
            showLoading2()
        }
    }

    companion object{
        fun newInstance(type:Int): Fragment {
            // the fragment's own bundle carries the problem type
            val bundle = Bundle()
            bundle.putInt("shell_address_editor",type)
            val fragment = CommonProblemFragment()
            fragment.arguments = bundle
            return fragment
        }
    }


}
