/*
 * Builds the home screen: a toolbar sized to sit below the status bar, two swipeable tabs, an
 * image banner carousel and a vertical advert ticker. initData must run first, because it fixes
 * the toolbar size and the banner margin before loadData fills the views. loadData and onRefresh
 * ask the presenter for banners and adverts, and the results come back through showBanners and
 * showAdvert. pagerAdapter is built once and reused, while the tab navigator is rebuilt on each
 * load. An event-bus event with code 11102 expands the app bar again.
 */
package com.melvetix.gameplay.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import tracking.auto.view.click.hook.ClickReporter
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvano.nest_tree.common.app.AppTitleFragment
import com.dalvano.nest_tree.common.utils.RxDataEvent
import com.dalvano.nest_tree.common_entiy.slipcase.home.AdvertEntiy
import com.dalvano.nest_tree.common_entiy.slipcase.home.BannerEntiy
import com.dalvano.nest_tree.lib_aop.annotation.CheckPermission
import com.dalvano.nest_tree.lib_aop.annotation.SingleClick
import com.dalvano.nest_tree.lib_base.helper.ViewPagerHelper
import com.dalvano.nest_tree.lib_base.utils.CommonUtils
import com.dalvano.nest_tree.lib_base.utils.DarkModeUtils
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadManager
import com.dalvano.nest_tree.widget_banner.BannerViewPager
import com.dalvano.nest_tree.widget_banner.utils.BannerUtils
import com.dalvano.nest_tree.widget_ui.PagerBoldTextView
import com.blankj.utilcode.util.ConvertUtils
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.melvetix.gameplay.R
import com.melvetix.gameplay.activity.NewProductActivity
import com.melvetix.gameplay.activity.SpecialTopicActivity
import com.melvetix.gameplay.adapter.AdvertAdapter
import com.melvetix.gameplay.adapter.BannerAdapter
import com.melvetix.gameplay.adapter.ShellHomePagerAdapter
import com.melvetix.gameplay.databinding.FgShellHomeBinding
import com.melvetix.gameplay.impl.ShellHomeImpl
import com.melvetix.gameplay.present.ShellHomePresenter
import com.youth.banner.listener.OnBannerListener
import java.io.File
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * 首页
 */
