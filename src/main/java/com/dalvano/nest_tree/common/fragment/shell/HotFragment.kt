/*
 * Shows a two-column, paged grid of collection entries loaded through RecommedPresenter. loadData
 * starts a refresh at page 1, and the adapter's load-more callback requests the following pages.
 * showRecommedGroup receives each page back: page 1 replaces the list, and later pages are
 * appended. currentPage and refreshing are shared between these paths, and refreshing decides
 * whether nextPage restarts at 1 or advances.
 */
package com.dalvano.nest_tree.common.fragment.shell

import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController

import androidx.recyclerview.widget.GridLayoutManager

import com.arjinmc.recyclerviewdecoration.RecyclerViewGridItemDecoration
import com.dalvano.nest_tree.common.R
import com.dalvano.nest_tree.common.app.AppTitleFragment
import com.dalvano.nest_tree.common.databinding.FgHotListBinding
import com.dalvano.nest_tree.common.fragment.shell.ad.RecommedAdapter
import com.dalvano.nest_tree.common.fragment.shell.impl.RecommedImpl
import com.dalvano.nest_tree.common.fragment.shell.p.RecommedPresenter
import com.dalvano.nest_tree.common_entiy.shell.mine.CollectionEntiy
import com.dalvano.nest_tree.common_entiy.shell.mine.CollectionGroupEntiy
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.widget_ui.loadmore.CustomLoadMoreView
import com.xuexiang.xaop.annotation.DebugLog

class HotFragment : AppTitleFragment<FgHotListBinding,RecommedPresenter>(),RecommedImpl {
    private lateinit var recommedAdapter: RecommedAdapter
    /**
     * This is the last page number requested. It starts at 0, so the first request from a
     * non-refreshing path would still ask for page 1.
     */
    private var currentPage: Int = 0
    /**
     * This is true from loadData until a page-1 response arrives, so any nextPage call made in
     * that window returns 1.
     */
    private var refreshing: Boolean = false
    private var hasMore:Boolean = false

    companion object {
        @DebugLog
        fun newInstance(): HotFragment {

            return HotFragment()
        }
    }
    override fun createPresenter():RecommedPresenter {
       return RecommedPresenter()
    }

    override fun initData() {


        recommedAdapter = RecommedAdapter()

        mBaseBinding!!.commonRecy.layoutManager = GridLayoutManager(attachActivity, 2)
        recommedAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        mBaseBinding!!.commonRecy.adapter = recommedAdapter
        recommedAdapter.animationEnable = false
        // Load-more fires automatically when the list scrolls to its end, but not while the first
        // page is too short to fill the screen.
        recommedAdapter.loadMoreModule.isAutoLoadMore = true
        recommedAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        val customAnimation = AnimationUtils.loadAnimation(fragmentContext, R.anim.recy_scale_in_center)
        val animationController = LayoutAnimationController(customAnimation)
        animationController.order = LayoutAnimationController.ORDER_NORMAL
        mBaseBinding!!.commonRecy.layoutAnimation = animationController
        // The horizontal gap is a fixed 16dp. The vertical gap takes the number_20 integer
        // resource and also treats it as dp.
        mBaseBinding!!.commonRecy.addItemDecoration(
            RecyclerViewGridItemDecoration.Builder(attachActivity)
                .horizontalSpacing(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 16F,
                        resources.displayMetrics
                    ).toInt()
                )
                .verticalSpacing(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, ResLoaderUtils.getResValue(
                            R.integer.number_20
                        ),
                        resources.displayMetrics
                    ).toInt()
                )
                .color(
                    ResLoaderUtils.getResValue(
                        R.color.transparent

                    )
                )
                .borderVisible(true)
                .create()
        )

        // Clearing refreshing makes nextPage advance. For example, with currentPage at 1, this
        // requests page 2.
        recommedAdapter.loadMoreModule.setOnLoadMoreListener {

            refreshing = false

            presenter.loadCollectionPage(nextPage())
        }
    }

    /**
     * This has a side effect and is not a pure getter, because each call stores the page it
     * returns. For example, after pages 1 and 2 have loaded, a refresh resets to 1, and the next
     * load-more asks for 2 again.
     */
    fun nextPage(): Int {
        currentPage = if (refreshing) {
            1
        } else {
            currentPage + 1
        }

        return currentPage
    }

    override fun loadData() {
        // The flag must be set before nextPage is called, otherwise a reload would request
        // currentPage + 1 instead of restarting at page 1.
        refreshing=true
        showEmpty()
        presenter.loadCollectionPage(nextPage())
    }

    override fun showRecommedGroup(recommedEntiy: CollectionGroupEntiy) {
        if (recommedEntiy.current_page == 1) { //刷新
            refreshing= false
          showRetry()
            // The list is kept only when total is non-zero and the first entry's game_id is not 0.
            // Otherwise the main layout is hidden, and the method returns before the end-of-data
            // check.
            if (recommedEntiy.total!=0&&!recommedEntiy.data!![0].game_id.equals(0)) {
                recommedAdapter.setNewInstance(recommedEntiy.data as MutableList<CollectionEntiy>)
            }else{
                mBaseBinding!!.layoutMain.visibility=View.GONE
                return
            }

        } else { //加载更多
            // Appended pages finish the current load-more cycle and re-enable load-more so that
            // the next scroll can fetch again.
            recommedAdapter.addData(recommedEntiy.data!!)
            recommedAdapter.loadMoreModule.loadMoreComplete()
            recommedAdapter.loadMoreModule.isEnableLoadMore = true
        }
        // When the response's to equals total (for example to=40, total=40), loadMoreEnd stops
        // further load-more requests.
        if (recommedEntiy.to == recommedEntiy.total) {//已经没有更多数据
             recommedAdapter.loadMoreModule.loadMoreEnd()
        }
     }

}
