/*
 * Runs a two-page onboarding pager that does not loop and leaves for the main route when the start
 * button is tapped. initData first stores "isFirstLoadApp" as false, then looks up the mipmap ids
 * guide_img0 and guide_img1 by name, then calls setupViewPager. setupViewPager styles the
 * indicator, registers a page callback, attaches GuideAdapter and calls create with one GuideBean
 * per image, each paired with the title at the same index. The page callback drives
 * updateStartButton, which fades the button in on the last page and hides it on the others.
 */
package com.dalvano.nest_tree.splash

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ToastUtils
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.utils.sp.KVUtils
import com.dalvano.nest_tree.common_entiy.shell.common.GuideBean
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.splash.databinding.ActivityGuideBinding
import com.dalvano.nest_tree.widget_banner.BannerViewPager
import com.dalvano.nest_tree.widget_banner.utils.BannerUtils

class GuideActivity : AppActivity<ActivityGuideBinding,AppPresenter<*>>() {
    // 图片
    private var guideImageIds: MutableList<Int> = ArrayList()
    /**
     * Each entry holds a title and a subtitle separated by a comma, which GuideAdapter splits
     * apart. buildGuideBeans indexes this array by image position, so it needs at least as many
     * entries as guideImageIds.
     */
    private val guideTitles = arrayOf("游戏租赁,游戏光盘租赁新模式","游戏回收,一键回收上门取件")
    private lateinit var viewPager: BannerViewPager<GuideBean>
    override fun getLayoutId(): Int {
        return R.layout.activity_guide
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        //记录首次启动的值
        KVUtils.getInstance().defaultStore.putBoolean("isFirstLoadApp", false)
        // 图片加载
        for (i in 0..1) {
            // getIdentifier returns 0 when no mipmap has that name, and that 0 is still added, so
            // the list always gets exactly two entries.
            val guideImage = resources.getIdentifier("guide_img" + i, "mipmap", packageName)
            guideImageIds.add(guideImage)
        }
        // This must run after the loop, because buildGuideBeans reads guideImageIds to decide how
        // many pages there are.
        setupViewPager()
    }

    /**
     * 初始化 UI
     */
    override fun initView() {
        binding.btnStart.setOnClickListener(object : android.view.View.OnClickListener {
            override fun onClick(v: android.view.View) {
                // The route is requested while this activity is still alive, and
                // finishAllActivities is called only after that.
                NAV.instance.navigateWithDefaultAnim(getActivity(), "/main//main")
                finishAllActivities()
            }
        })
    }

    /**
     * 设置 ViewPager 基本配置和适配器
     */
    private fun setupViewPager() {
        // 初始化 ViewPager
        viewPager = binding!!.viewpager as BannerViewPager<GuideBean>

        // 基本配置
        viewPager!!.setCanLoop(false)

        // 间距和指示器配置
        viewPager!!.setIndicatorMargin(
            0,
            0,
            0,
            resources.getDimension(R.dimen.dp_54).toInt()
        )
        viewPager!!.setIndicatorSliderGap(resources.getDimension(R.dimen.dp_4).toInt())
        viewPager!!.setIndicatorSlideMode(2)
        viewPager!!.setIndicatorStyle(4)
        viewPager!!.setIndicatorRadius(
            resources.getDimension(R.dimen.dp_3).toInt(),
            resources.getDimension(R.dimen.dp_3).toInt()
        )
        viewPager!!.setIndicatorHeight(resources.getDimensionPixelOffset(R.dimen.dp_6))
        viewPager!!.setIndicatorSliderWidth(
            resources.getDimensionPixelOffset(R.dimen.dp_6),
            resources.getDimensionPixelOffset(R.dimen.dp_16)
        )
        // 页数变化回调
        viewPager!!.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                BannerUtils.log("position:$position")
                // This fires on every selection, so moving back from the last page hides the
                // button again.
                updateStartButton(position)
            }
        })

        // 设置适配器
        val adapter = GuideAdapter()
        adapter.setMOnSubViewClickListener(object : GuideAdapter.OnSubViewClickListener {
            override fun onSubViewClick(view: View?, position: Int) {
                ToastUtils.showShort("Logo Clicked,position:$position")
            }
        })
        viewPager!!.setAdapter(adapter)
        // 指示器样式
        viewPager!!.setIndicatorColor(
            ContextCompat.getColor(viewPager!!.context, R.color.color_d2d2d2),
            ContextCompat.getColor(viewPager!!.context, R.color.color_5FC1C7)
        )

        //设置数据
        val guideBeans: List<GuideBean> = buildGuideBeans()
        // The list passed to create is what viewPager.data returns later, so with two beans
        // updateStartButton treats position 1 as the last page.
        viewPager!!.create(guideBeans)
    }
    /**
     * 构建引导页数据
     */
    private fun buildGuideBeans(): List<GuideBean> {
        var guideBeans: MutableList<GuideBean> = ArrayList()
        val size = guideImageIds.size
        // Given ids [a, b], the loop produces (a, guideTitles[0]) and (b, guideTitles[1]).
        for (i in 0..<size) {
            val guideBean = GuideBean()
            guideBean.imageRes = guideImageIds[i]
            guideBean.title = guideTitles[i]
            guideBeans.add(guideBean)
        }
        return guideBeans
    }

    /**
     * 最后一页时淡入显示开始按钮，其余页面隐藏
     * @param position 当前页面位置
     */
    @SuppressLint("ObjectAnimatorBinding")
    private fun updateStartButton(position: Int) {
        // The fade runs only when arriving on the last page while the button is GONE. With two
        // pages, selecting position 1 shows the button and animates its alpha from 0 to 1 over
        // 1300 ms.
        if (position == viewPager!!.data.size - 1 && binding.btnStart.visibility == View.GONE
        ) {
            binding.btnStart.visibility = View.VISIBLE
            ObjectAnimator.ofFloat(binding.btnStart, "alpha", 0f, 1f)
                .setDuration(1300)
                .start()
        } else {
            // Every other case sets the button to GONE, including a repeat selection of the last
            // page while the button is already visible.
            binding.btnStart.visibility = View.GONE
        }
    }

    override fun getTransitionAnimId(): Int {
        return 0
    }

    /** 屏蔽返回键点击 */
    override fun onBackPressed() {}

    /**
     * This screen runs without a presenter.
     */
    override fun createPresenter(): AppPresenter<*>? {
        return null
    }
}
