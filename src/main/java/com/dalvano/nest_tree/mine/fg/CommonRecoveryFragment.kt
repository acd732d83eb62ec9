/*
 * Shows a paged list of recovery orders of one type, with swipe-to-refresh, automatic load-more
 * and actions on each row. Every request goes through OrderRecoveryPrsenter.loadRecoveryList with
 * orderType and the page from nextPage. That page depends on the refreshing flag: setting it to
 * true asks for page 1, and setting it to false asks for the next page. Results come back in
 * showRecoveryData, which replaces the list on page 1, appends later pages, then updates the
 * load-more state from total and to. Row buttons arrive in onStatusChange, and some status strings
 * trigger a reload from page 1.
 */
package com.dalvano.nest_tree.mine.fg

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalvano.nest_tree.common.app.AppTitleFragment
import com.dalvano.nest_tree.common.utils.Constant
import com.dalvano.nest_tree.common.utils.RxDataEvent
import com.dalvano.nest_tree.common_entiy.shell.recovery.Data
import com.dalvano.nest_tree.common_entiy.shell.recovery.GameEntity
import com.dalvano.nest_tree.common_entiy.shell.recovery.OrderItemEntity
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_dialog.CancelOrderDialog
import com.dalvano.nest_tree.lib_dialog.SingleSelectedDialog
import com.dalvano.nest_tree.mine.R
import com.dalvano.nest_tree.mine.act.LogisticsInfoActivity
import com.dalvano.nest_tree.mine.ad.RecoveryOrderAdapter
import com.dalvano.nest_tree.mine.databinding.FgCommonRecoveryBinding
import com.dalvano.nest_tree.mine.impl.OrderRecoveryImpl
import com.dalvano.nest_tree.mine.p.OrderRecoveryPrsenter
import com.dalvano.nest_tree.widget_ui.loadmore.CustomLoadMoreView
import com.chad.library.adapter.base.listener.OnLoadMoreListener

