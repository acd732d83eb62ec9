/*
 * Shows the locally stored recovery game entries in a swipeable list and keeps a running price
 * total for them, then sends the chosen items on to a confirm-order screen. Database reads run on
 * a shared thread pool, and the results are applied on the UI thread. loadDataOnce decides the
 * load path: loadData loads only before the first result arrives, and lazyLoadData loads only
 * after it. A scroll listener, built once the list has been laid out, shrinks and raises the
 * search bar and fades the app name as the list scrolls.
 */
package com.melvetix.gameplay.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.auto.track.click.report.ClickReporter
import com.dalvano.nest_tree.common.Interface.CommonItemClickListener
import com.dalvano.nest_tree.common.app.AppTitleFragment
import com.dalvano.nest_tree.common.room.shell.manager.DBManager
import com.dalvano.nest_tree.common.utils.RxDataEvent
import com.dalvano.nest_tree.common_entiy.shell.common.RecoveryGameEntity
import com.dalvano.nest_tree.lib_aop.annotation.CheckLogin
import com.dalvano.nest_tree.lib_base.action.BundleAction
import com.dalvano.nest_tree.lib_base.entiy.EventMessage
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.provider.ContextProvider
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.SpannableStringUtils
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadManager
import com.dalvano.nest_tree.widget_ui.search.SearchView
import com.blankj.utilcode.util.ConvertUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.melvetix.gameplay.R
import com.melvetix.gameplay.adapter.RecoveryHomeAdapter
import com.melvetix.gameplay.databinding.FgShellRecoveryBinding
import com.melvetix.gameplay.present.RecoveryHomePresenter
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import java.lang.reflect.Field

