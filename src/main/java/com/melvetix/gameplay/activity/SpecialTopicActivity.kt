/*
 * Shows a special-topic header and a paged game list for the intent's "type_id". initData sets
 * refreshing and requests page 1. The adapter's load-more listener requests later pages through
 * nextPage, and the presenter returns each page to showSpecialTopic. That callback binds header
 * info when present, replaces the list on server page 1 (clearing refreshing) or appends
 * otherwise, and ends load-more once the page reaches the total. Because refreshing is cleared
 * only when page 1 returns, a load-more fired before then asks for page 1 again.
 */
package com.melvetix.gameplay.activity

import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common_entiy.shell.home.SpecialBean
import com.dalvano.nest_tree.lib_base.utils.glide.GlideUtil
import com.dalvano.nest_tree.widget_ui.loadmore.CustomLoadMoreView
import com.melvetix.gameplay.R
import com.melvetix.gameplay.TranslucentListener
import com.melvetix.gameplay.adapter.SpecialTopicAdapter
import com.melvetix.gameplay.databinding.FgSpecialTopBinding
import com.melvetix.gameplay.impl.SpecialTopicImpl
import com.melvetix.gameplay.present.SpecialTopicPresenter

class SpecialTopicActivity : AppActivity<FgSpecialTopBinding, SpecialTopicPresenter>(),
    SpecialTopicImpl, TranslucentListener {
    private var adapter: SpecialTopicAdapter? = null
    private var refreshing = false
    /**
     * 0 means nothing requested yet, so the first nextPage during a refresh yields 1, and later
     * calls yield 2, 3 and so on.
     */
    private var page = 0
    private var specialBean: SpecialBean? = null
    private var hasLoaded = false

    // 刷新时回到第一页，否则翻到下一页
    private fun nextPage(): Int {
        page = if (refreshing) 1 else page + 1
        return page
    }


    override fun createPresenter(): SpecialTopicPresenter = SpecialTopicPresenter()


    override fun getLayoutId(): Int = R.layout.fg_special_top

    override fun initData() {
        refreshing = true
        showEmpty()
        presenter!!.loadSpecialTopic(nextPage(), intent.getStringExtra("type_id"))
    }

    override fun showSpecialTopic(specialBean: SpecialBean) {
        if (specialBean.info != null) {
            //info不为空时加载详情
            bindSpecialInfo(specialBean)
        }
        // The server's current_page, not the local page counter, decides between append and
        // replace.
        if (specialBean.game!!.current_page != 1) {
            adapter!!.addData(specialBean.game!!.data!!)
            adapter!!.loadMoreModule.loadMoreComplete()
            adapter!!.loadMoreModule.isEnableLoadMore = true
        } else {
            refreshing = false
            showRetry()
            // An empty topic (total 0) also gets showLoading2 after showRetry, and the list is
            // still set from data.
            if (specialBean.game!!.total == 0) showLoading2()
            adapter!!.setNewInstance(specialBean.game!!.data!!)
        }
        // "to" equal to "total" means this page holds the last item, e.g. to 40 of total 40.
        // loadMoreEnd marks the end, and the call repeated with true after 1000 ms asks the
        // load-more module to hide the end view.
        if (specialBean.game!!.to == specialBean.game!!.total) {
            adapter!!.loadMoreModule.loadMoreEnd()
            postDelayed(Runnable {
                adapter!!.loadMoreModule.loadMoreEnd(true)
            }, 1000L)
        }
    }


    override fun initView() {
        binding!!.toolbar.alpha = 0F
        binding!!.scrollView.setTranslucentListener(this)

        //加载列表
        if (adapter == null) {
            // The adapter is built once. If initView runs again, only the load-more listener below
            // is set again.
            adapter = SpecialTopicAdapter(0)
            binding!!.commonRecy.layoutManager = LinearLayoutManager(this)
            adapter!!.loadMoreModule.loadMoreView = CustomLoadMoreView()
            binding!!.commonRecy.adapter = adapter
            adapter!!.run {
                animationEnable = true
                loadMoreModule.isAutoLoadMore = true
                // Load-more does not trigger when the first page does not fill the list.
                loadMoreModule.isEnableLoadMoreIfNotFullPage = false
                val animation = AnimationUtils.loadAnimation(activity, R.anim.recy_scale_in_center)
                val controller = LayoutAnimationController(animation)
                controller.order = LayoutAnimationController.ORDER_NORMAL // 动画顺序
                binding!!.commonRecy.layoutAnimation = controller
            }
        }
        // Uses the same type_id as initData. After page 1 clears refreshing, each trigger advances
        // page by one.
        adapter!!.loadMoreModule.setOnLoadMoreListener {
            presenter!!.loadSpecialTopic(nextPage(), intent.getStringExtra("type_id"))
        }

    }


    private fun bindSpecialInfo(specialBean: SpecialBean) {
        GlideUtil.loadImage(context, specialBean.info.image, binding!!.imageBg)
        // Header count reads the game block's total, e.g. total 12 shows "共12款".
        binding!!.lyHead.tvTotalGame.text = "共${specialBean.game.total}款"
        binding!!.lyHead.tvMainTitle.text = specialBean.info.title
        binding!!.lyHead.tvMainIntroduce.text = specialBean.info.introduce
    }

    fun onBackClick(view: View) {
        finish()
    }


    override fun onTranslucentChanged(alpha: Float) {
        binding!!.toolbar.alpha = alpha
    }


    override fun getTransitionAnimId(): Int = 0
}
