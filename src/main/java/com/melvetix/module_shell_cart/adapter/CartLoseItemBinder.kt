/*
 * Renders an unavailable cart item and lets it be selected only when the presenter's lose-items
 * mode is on. Selection lives in ShellCartPresenter2's game id set; the row reads it both when
 * binding and right after a toggle, so the checkbox always reflects the presenter. Unlike
 * available items, a toggle here changes no price. Tapping the row opens the game's detail page.
 */
package com.melvetix.module_shell_cart.adapter

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalvano.nest_tree.common_entiy.shell.cart.CartLoseItemBean
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.glide.GlideUtil
import com.dalvano.nest_tree.widget_ui.SmoothCheckBox
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvetix.module_shell_cart.R
import com.melvetix.module_shell_cart.present.ShellCartPresenter2

class CartLoseItemBinder(private val presenter: ShellCartPresenter2) :
    QuickItemBinder<CartLoseItemBean>() {


    init {
        // Both the checkbox and its surrounding layout count as a selection click.
        addChildClickViewIds(R.id.checkBox)
        addChildClickViewIds(R.id.lyCheck)

    }

    override fun getLayoutId(): Int {
        return R.layout.item_shell_cart_lose
    }

    override fun convert(holder: BaseViewHolder, data: CartLoseItemBean) {
        GlideUtil.loadRoundFade(context, data.cartItemBean.cover_url, 6, holder.getView<ImageView>(R.id.ivImage))
        holder.setText(R.id.tvTitle, data.cartItemBean.game_name)
            .setText(R.id.tvLanguage, "版本：" + if (data.cartItemBean.is_official_chinese) "中文" else "原版")
        val checkBox = holder.getView<SmoothCheckBox>(R.id.checkBox)
        checkBox.setChecked(presenter.getSelectedGameIds().contains(data.cartItemBean.game_id))
        // In lose-items mode the checkbox shows and the unavailable tag hides; outside it the
        // reverse holds.
        checkBox.visibility = if (presenter.isLoseItemsEnabled()) View.VISIBLE else View.GONE
        holder.getView<TextView>(R.id.tvLoseTag).visibility =
            if (presenter.isLoseItemsEnabled()) View.GONE else View.VISIBLE
    }


    override fun onChildClick(holder: BaseViewHolder, view: View, data: CartLoseItemBean, position: Int) {
        super.onChildClick(holder, view, data, position)

        if (view.id == R.id.checkBox || view.id == R.id.lyCheck) {
            //点击当前选中
            val checkBox = holder.getView<SmoothCheckBox>(R.id.checkBox)

            // Requests the opposite of what the checkbox now shows; the checkbox is then set again
            // from the presenter's set rather than trusted on its own.
            presenter.toggleSelection(data.cartItemBean.game_id, !checkBox.isChecked())
            checkBox.setChecked(presenter.getSelectedGameIds().contains(data.cartItemBean.game_id), true)

            //判断刷新全选状态
            presenter.refreshCheckAllState(adapter)
        }
    }

    override fun onClick(holder: BaseViewHolder, view: View, data: CartLoseItemBean, position: Int) {
        val bundle = Bundle()
        bundle.putInt("game_id", data.cartItemBean.game_id)
        // Opens the detail page of the wrapped cart item's game.
        NAV.instance.navigateWithBundle(view.context, "/main//game_detail", bundle)
    }

}