@Route(path = "/home/SlipcaseHomeFragment")
class ShellHomeFragment : AppTitleFragment<FgShellHomeBinding,ShellHomePresenter<ShellHomeImpl>>() ,ShellHomeImpl,
    OnRefreshListener {

    /**
     * Assigned only in showBanners, so touching it before the first banner result throws because
     * it is not initialized.
     */
    private lateinit var bannerPager: BannerViewPager<BannerEntiy>
    /**
     * Stays null until the first setupTabs call, and the null check there keeps a refresh from
     * rebuilding the pages.
     */
    private var pagerAdapter: ShellHomePagerAdapter?=null
    var loaded4=false
    private var startPage=1
    /**
     * The size of this array sets the pager adapter pages, offscreenPageLimit and the navigator
     * count, so these three stay in step (two entries here).
     */
    private val tabTitles = arrayOf("PS4/PS5","Switch")
    //----------------------------------------UI数据---------------------------------------------
    var scrollState = 0

    //----------------------------------------获取线程池---------------------------------------------
    var threadPool: ThreadManager.ThreadPool = ThreadManager.getPool()

    override fun initData() {
        // The toolbar height is 44dp plus the status bar, and the top padding equals the status
        // bar height. At a density of 3 with a 72px status bar this gives 132 + 72 = 204px, with
        // content starting 72px down.
        val barLayoutParams = mBaseBinding!!.toolbar.layoutParams
        barLayoutParams.height = ConvertUtils.dp2px(44f) + ImmersionBar.getStatusBarHeight(this)
        mBaseBinding!!.toolbar.layoutParams = barLayoutParams
        mBaseBinding!!.toolbar.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        // Only pull-to-refresh is active, and it is routed to onRefresh.
        mBaseBinding!!.commonRefreshLayout.setEnableLoadMore(false)
        mBaseBinding!!.commonRefreshLayout.setOnRefreshListener(this)
        setClickable(mBaseBinding!!.ivSearch,mBaseBinding!!.ivGoScan)
        // The banner's top margin needs the toolbar's laid-out height, which is known only at draw
        // time, so it is read in a pre-draw callback.
        mBaseBinding!!.toolbar.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener{
            override fun onPreDraw(): Boolean {
                val barHeight=mBaseBinding!!.toolbar.height
                val params=mBaseBinding!!.bvpBanner.layoutParams as FrameLayout.LayoutParams
                params.setMargins(0, barHeight, 0, CommonUtils.dpToPx(10f))
                // Removing the listener inside the callback makes the margin update run once,
                // instead of on every frame.
                mBaseBinding!!.toolbar.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })
    }

    /**
     * Returns the opposite of the base class's lazy-loading setting.
     */
    override fun isLazyEnabled(): Boolean =!super.isLazyEnabled()

    /**
     * The tabs are set up synchronously, and then the two presenter requests run. If presenter is
     * null, nothing is requested and the refresh spinner is never finished.
     */
    override fun loadData() {
        setupTabs()
        presenter?.loadBanners()
        presenter?.getAdvertList()
    }

    /**
     * Inverts the base default, which controls whether onEventBus below receives events.
     */
    override fun isEventBusEnabled(): Boolean= !super.isEventBusEnabled()

    override fun showFile(file: File) {

    }

    override fun showAdvert(advertEntiy: AdvertEntiy) {
        // Only the advert response ends the pull-to-refresh spinner. showBanners does not, so a
        // refresh whose advert request never answers keeps spinning.
        mBaseBinding!!.commonRefreshLayout.finishRefresh()
        //没有热搜数据时显示搜索提示
        if (advertEntiy.data ==null|| advertEntiy.data!!.size==0){
            // A null or empty list shows the static search tip in place of the ticker content.
            mBaseBinding!!.tvSearchTip.visibility=View.VISIBLE
        }else{
            mBaseBinding!!.tvSearchTip.visibility=View.GONE
        }
        // A new AdvertAdapter is set on each call. The ticker scrolls vertically every 3000 ms
        // with an 800 ms slide and ignores swipes. Tapping any item opens search with the same
        // bundle as the search icon, so data and position are not used.
        mBaseBinding!!.advertBanner.setAdapter(AdvertAdapter(advertEntiy.data))
            .setLoopTime(3000L)
            .setScrollTime(800)
            .setUserInputEnabled(false)
            .setOrientation(RecyclerView.VERTICAL)
            .setOnBannerListener(OnBannerListener<Any> { data, position ->
                val bundle=Bundle()
                bundle.putInt("slipcase_home_search",1)
                NAV.navigateWithBundle(attachActivity,"/add_note/NoteSearchActivity", bundle)
            })

    }

    override fun showBanners(bannerEntiy: List<BannerEntiy>) {
        val offSet= resources.getDimensionPixelOffset(R.dimen.dp_10)
        // The binding view is cast to the typed pager so that page clicks and create can work with
        // BannerEntiy items.
        bannerPager=mBaseBinding!!.bvpBanner as BannerViewPager<BannerEntiy>
        // The bottom indicator margin is number_10 converted from dp to pixels with the activity's
        // display metrics.
        bannerPager.setIndicatorMargin(
            0, 0, 0, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, ResLoaderUtils.getFloat(R.integer.number_10),
                attachActivity.resources.displayMetrics
            ).toInt()
        )
        bannerPager.setScrollDuration(800)
        bannerPager.setInterval(3000)
        bannerPager.setIndicatorStyle(4)
        bannerPager.setIndicatorRadius(BannerUtils.dp2px(6F))
        bannerPager.setIndicatorGravity(2)
        bannerPager.setIndicatorColor(Color.parseColor("#7FD2D2D2"), Color.parseColor("#F7F7F7"))
        // The indicator's width and height are both the dp_10 pixel offset read above.
        bannerPager.setIndicatorSize(offSet,offSet)
        bannerPager.setPageMargin(bannerPager.resources.getDimensionPixelOffset(R.dimen.dp_2))
        bannerPager.setAdapter(BannerAdapter())
        bannerPager.setLifecycle(lifecycle)
        // The click passes the full list and the clicked position to gpSubject, and then the
        // lifecycle is set on the pager again.
        bannerPager.setOnPageClickListener { clickedView, position ->
            gpSubject(Intent(), bannerEntiy, position)
            bannerPager.setLifecycle(lifecycle)
        }
        // create is called last, after every setter, and hands over the list to display.
        bannerPager.create(bannerEntiy)

    }


    /**
     * 切换栏 切换效果和数据
     */
    private fun setupTabs() {
        //------------------ViewPager绑定显示主栏目Tab------------------

        if (pagerAdapter==null) {
            pagerAdapter=ShellHomePagerAdapter(attachActivity, tabTitles)
            mBaseBinding!!.vpSlipcaseHome.adapter = pagerAdapter
            mBaseBinding!!.vpSlipcaseHome.offscreenPageLimit = tabTitles.size
        }

        // The navigator is rebuilt on every call, including refreshes, and is then attached and
        // bound to the pager at the end.
        val commonNavigator = CommonNavigator(attachActivity).apply {
            scrollPivotX = 0.75f
            adapter = object : CommonNavigatorAdapter(){
                override fun getCount(): Int {
                    return tabTitles.size
                }

                // The title colour is chosen from the dark-mode check when the view is created, so
                // it does not change until the navigator is rebuilt. A tap moves the pager to this
                // index.
                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return PagerBoldTextView(context).apply {
                        text = tabTitles[index]
                        setTextSize(TypedValue.COMPLEX_UNIT_SP,ResLoaderUtils.getFloat(R.integer.number_16))
                        if (DarkModeUtils.isDarkMode(attachActivity)){
                            setNormalColor(ResLoaderUtils.getColor(R.color.common_color_D2D2D2))
                        }else{
                            setNormalColor(ResLoaderUtils.getColor(R.color.text_color_secondary))
                        }
                        setSelectedColor(ResLoaderUtils.getColor(R.color.color_main))
                        setOnClickListener {
                            mBaseBinding!!.vpSlipcaseHome.currentItem = index
                        }
                    }
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    indicator.mode = 1
                    indicator.lineHeight = UIUtil.dip2px(context, 3.0)
                        .toFloat() //设置指示器的高度
                    // A radius of 0dp gives the indicator line square ends, and its height is 3dp.
                    indicator.roundRadius =
                        UIUtil.dip2px(context, 0.0).toFloat() //设置指示器的圆角大小
                    indicator.startInterpolator =
                        AccelerateInterpolator() //设置开始动画插值器
                    indicator.endInterpolator = DecelerateInterpolator(2.0f) //设置结束动画插值器
                    indicator.setColors(ResLoaderUtils.getColor(R.color.color_main)) //设置indicator颜色
                    return indicator
                }
            }
        }
        mBaseBinding!!.includeNavigatTabLayout.tabGroup.navigator = commonNavigator
        // The binding lets the indicator and titles follow pager scroll and page selection.
        ViewPagerHelper.bind(mBaseBinding!!.includeNavigatTabLayout.tabGroup, mBaseBinding!!.vpSlipcaseHome)
    }
    override fun createPresenter(): ShellHomePresenter<ShellHomeImpl>? {
        return ShellHomePresenter()
    }
    @SingleClick
    override fun onClick(view: View?) {
        // The click is reported before dispatch. The view is then compared with the two bound
        // views, and any other view falls through with no action.
        ClickReporter.report( this, view)
        when(view){
            mBaseBinding!!.ivSearch->{
                val bundle=Bundle()
                bundle.putInt("slipcase_home_search",1)
                NAV.navigateWithBundle(attachActivity,"/add_note/NoteSearchActivity", bundle)
            }
            mBaseBinding!!.ivGoScan->{
                goScan()
            }
        }
    }

    /**
     * The CAMERA permission is declared through the annotation before the scanner opens with
     * top-in and top-out window animations.
     */
    @CheckPermission(permissions = [Manifest.permission.CAMERA])
    private fun goScan(){
        val bundle=Bundle()
        bundle.putInt("slipcase_home_go_scan",1)
        NAV.navigateFromActivityWithBundle(attachActivity,"/add_note/ScanningActivity", R.anim.top_in_window,R.anim.top_out_window,bundle)
    }

    @SingleClick
    private fun gpSubject(intent: Intent, bannerEntiy: List<BannerEntiy>, index: Int) {
        intent.apply {
            if (bannerEntiy[index].type =="1"){
                setClass(requireContext(), SpecialTopicActivity::class.java)
            }else if(bannerEntiy[index].type=="2"){
                setClass(requireContext(), NewProductActivity::class.java)
            }
            putExtra("type_id", bannerEntiy[index].id)
        }
        if (intent.component != null) startActivity(intent)
    }

    override fun lazyLoadData() {
    }

    /**
     * Refreshing returns to the first tab and repeats loadData's steps. The existing pager adapter
     * is kept and only the navigator is rebuilt.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mBaseBinding!!.vpSlipcaseHome.setCurrentItem(0)
        setupTabs()
        presenter?.loadBanners()
        presenter?.getAdvertList()
    }

    override fun onEventBus(event: Any?) {
        super.onEventBus(event)
        if (event is RxDataEvent<*>) {
            if (event.code== 11102) {
                // For event code 11102, the app bar's behavior offset is reset to 0, which shows
                // the fully expanded bar. This happens only when the behavior is an
                // AppBarLayout.Behavior and the offset is not already 0.
                val params = mBaseBinding!!.appbar.layoutParams as CoordinatorLayout.LayoutParams
                val behavior = params.behavior
                if (behavior is AppBarLayout.Behavior) {
                    if (behavior.topAndBottomOffset != 0) {
                        behavior.setTopAndBottomOffset(0)
                    }
                }
            }
        }
    }


}