class CommonRecoveryFragment : AppTitleFragment<FgCommonRecoveryBinding, OrderRecoveryPrsenter>(),OrderRecoveryImpl,OnLoadMoreListener
    ,SwipeRefreshLayout.OnRefreshListener,RecoveryOrderAdapter.ChangeStatusCllbackListener{
    // True while the last request was a page-1 reload. Only onLoadMore clears it, and nextPage
    // reads it to choose between resetting and incrementing page.
    private var refreshing = false
    private var page = 0
    // Becomes true after the first non-empty page 1. Until then, page-1 results also call
    // showRetry, and an empty first result leaves it false so the next page-1 result takes that
    // path again.
    private var loaded2 = false
    private lateinit var recoveryorderadapter: RecoveryOrderAdapter
    private var dialog: SingleSelectedDialog? = null
    // Read from the arguments in loadData and -1 until then, so an onRefresh before loadData
    // requests type -1.
    private var orderType = -1
    private var games: List<GameEntity> = arrayListOf()


    override fun initData() {
        recoveryorderadapter = RecoveryOrderAdapter()
        mBaseBinding!!.includeOrderRecovery.commonRecy.layoutManager = LinearLayoutManager(getAttachActivity())
        recoveryorderadapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        mBaseBinding!!.includeOrderRecovery.commonRecy.adapter = recoveryorderadapter
        recoveryorderadapter.animationEnable = false
        recoveryorderadapter.loadMoreModule.isAutoLoadMore = true
        recoveryorderadapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        recoveryorderadapter.loadMoreModule.setOnLoadMoreListener(this)
        mBaseBinding!!.includeOrderRecovery.commonRefreshLayout.setOnRefreshListener(this)
        //设置回收订单状态监听器
        recoveryorderadapter.setChangeStatusListener(this)
        //禁用插入动画
        val defaultItemAnimator =mBaseBinding!!.includeOrderRecovery.commonRecy.itemAnimator
        if (defaultItemAnimator != null){
            (defaultItemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
            mBaseBinding!!.includeOrderRecovery.commonRecy.itemAnimator = null
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return !super.isEventBusEnabled()
    }

    override fun onStatusChange(item: Any, view: View, index: Int) {
        if (item is Data){
          when(view.id){
                  R.id.tvLogistics -> {
                    Intent(getAttachActivity(),LogisticsInfoActivity::class.java).apply {
                        putExtra("express_number",item.express_number)
                        getAttachActivity().startActivity(this)
                    }
                  }
                  R.id.tvBack -> {
                      val b = Bundle().apply {
                          // The game is read from the adapter at index rather than from item, so
                          // index must be item's position in recoveryorderadapter.data.
                          putSerializable("shell_apply_send_back",recoveryorderadapter.data[index].game)
                          putInt("shell_recovery_id",item.id)
                      }
                      NAV.instance.navigateWithBundle(context, "/mine//apply_send_back",b)
                  }
                   R.id.tvConfirm ->presenter.showConfirmRecoveryDialog(getAttachActivity().context, item.id)
                   R.id.tvAdd ->{}
                 R.id.tvCancelOrder -> {
                      val dialog = CancelOrderDialog()
                      dialog.setData(Constant.recycleReasons)
                      dialog.show((view.context as AppCompatActivity).supportFragmentManager)
                      // The listener is attached after show. The reason picked in the dialog is
                      // sent with the order id to cancelRecovery.
                      dialog.setCancelDialogListener(object :CancelOrderDialog.OnCancelDialogListener{
                          override fun onCallBack(reson: String) {
                               presenter.cancelRecovery(item.id,reson)
                          }
                      })
                  }
              }
            }else if (item is String){
            // The row is removed at once, before the page-1 reload returns. index must still match
            // the row the adapter reported.
            if (item == "取消订单成功"){
                  recoveryorderadapter.data.removeAt(index)
                  recoveryorderadapter.notifyItemRemoved(index)
                  // refreshing is set, so this reload asks for page 1.
                  refreshing = true
                  presenter.loadRecoveryList(orderType, nextPage())

              }else if (item == "订单确认成功"){
                refreshing = true
                presenter.loadRecoveryList(orderType, nextPage())
            }

        }
    }
   override fun showRecoveryData(any: Any) {
        if (any is String){
            if (any.contains("取消订单")){
                onRefresh()
            }else if(any == "订单确认成功"){
                onRefresh()
            }
        }else if (any is OrderItemEntity){
            // Stops the swipe spinner and turns load-more back on, which onRefresh switched off
            // while the page-1 request ran.
            if (refreshing){
                mBaseBinding!!.includeOrderRecovery.commonRefreshLayout.isRefreshing = false
                recoveryorderadapter.loadMoreModule.isEnableLoadMore = true
            }
            if (any.current_page == 1){
                //填充数据
                if (!loaded2){
                    showRetry()
                    if (any.total == 0){
                        showLoading2()
                    }else{
                        loaded2 = true
                        recoveryorderadapter.setList(any.data)
                    }
                }else{
                    if (any.total == 0){
                        showLoading2()
                    }else{
                        recoveryorderadapter.setNewInstance(any.data as MutableList<Data>)
                    }
                }
            }else{
                // Pages after 1 are appended. They arrive here only through onLoadMore, because
                // every other request resets to page 1.
                recoveryorderadapter.addData(any.data)
            }
            // Example: with total 25, page 2 with to 20 gives loadMoreComplete, and page 3 with to
            // 25 gives loadMoreComplete and then loadMoreEnd(true). With total 7 and to 7, the
            // result gives loadMoreEnd() and then loadMoreEnd(true).
            if (any.total < 10){
                recoveryorderadapter.loadMoreModule.loadMoreEnd()
                if (any.total == any.to){
                    recoveryorderadapter.loadMoreModule.loadMoreEnd(true)
                }
            }else{
                recoveryorderadapter.loadMoreModule.loadMoreComplete()
                if (any.total == any.to){
                    recoveryorderadapter.loadMoreModule.loadMoreEnd(true)
                }
            }
        }
    }



     override fun onLoadMore() {
        // Clearing refreshing makes nextPage increment. Page is 1 after a refresh, so this asks
        // for page 2.
        refreshing = false
        presenter.loadRecoveryList(orderType, nextPage())
    }

    override fun createPresenter(): OrderRecoveryPrsenter {
        return OrderRecoveryPrsenter()
    }

    fun nextPage(): Int {
        // Example: loadData gives page 1, two onLoadMore calls then give 2 and 3, and any refresh
        // resets it to 1.
        if (!refreshing) {
            page++
        } else {
            page = 1
        }
        return page
    }
    override fun onEventBus(event: Any?) {
        super.onEventBus(event)
        // Events with code 11106 reload the list from page 1, the same as a swipe refresh.
        if (event is RxDataEvent<*> && event.code == 11106) {
            onRefresh()
        }
    }
    override fun onRefresh() {
        // Load-more stays off until the page-1 result arrives, so a scroll cannot ask for another
        // page while the list is being replaced.
        recoveryorderadapter.loadMoreModule.isEnableLoadMore = false
        refreshing = true
        presenter.loadRecoveryList(orderType, nextPage())
    }

    override fun loadData() {
        orderType = getBundle()!!.getInt("shell_order_type")
        // Both branches request page 1. Only the first load, before any non-empty page 1 has been
        // shown, calls showEmpty.
        if (!loaded2){
            showEmpty()
            refreshing = true
            presenter.loadRecoveryList(orderType, nextPage())

        }else{
            refreshing =true
            presenter.loadRecoveryList(orderType, nextPage())
        }
    }

    companion object{
        fun newInstance(position:Int): Fragment {
            val fragment = CommonRecoveryFragment()
            val bundle = Bundle()
            // Stored under "shell_order_type", which loadData reads back into orderType.
            bundle.putInt("shell_order_type",position)
            fragment.arguments = bundle
            return fragment
        }
    }


}
