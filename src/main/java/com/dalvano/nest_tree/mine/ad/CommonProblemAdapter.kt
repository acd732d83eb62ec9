/*
 * Adapter that lists common problems by title; tapping a row opens a detail page that receives the
 * tapped ProblemEntiy.
 */
package com.dalvano.nest_tree.mine.ad

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.dalvano.nest_tree.common_entiy.shell.mine.ProblemEntiy
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.mine.R
import com.dalvano.nest_tree.mine.act.CommonProblemActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CommonProblemAdapter : BaseQuickAdapter<ProblemEntiy, BaseViewHolder>(
    R.layout.item_txt_right_arrow
), OnItemClickListener {
    init {
        setOnItemClickListener(this)
    }

    override fun convert(holder: BaseViewHolder, item: ProblemEntiy) {
        holder.setText(R.id.tvTitle, item.title)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bundle=Bundle()
        // The entity is passed as a Parcelable under the shell_problem_deatils key, so
        // ProblemEntiy must implement Parcelable.
        bundle.putParcelable("shell_problem_deatils",data[position] as Parcelable)
        // The cast means this adapter must be attached inside CommonProblemActivity; any other
        // context throws ClassCastException on tap.
        NAV.instance.navigateWithBundleAndAnim((context as CommonProblemActivity),"/mine//problem_deatils",bundle,R.anim.ios_in_window,
            R.anim.ios_out_window)

    }

}