class ShellRecoveryGameFragment:
    AppTitleFragment<FgShellRecoveryBinding, RecoveryHomePresenter>(), SearchView.OnSearchListener,
    CommonItemClickListener {

    /**
     * Written from pool threads in loadEntities and in the swipe-menu handler, and read on the UI
     * thread. Its indexes match the adapter rows because the same list is passed to
     * setNewInstance.
     */
    private var entityList: MutableList<RecoveryGameEntity>? = null
    private lateinit var adapter: RecoveryHomeAdapter
    private var threadPool: ThreadManager.ThreadPool = ThreadManager.getThreadPool()
    /**
     * Rebuilt from zero on every updateTotalPrice call.
     */
    private var totalPrice:Double = 0.00
    /**
     * Set to true only on the UI thread, once the first database result has been applied.
     */
    private var loadDataOnce = false

    companion object{
        @JvmStatic
        fun newInstance(bd: Bundle?): ShellRecoveryGameFragment {
            return ShellRecoveryGameFragment()
        }
    }



    override fun initData() {
        // Sizes the spacer view to the status bar height so the content starts below it.
        val layoutParams = mBaseBinding!!.llcStatusHeight.layoutParams
        layoutParams.height = ImmersionBar.getStatusBarHeight(attachActivity)
        mBaseBinding!!.llcStatusHeight.layoutParams=layoutParams
        val  relativeParams:RelativeLayout.LayoutParams = mBaseBinding!!.search.layoutParams as RelativeLayout.LayoutParams
        // Top margin is the status bar height plus 44dp plus 8dp; with a 72px bar at density 3
        // that is 72+132+24 = 228px, with a 60px bottom margin.
        relativeParams.setMargins(0, ImmersionBar.getStatusBarHeight(attachActivity)+ConvertUtils.dp2px(44f)+ConvertUtils.dp2px(8f), 0, ConvertUtils.dp2px(20f))
        mBaseBinding!!.search.layoutParams = relativeParams
        setupSwipeMenu()
        // The adapter receives the select-all checkbox.
        adapter = RecoveryHomeAdapter(mBaseBinding!!.ckSelected)
        mBaseBinding!!.recycler.apply {
            layoutManager = LinearLayoutManager(attachActivity)
            adapter = this@ShellRecoveryGameFragment.adapter
        }
        adapter.setOnItemClickListener(this)
        // Posted so that the tops and widths the listener captures at construction come from views
        // that have been laid out.
        mBaseBinding.recycler.post(Runnable { setupScrollListener() })
        setClickable(mBaseBinding.ckSelected,  mBaseBinding.tvBalance,mBaseBinding.cmRule)
        mBaseBinding!!.search.setOnClickListener {
            // Opens the search screen with empty search content; onSearch uses the same keys with
            // the typed text.
            val build = BundleAction.defaultBundle
            build!!.putString("shell_recovery_search_content", "")
            build!!.putInt("shell_home_search", 0)
            NAV.navigateWithBundle(attachActivity,
                "/recovery//search_recovery",build)

        }
    }

    private fun setupSwipeMenu(){

        // Every row, whatever its view type, gets one image item on its right side.
        val mSwipeMenuCreator = SwipeMenuCreator { swipeLeftMenu, rightMenu, viewType ->

            val deleteItem = SwipeMenuItem(hostContext)
            deleteItem.setImage(ResLoaderUtils.getWaterDrawable(R.mipmap.ic_shell_recovery_delete))
            // -1 equals ViewGroup.LayoutParams.MATCH_PARENT, so the item spans the full row
            // height.
            deleteItem.setHeight(-1)
            deleteItem.setWidth(ResLoaderUtils.getWaterDimensionSize(R.dimen.dp_87))

            rightMenu.addMenuItem(deleteItem)


        }
        mBaseBinding!!.recycler.setSwipeMenuCreator(mSwipeMenuCreator)
        // The database work runs on the pool, while the toast and menu close run at once on the UI
        // thread, before that work ends.
        mBaseBinding!!.recycler.setOnItemMenuClickListener { menuBridge, adapterPosition ->
           threadPool.execute(Runnable {
                val value=  DBManager.getInstance(attachActivity).allHistory
                // The time-keyed call is made only when the stored history is non-empty and the
                // swiped position maps to an entity.
                if (value!!.isNotEmpty()){
                    val entity = entityList?.get(adapterPosition)
                    if (entity!=null){
                        DBManager.getInstance(attachActivity).countByParams(
                            "time",
                            entity.time.toString()
                        )
                    }
                }

                // The list is read again after the deletion. lazyLoadData then reloads, because
                // loadDataOnce is already true.
                //再重新赋值
                entityList = DBManager.getInstance(attachActivity).allHistory as MutableList<RecoveryGameEntity>?
                attachActivity.runOnUiThread { lazyLoadData() }

            })

            ToastUtils.show("删除成功")
            menuBridge.closeMenu()

        }
    }

    /**
     * Writes the RecyclerView's private mMaxFlingVelocity field by reflection. Any failure, such
     * as the field not existing, is printed and swallowed.
     */
    fun setMaxFlingVelocity(recyclerView: RecyclerView, velocity: Int) {
        try {
            val aClass: Class<out RecyclerView> = recyclerView.javaClass
            val field: Field = aClass.getDeclaredField("mMaxFlingVelocity")
            field.isAccessible = true
            field.set(recyclerView, velocity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * First-load path; once loadDataOnce is true this does nothing and lazyLoadData does the
     * reloads.
     */
    override fun loadData() {
        if (!loadDataOnce) {
            loadEntities()
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Both methods read the flag before any load has finished, so two calls made at that point
        // can each start a load.
        if (loadDataOnce) {
            loadEntities()
        }
    }

    private fun setupScrollListener() {
        mBaseBinding!!.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Sum of all vertical scroll deltas so far; the layout is changed only while it is
            // positive.
            private var totalDy = 0
            private val searchParams = mBaseBinding.search.layoutParams as ViewGroup.MarginLayoutParams
            // Lowest top margin for the search bar: three quarters of appName's top (integer
            // division), plus 10% of the status spacer's height, plus 28dp.
            private val minTopMargin =
                mBaseBinding.appName.top - mBaseBinding.appName.top / 4 + mBaseBinding!!.llcStatusHeight.height * 0.1f + ConvertUtils.dp2px(44f  - 16f)
            private val initialTopMargin = mBaseBinding.search.top
            private val initialWidth =  mBaseBinding.search.width
            private val minWidth =
               mBaseBinding.search.width - mBaseBinding.appName.width - ConvertUtils.dp2px(16f)

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                totalDy += dy
                if (totalDy > 0) {
                    // The bar rises at half the scroll speed. With initialTopMargin 300 and
                    // totalDy 100 the margin is 250, clamped at minTopMargin.
                    var topMargin = initialTopMargin - totalDy * 0.5f
                    if (topMargin < minTopMargin) {
                        topMargin = minTopMargin
                    }
                    // Same example: (300-100)/250 = 0.8, so the title stays visible until totalDy
                    // reaches initialTopMargin.
                    var newAlpha = (initialTopMargin - totalDy * 1.0F) / topMargin
                    mBaseBinding.titleView.visibility = if (newAlpha > 0) View.VISIBLE else View.GONE

                    // The width shrinks at half the scroll speed, down to the search width minus
                    // appName's width and 16dp.
                    var width = initialWidth - totalDy * 0.5f
                    if (width < minWidth) {
                        width = minWidth.toFloat()
                    }
                    // With initialWidth 1000 and totalDy 100: width 950, ratio (1000-200)/950 ≈
                    // 0.84, so appName alpha is about 0.16.
                    newAlpha = (initialWidth - totalDy * 2.0F) / width
                    val appNameAlpha = 1 - newAlpha
                    mBaseBinding.appName.alpha = if (appNameAlpha < 0) 1f else appNameAlpha
                    mBaseBinding.appName.visibility =
                        if (mBaseBinding.appName.alpha > 0f) View.VISIBLE else View.INVISIBLE

                    searchParams.topMargin = topMargin.toInt()
                    searchParams.width = width.toInt()
                    mBaseBinding.search.layoutParams = searchParams
                }
            }

        })
    }

    override fun onClick(view: View?) {
        ClickReporter.onClick(this@ShellRecoveryGameFragment,view)
        if (view==mBaseBinding!!.ckSelected){
            // The checkbox state is flipped here by hand, and the adapter is then told the new
            // state.
            mBaseBinding!!.ckSelected.isChecked = !mBaseBinding!!.ckSelected.isChecked
            adapter!!.checkAll(mBaseBinding!!.ckSelected.isChecked)
            updateTotalPrice()
        }else if (view==mBaseBinding!!.tvBalance){
            startBalance()
        }else if (view==mBaseBinding.cmRule){
            val build = BundleAction.defaultBundle
            build!!.putInt("shell_rule", 1)
            NAV.navigateWithBundle(attachActivity,
                "/mine//common_problem",build)
        }
    }


    @CheckLogin
    private fun startBalance() {
        // Passes the list on only when itemList() is non-null and non-empty; otherwise a toast
        // asks the user to select items.
        if (adapter!!.itemList() != null) {
            if (adapter!!.itemList()!!.size!=0){
                // The list travels as event 4002 on the event bus rather than in a bundle. It is
                // sent before navigating.
                val message = EventMessage<Any>(4002)
                message.setData(adapter!!.itemList())
                EventBusUtils.sendEvent(message)
                NAV.navigateWithDefaultAnim(attachActivity,"/recovery//confirm_order")
                return
            }
        }
        ToastUtils.show("请选择物品")

    }

    override fun onEventBus(event: Any?) {
        super.onEventBus(event)
        if (event is RxDataEvent<*>) {
            val data = event as RxDataEvent<*>
            val code = data.code
            // Code 11108 switches to the same layout that loadEntities uses for an empty list:
            // list and balance bar hidden, rule layout shown.
            if (code == 11108) {
                mBaseBinding.flBalanceLayout.visibility = View.GONE
                mBaseBinding.recycler.visibility = View.GONE
                mBaseBinding.llcRuleLayout.visibility = View.VISIBLE
            }
        }

    }

    override fun createPresenter(): RecoveryHomePresenter {
        return RecoveryHomePresenter()
    }

    /**
     * Any item click recomputes the total.
     */
    override fun onCommonItemClick(item: Any) {
            updateTotalPrice()
    }

    private fun updateTotalPrice() {
        totalPrice=0.00
        // Sums game_price over adapter.itemList(); a null list leaves the total at 0. Prices
        // "12.5" and "7" give ¥19.5.
        adapter!!.itemList()?.forEach {
            totalPrice += it.game_price!!.toDouble()
        }
        // A total of exactly zero shows the prompt text instead of a price.
        if (totalPrice!=0.00){
            SpannableStringUtils.with(mBaseBinding!!.tvTotalPrice)
                .append("总计：")
                .setForegroundColor(ContextCompat.getColor(attachActivity, R.color.common_text_color))
                .setFontSize(14,true)
                .append("¥${totalPrice} ")
                .setForegroundColor(ContextCompat.getColor(attachActivity, R.color.shell_main_theme))
                .setFontSize(16,true)
                .create()
        }else{
            SpannableStringUtils.with(mBaseBinding!!.tvTotalPrice)
                .append("请选择你要回收的商品")
                .setForegroundColor(ContextCompat.getColor(attachActivity, R.color.shell_main_theme))
                .setFontSize(14,true)
                .create()
        }

    }

    fun loadEntities(){
        threadPool.execute {
            // Reads through the application context, so the query does not depend on the fragment
            // being attached.
            entityList =
                DBManager.getInstance(ContextProvider.getInstance().application).allHistory as MutableList<RecoveryGameEntity>?
            ActivityManager.getTopActivity()!!.runOnUiThread {
                loadDataOnce = true
                // An empty list hides the list and balance bar and shows the rule layout.
                if (entityList?.size!! > 0) {
                    mBaseBinding.recycler.visibility = View.VISIBLE
                    mBaseBinding.llcRuleLayout.visibility = View.GONE
                    mBaseBinding.flBalanceLayout.visibility = View.VISIBLE
                    adapter!!.setNewInstance(entityList);
                    // Rows that were just loaded take on the current state of the select-all
                    // checkbox.
                    adapter!!.checkAll(mBaseBinding.ckSelected.isChecked)
                } else {
                    mBaseBinding.flBalanceLayout.visibility = View.GONE
                    mBaseBinding.recycler.visibility = View.GONE
                    mBaseBinding.llcRuleLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun isEventBusEnabled(): Boolean {
        // Returns the opposite of the base class value; the two overrides below do the same for
        // their settings.
        return !super.isEventBusEnabled()
    }

    override fun isImmersionBarEnabled(): Boolean {
        return !super.isImmersionBarEnabled()
    }

    /**
     * 输入点击回掉
     * @param searchTxt
     */
    override fun onSearch(searchTxt: String?) {
        // Blank or null text shows a toast and does not navigate.
        if (!TextUtils.isEmpty(searchTxt)){
            val build = BundleAction.defaultBundle
            build!!.putString("shell_recovery_search_content",searchTxt)
            build!!.putInt("shell_home_search",0)
            NAV.navigateWithBundle(attachActivity,
                "/recovery//search_recovery",build)

        }else{
            ToastUtils.show("搜索内容不能为空")
        }
    }

    override fun isLazyEnabled(): Boolean {
        return !super.isLazyEnabled()
    }
}
