/*
 * Shows a paged list of return orders, filtered by the orderStatus and orderType arguments, with
 * pull-to-refresh, automatic load-more and per-row cancel and logistics actions. Every list
 * request goes through the presenter's loadOrders. The reply comes back into showOrderList, which
 * replaces the list for page 1 and appends later pages. The refreshing flag and pageNumber are
 * shared by loadPage, nextPage and the load-more listener, so a refresh asks for page 1 until a
 * page-1 reply clears the flag.
 */
package com.dalvano.nest_tree.mine.fg

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvano.nest_tree.common.app.AppTitleFragment
import com.dalvano.nest_tree.common.utils.Constant
import com.dalvano.nest_tree.common_entiy.shell.mine.AddressEntiy
import com.dalvano.nest_tree.common_entiy.shell.mine.OrderDetailBean
import com.dalvano.nest_tree.common_entiy.shell.mine.OrderListBean
import com.dalvano.nest_tree.lib_dialog.CancelOrderDialog
import com.dalvano.nest_tree.mine.R
import com.dalvano.nest_tree.mine.act.LogisticsInfoActivity
import com.dalvano.nest_tree.mine.ad.OrderBackListAdapter
import com.dalvano.nest_tree.mine.databinding.FgOrderListBuyBinding
import com.dalvano.nest_tree.mine.impl.OrderBuyImpl
import com.dalvano.nest_tree.mine.p.OrderListBuyPresenter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.xuexiang.xaop.annotation.DebugLog

class OrderListBackFragment : AppTitleFragment<FgOrderListBuyBinding, OrderListBuyPresenter>(), OrderBuyImpl,
    OnRefreshListener {
    private var adapter: OrderBackListAdapter? = null
    private var refreshing = false
    private var pageNumber = 0
    /**
     * Returns 1 while a refresh is pending, otherwise the next page. For example, once the page-1
     * reply clears refreshing with pageNumber at 1, load-more asks for 2, then 3. A load-more
     * fired before that reply arrives also gets 1.
     */
    private fun nextPage(): Int {
        pageNumber = if (refreshing) 1 else pageNumber + 1
        return pageNumber
    }

    private var orderList: OrderListBean? = null
    /**
     * Sets refreshing before calling nextPage so the count restarts at 1; the first load,
     * pull-to-refresh, removeItem and refreshItem all come through here.
     */
    private fun loadPage() {
        refreshing = true
        presenter!!.loadOrders(nextPage(), bundle!!.getInt("orderStatus"),bundle!!.getInt("orderType"))
    }

    override fun loadData() {
        showLoading()
        loadPage()
    }

    override fun initData() {

        mBaseBinding!!.recyclerView.overScrollMode = View.OVER_SCROLL_NEVER//去掉阴影
        // Loading more is driven by the adapter's loadMoreModule instead of the refresh layout.
        mBaseBinding!!.refreshLayout.setEnableLoadMore(false)
        // Adapter, child-click handling, layout animation and the refresh listener are set up
        // once, even if initData runs again; the load-more listener below is re-attached on every
        // call.
        if (adapter == null) {
            adapter = OrderBackListAdapter(this)
            mBaseBinding!!.recyclerView.layoutManager = LinearLayoutManager(attachActivity)
            mBaseBinding!!.recyclerView.adapter = adapter
            adapter!!.animationEnable = true
            adapter!!.loadMoreModule.isAutoLoadMore = true
            adapter!!.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            adapter!!.addChildClickViewIds(R.id.tvCheckExpress,R.id.tvCancel)
            // The lambda's adapter parameter shadows the field; position indexes its data, and
            // each row is cast to OrderDetailBean.
            adapter!!.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.tvCancel){
                    //取消退货
                    val dialog = CancelOrderDialog()
                    dialog.setData(Constant.returnReasons)
                    dialog.show((view.context as AppCompatActivity).supportFragmentManager)
                    dialog.setCancelDialogListener(object : CancelOrderDialog.OnCancelDialogListener{
                        override fun onCallBack(reason: String?) {
                            // The reason chosen in the dialog is not passed on; only the row's
                            // order_back_id is sent.
                            presenter!!.cancelGiveBack((adapter.data[position] as OrderDetailBean).order_back_id)
                        }
                    })
                }else if (view.id == R.id.tvCheckExpress){
                    startActivity(Intent(context,LogisticsInfoActivity::class.java).apply {
                        putExtra("express_number",(adapter.data[position] as OrderDetailBean).express_number)
                    })
                }
            }
            val animation: Animation =
                AnimationUtils.loadAnimation(hostActivity, R.anim.recy_scale_in_center)
            val controller = LayoutAnimationController(animation).apply {
                order = LayoutAnimationController.ORDER_NORMAL
            }

            mBaseBinding!!.recyclerView.layoutAnimation = controller

            mBaseBinding!!.refreshLayout.setOnRefreshListener(this)
        }

        // Unlike loadPage, this leaves refreshing unchanged, so page numbers keep counting up from
        // the last one requested.
        adapter!!.loadMoreModule.setOnLoadMoreListener {
            presenter!!.loadOrders(nextPage(), bundle!!.getInt("orderStatus"),bundle!!.getInt("orderType"))
        }

    }

    override fun showBuyOrderDetail(orderDetailBean: OrderDetailBean) {

    }


    override fun showOrderList(orderListBean: OrderListBean) {
        mBaseBinding!!.refreshLayout.finishRefresh()
        this.orderList = orderListBean
        // A page-1 reply replaces the list and ends the refresh state; a total of 0 also calls
        // showLoading2.
        if (orderListBean.current_page == 1) {
            refreshing = false
            showRetry()
            if (orderListBean.total==0){
                showLoading2()
            }
            adapter!!.setNewInstance(orderListBean.data!!)
        } else {
            adapter!!.addData(orderListBean.data!!)
            adapter!!.loadMoreModule.loadMoreComplete()
            adapter!!.loadMoreModule.isEnableLoadMore = true
        }
        // When to equals total, for example to 20 of total 20, there are no further pages: the end
        // state is shown at once, and loadMoreEnd(true) is posted 1000 ms later.
        if (orderListBean.to == orderListBean.total){
            adapter!!.loadMoreModule.loadMoreEnd()

            postDelayed({
                adapter!!.loadMoreModule.loadMoreEnd(true)
            }, 500 + 500L)

        }
    }

    override fun showDefaultAddress(addressBean: AddressEntiy) {

    }
    private var pending = false

    fun requirePresenter(): OrderListBuyPresenter =
        presenter

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadPage()
    }

    /**
     * Any removal or change reloads the whole list from page 1 instead of updating the single
     * position.
     */
    override fun removeItem(position: Int) {
       loadPage()
    }

    override fun showEmpty2() {

    }

    override fun createPresenter(): OrderListBuyPresenter {
        return OrderListBuyPresenter()
    }

    override fun refreshItem(position: Int) {
        loadPage()
    }

    companion object {
        /**
         * Both ints are stored as arguments that loadPage and the load-more listener read back
         * through bundle on every request.
         */
        @DebugLog
        fun newInstance(orderStatus:Int, orderType: Int): OrderListBackFragment {
            val fragment = OrderListBackFragment()
            val bundle = Bundle()
            bundle.putInt("orderStatus", orderStatus)
            bundle.putInt("orderType", orderType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
