/*
 * Shows one paged list of buy-side orders, filtered by the orderStatus and orderType given to
 * newInstance. A pull to refresh, an event with code 11104, showEmpty2 or refreshItem all run
 * loadData, which marks a refresh so nextPage restarts at 1. Scrolling to the end asks the
 * presenter for nextPage, which advances the counter. The presenter answers through showOrderList,
 * which replaces the list for page 1, appends later pages, and closes load-more once the last
 * loaded item reaches the total.
 */
package com.dalvano.nest_tree.mine.fg

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvano.nest_tree.common.app.AppTitleFragment
import com.dalvano.nest_tree.common.utils.RxDataEvent
import com.dalvano.nest_tree.common_entiy.shell.mine.AddressEntiy
import com.dalvano.nest_tree.common_entiy.shell.mine.OrderDetailBean
import com.dalvano.nest_tree.common_entiy.shell.mine.OrderListBean
import com.dalvano.nest_tree.mine.R
import com.dalvano.nest_tree.mine.ad.OrderBuyListAdapter
import com.dalvano.nest_tree.mine.databinding.FgOrderListBuyBinding
import com.dalvano.nest_tree.mine.impl.OrderBuyImpl
import com.dalvano.nest_tree.mine.p.OrderListBuyPresenter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.xuexiang.xaop.annotation.DebugLog

class OrderListBuyFragment : AppTitleFragment<FgOrderListBuyBinding, OrderListBuyPresenter>(),
    OrderBuyImpl, OnRefreshListener {

    /**
     * Zero before the first load; the first request is always a refresh, so nextPage turns it into
     * 1.
     */
    private var page: Int = 0
    private var adapter: OrderBuyListAdapter? = null
    private var lastOrderList: OrderListBean? = null

    // Resets to the first page while refreshing, otherwise advances one page
    private val nextPage: Int
        get() {
            // Each read changes page, so a request must read nextPage exactly once; e.g. with page
            // 3 a load-more asks for 4 and a refresh asks for 1.
            page = if (isRefreshing) 1 else page + 1
            return page
        }
    /**
     * Set by loadData and cleared only when a first-page response arrives, so it stays true while
     * that response is pending.
     */
    private var isRefreshing: Boolean = false

    override fun initData() {
        binding!!.recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        binding!!.refreshLayout.setEnableLoadMore(false)
        // Views and adapter are built only once, but the load-more listener below is attached
        // again on every call.
        if (adapter == null) {
            adapter = OrderBuyListAdapter(this)
            binding!!.recyclerView.layoutManager =
                LinearLayoutManager(attachActivity)
            binding!!.recyclerView.adapter = adapter
            adapter!!.animationEnable = true
            adapter!!.loadMoreModule.isAutoLoadMore = true
            // Load-more will not fire while the loaded rows do not fill the screen.
            adapter!!.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            val animation = AnimationUtils.loadAnimation(hostActivity, R.anim.recy_scale_in_center)
            val set = LayoutAnimationController(animation)
            set.order = LayoutAnimationController.ORDER_NORMAL
            binding!!.recyclerView.layoutAnimation = set
            binding!!.refreshLayout.setOnRefreshListener(this@OrderListBuyFragment)
        }
        adapter!!.loadMoreModule.setOnLoadMoreListener {
            // Filters are read from bundle on each request, so every page goes out with the same
            // orderStatus and orderType.
            presenter!!.loadOrders(nextPage, bundle!!.getInt("orderStatus"), bundle!!.getInt(
                    "orderType"))
        }

    }

    companion object {
        @DebugLog
        fun newInstance(orderStatus: Int, orderType: Int): OrderListBuyFragment {
            val fragment = OrderListBuyFragment()
            val bundle = Bundle()
            bundle.putInt("orderStatus", orderStatus)
            bundle.putInt("orderType", orderType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createPresenter(): OrderListBuyPresenter {
        return OrderListBuyPresenter()
    }

    override fun loadData() {
        // The flag must be set before nextPage is read below, or the request would ask for the
        // next page instead of page 1.
        isRefreshing = true
        showEmpty()
        presenter!!.loadOrders(nextPage,
            bundle!!.getInt("orderStatus"),
            bundle!!.getInt("orderType"))
    }

    /**
     *显示订单
     */
    override fun showOrderList(orderListBean: OrderListBean) {
        binding!!.refreshLayout.finishRefresh()
        lastOrderList = orderListBean
        // Any page after the first is appended and load-more is reopened; page 1 replaces the
        // whole list.
        if (orderListBean.current_page != 1) {
            adapter!!.addData(orderListBean.data!!)
            adapter!!.loadMoreModule.loadMoreComplete()
            adapter!!.loadMoreModule.isEnableLoadMore = true

        } else {
            isRefreshing = false
            autoShowContent()
            // With no orders at all, showLoading2 is called after the content view is shown.
            if (orderListBean.total == 0)
                showLoading2()
            adapter!!.setNewInstance(orderListBean.data!!)
        }
        // E.g. to 20 and total 20: the end state is shown, then the footer is hidden one second
        // later.
        if (orderListBean.to == orderListBean.total) {
            adapter!!.loadMoreModule.loadMoreEnd(false)
            postDelayed({
                adapter!!.loadMoreModule.loadMoreEnd(true)
            }, 1000L)
        }
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData()
    }

    override fun showEmpty2() {
        loadData()
    }


    override fun showDefaultAddress(addressBean: AddressEntiy) {
    }

    override fun isEventBusEnabled(): Boolean {
        // Inverts whatever the base class returns, so event delivery here is the opposite of the
        // default.
        return !super.isEventBusEnabled()
    }

    override fun removeItem(position: Int) {
        val orderDetailBean = adapter!!.data[position]
        // The row stays in the list; only its order_status is overwritten with 6 and that single
        // row is redrawn.
        orderDetailBean.order_status = 6
        adapter!!.notifyItemChanged(position)
    }

    override fun onEventBus(event: Any?) {
        super.onEventBus(event)
        if (event is RxDataEvent<*>) {
            if (event.code == 11104) {
                loadData()
            }
        }
    }

    /**
     *查看订单详情
     */
    override fun showBuyOrderDetail(orderDetailBean: OrderDetailBean) {
    }

    /**
     * 刷新状态
     */
    override fun refreshItem(position: Int) {
        // Position is ignored; the whole list reloads from page 1.
        loadData()
    }

    /**
     * Casts the base presenter to this fragment's presenter type.
     */
    fun listPresenter() = (presenter as OrderListBuyPresenter)
}
