/*
 * Shows a two-column, paged grid of classify items whose list type comes from the "listType"
 * fragment argument. loadData asks ShellClassifyPresenter for the first page, and clicking the
 * footer asks for the next one. Each result comes back through showHomeType, which replaces or
 * extends the adapter's data. The page counter is shared between the two request paths through
 * resetPage and currentPage, and the presenter's reply clears resetPage. A tapped item's game_id
 * is handed back to the presenter, and an event-bus code scrolls the grid to the top.
 */
package com.melvetix.gameplay.fragment

import android.os.Bundle
import android.util.TypedValue
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.arjinmc.recyclerviewdecoration.RecyclerViewGridItemDecoration
import com.dalvano.nest_tree.common.Interface.CommonItemClickListener
import com.dalvano.nest_tree.common.app.AppTitleFragment
import com.dalvano.nest_tree.common.fragment.shell.impl.ShellClassifyImpl
import com.dalvano.nest_tree.common.utils.RxDataEvent
import com.dalvano.nest_tree.common_entiy.shell.home.HomeTypeBean
import com.dalvano.nest_tree.common_entiy.shell.home.HomeTypeItemBean
import com.dalvano.nest_tree.common_entiy.slipcase.mine.PinBookData
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.widget_ui.loadmore.CustomLoadMoreView
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.melvetix.gameplay.R
import com.melvetix.gameplay.adapter.HomeClassifyAdapter
import com.melvetix.gameplay.databinding.FgHomeClassifyListBinding
import com.melvetix.gameplay.present.ShellClassifyPresenter
import com.xuexiang.xaop.annotation.DebugLog

@Route(path = "/main//classify_fgm")
class HomeClassifyFragment : AppTitleFragment<FgHomeClassifyListBinding, ShellClassifyPresenter>(),
    ShellClassifyImpl {

    companion object {
        @DebugLog
        fun newInstance(listType: Int): HomeClassifyFragment {
            val fragment = HomeClassifyFragment()
            val bundle = Bundle()
            bundle.putInt("listType", listType)
            fragment.setArguments(bundle)
            return fragment
        }

    }

    private var adapter: HomeClassifyAdapter? = null
    private var resetPage: Boolean = false
    private var currentPage = 0

    // 下一页页码：重置时回到第一页，否则页码加一
    private val nextPageNumber: Int
        get() {
            // Reading this property advances the counter, so each read requests a new page. After
            // loadData the first read gives 1, showHomeType then clears resetPage, and the
            // following footer loads give 2, then 3.
            currentPage = if (resetPage) 1 else currentPage + 1
            return currentPage
        }

    private var homeType: HomeTypeBean? = null

    override fun initData() {
        // The null check keeps layout manager, animation and decoration setup from running twice
        // if initData is called again, while the listeners below are re-registered every time.
        if (adapter == null) {
            val collectionAlphaAnimAdapter = HomeClassifyAdapter()
            adapter = collectionAlphaAnimAdapter
            mBaseBinding!!.commonRecy.layoutManager = GridLayoutManager(getAttachActivity(), 2)
            adapter!!.loadMoreModule.loadMoreView = CustomLoadMoreView()
            mBaseBinding!!.commonRecy.adapter = adapter

            adapter!!.animationEnable = true
            adapter!!.loadMoreModule.enableLoadMoreEndClick = true
            // With auto load-more off, scrolling to the end does not fire onLoadMore; the footer
            // view drives paging instead.
            adapter!!.loadMoreModule.isAutoLoadMore = false
            val animation =
                AnimationUtils.loadAnimation(hostContext, R.anim.recy_scale_in_center)
            val controller = LayoutAnimationController(animation);
            controller.order = LayoutAnimationController.ORDER_NORMAL
            mBaseBinding!!.commonRecy.layoutAnimation = controller
            // Spacings are converted from dp to pixels, so on a density-2.0 screen the 16dp
            // horizontal gap becomes 32px.
            mBaseBinding!!.commonRecy.addItemDecoration(
                RecyclerViewGridItemDecoration.Builder(getAttachActivity())
                    .horizontalSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt())
                    .verticalSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ResLoaderUtils.getInteger(com.dalvano.nest_tree.common.R.integer.number_20).toFloat(), resources.displayMetrics).toInt())
                    .color(ResLoaderUtils.getInteger(com.dalvano.nest_tree.common.R.color.transparent)).borderVisible(true).create()
            )
        }
        adapter!!.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                presenter!!.loadClassifyPage(nextPageNumber, bundle!!.getInt("listType"))
            }
        })
        adapter!!.setListener(object : CommonItemClickListener {
            override fun onCommonItemClick(data: Any) {
                // Clicks carrying any other data type are ignored.
                if (data is HomeTypeItemBean){
                    presenter.submitClassifyIds(data.game_id)
                }
            }
        })
    }

    override fun isEventBusEnabled(): Boolean {
        return !super.isEventBusEnabled()
    }

    override fun createPresenter(): ShellClassifyPresenter {
        return ShellClassifyPresenter()
    }

    //回到顶部事件，列表滚动到顶部
    override fun onEventBus(event: Any?) {
        super.onEventBus(event)
        // Events that are not RxDataEvent, or carry any code other than 11102, pass through after
        // the base handling with no effect here.
        if (event is RxDataEvent<*>) when (event.code) {
            11102 -> mBaseBinding!!.commonRecy.scrollToPosition(0)
            else -> {}
        }
    }

    private var loaded3: Boolean = false
    override fun loadData() {
        resetPage = true
        // Sets resetPage before reading nextPageNumber so the request is always for page 1,
        // whatever page was reached before.
        showEmpty()
        presenter!!.loadClassifyPage(nextPageNumber, bundle!!.getInt("listType", 1))
    }

    override fun showPinBook(pinBookData: PinBookData) {
    }

    override fun showHomeType(homeTypeBean: HomeTypeBean) {
        homeType = homeTypeBean
        // Page 1 replaces the whole list, and a total of 0 additionally triggers showLoading2.
        // Later pages are appended and the footer is re-armed.
        if (homeTypeBean.current_page != null && homeTypeBean.current_page == 1) {
            resetPage = false
            showRetry()
            if (homeTypeBean.total != null && homeTypeBean.total == 0) {
                showLoading2()
            }
            adapter!!.setNewInstance(homeTypeBean.data!!)
        } else {
            adapter!!.addData(homeTypeBean.data!!)
            adapter!!.loadMoreModule.loadMoreComplete()
            adapter!!.loadMoreModule.isEnableLoadMore = true
        }
        // When the last item index equals the total (for example to = 45 and total = 45), the
        // footer switches to its end state and no further pages are requested.
        if (homeTypeBean.to == homeTypeBean.total) {
            adapter!!.loadMoreModule.loadMoreEnd()
        }

    }
}
