/*
 * Shows one new product for the intent's "type_id". initData calls showEmpty and asks the
 * presenter for products, and the presenter answers through showNewGoodsTop. That callback stores
 * the game id, calls showRetry, and fills the title, price, image, tags and HTML body. The detail
 * button sends the stored id to the game detail route. The toolbar starts transparent and follows
 * the alpha that the scroll view reports.
 */
package com.melvetix.gameplay.activity

import android.os.Bundle
import android.view.View
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.utils.HtmlFormat
import com.dalvano.nest_tree.common_entiy.shell.home.NewGoodsTopBean
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.StringUtils
import com.dalvano.nest_tree.lib_base.utils.glide.GlideUtil
import com.melvetix.gameplay.R
import com.melvetix.gameplay.TranslucentListener
import com.melvetix.gameplay.databinding.AcNewProductBinding
import com.melvetix.gameplay.impl.NewProductImpl
import com.melvetix.gameplay.present.NewProductPresenter

class NewProductActivity : AppActivity<AcNewProductBinding, NewProductPresenter>(),
    NewProductImpl, TranslucentListener {

    /**
     * Stays 0 until showNewGoodsTop runs, so a tap on the detail button before data arrives sends
     * game_id 0.
     */
    private var gameId = 0


    override fun createPresenter(): NewProductPresenter = NewProductPresenter()


    override fun getLayoutId(): Int = R.layout.ac_new_product

    override fun initData() {
        showEmpty()
        presenter!!.loadNewProducts(intent.getStringExtra("type_id"))
    }

    override fun initView() {
        binding!!.toolbar.alpha = 0F
        binding!!.scrollView.setTranslucentListener(this)
        binding!!.tvDetail.setOnClickListener {
            val bundle= Bundle()
            bundle.putInt("game_id",gameId)
            NAV.instance.navigateToPathWithBundle("/main//game_detail",bundle)
        }
    }


    fun onBackClick(view: View) {
        finish()
    }


    override fun onTranslucentChanged(alpha: Float) {
        binding!!.toolbar.alpha = alpha
    }

    override fun showNewGoodsTop(newGoodsTopBean: NewGoodsTopBean) {
        gameId = newGoodsTopBean.content.game_id
        showRetry()
        newGoodsTopBean.info.run {
            binding!!.lyHead.tvTitle.text = this.title
            // Price comes from content, not info, and gets a yuan prefix, so rent_price 30 shows
            // "¥30".
            binding!!.lyHead.tvPrice.text = "¥${newGoodsTopBean.content.rent_price}"
            GlideUtil.loadImage(context, this.image, binding!!.ivImageMain)
        }
        // Language is always the first tag, followed by whatever StringUtils.splitText yields from
        // the tags string.
        val tags = arrayListOf<String>()
        tags.add(newGoodsTopBean.content.language)
        tags.addAll(StringUtils.splitText(newGoodsTopBean.content.tags))

        binding!!.lyHead.tvTag.setCategoryTags(tags)

        // Body HTML goes through HtmlFormat.formatImages first and is loaded with no base URL or
        // history URL.
        binding!!.webView.loadDataWithBaseURL(null,
            HtmlFormat.formatImages(newGoodsTopBean.content.content),
            "text/html","utf-8",null
        )
    }

    override fun getTransitionAnimId(): Int = 0
}
