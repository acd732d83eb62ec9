/*
 * Shows one game's pre-recovery details and lets the user add it to a local recovery list.
 * initData asks the presenter for the game by gameId, and the presenter answers through
 * showRecoverGameInfo, which stores gameInfo and builds the gallery, banner, text rows and rule
 * rows. The commit button opens a specs dialog whose callback writes a RecoveryGameEntity on a
 * background thread, then closes the screen. The More button opens a dialog for home, collect and
 * share, and collect results come back through setCollected. App bar scrolling drives the status
 * bar style, the icons, the title fade and the toolbar background.
 */
package com.dalvano.nest_tree.recovery.act

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvano.nest_tree.common.Interface.OnItemClickListener
import com.dalvano.nest_tree.common.act.GameDetailShareActivity
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.room.shell.manager.DBManager
import com.dalvano.nest_tree.common.utils.RxDataEvent
import com.dalvano.nest_tree.common_entiy.shell.common.GameDetailEntity
import com.dalvano.nest_tree.common_entiy.shell.common.RecoveryGameEntity
import com.dalvano.nest_tree.common_entiy.shell.home.ShareInfoBean
import com.dalvano.nest_tree.common_entiy.shell.recovery.RecoverGameInfoBean
import com.dalvano.nest_tree.lib_aop.annotation.CheckLogin
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.CommonUtils
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils
import com.dalvano.nest_tree.lib_base.utils.SpannableStringUtils
import com.dalvano.nest_tree.lib_base.utils.bar.StatusBarUtils
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadManager
import com.dalvano.nest_tree.lib_dialog.GameDetailMoreDialog
import com.dalvano.nest_tree.lib_dialog.RecoverySpecsDialog
import com.dalvano.nest_tree.recovery.R
import com.dalvano.nest_tree.recovery.databinding.ActRecoveryGameDeatilBinding
import com.dalvano.nest_tree.recovery.impl.GameDeatilsImpl
import com.dalvano.nest_tree.recovery.p.ReGameDetailBannerAdapter
import com.dalvano.nest_tree.recovery.p.ReImageIndexAdapter
import com.dalvano.nest_tree.recovery.p.RecoveryDeatilsPresenter
import com.blankj.utilcode.util.ConvertUtils
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.tools.ToastUtils
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.listener.OnPageChangeListener

import kotlin.jvm.JvmField
import kotlin.math.abs

/**
 * Acts as the presenter's view through GameDeatilsImpl, and as the app bar's scroll listener so
 * that onOffsetChanged drives the toolbar.
 */
@Route(path = "/recovery//game_deatil")
class RecoveryGameDeatilsActivity :
    AppActivity<ActRecoveryGameDeatilBinding, RecoveryDeatilsPresenter>(), GameDeatilsImpl,
    AppBarLayout.OnOffsetChangedListener {

    /**
     * Stays -1 unless a route extra named shell_game_id is injected; initData sends whatever value
     * it holds to the presenter.
     */
    @Autowired(name = "shell_game_id")
    @JvmField var gameId = -1

    /** 预回收图片 */
    private lateinit var imageIndexAdapter : ReImageIndexAdapter

    /** 回收弹窗*/
    lateinit var specsDialog :RecoverySpecsDialog

    /**
     * Set only by showRecoverGameInfo. The More handler checks isInitialized first, but the commit
     * handler reads it directly.
     */
    lateinit var gameInfo: RecoverGameInfoBean

    /**
     * A new dialog is created on each More tap. setCollected works on whichever one was created
     * last.
     */
    lateinit var moreDialog: GameDetailMoreDialog

    /**
     * Runs the Room insert off the main thread, because the specs callback runs on the UI thread.
     */
    private var threadPool : ThreadManager.ThreadPool = ThreadManager.getThreadPool()

    override fun getLayoutId() = R.layout.act_recovery_game_deatil

    override fun initData() {
        // The result arrives later through showRecoverGameInfo, so gameInfo is not set yet when
        // this call returns.
        presenter.fetchGameInfo(gameId)
    }

    override fun createPresenter() = RecoveryDeatilsPresenter()

    override fun initView() {
        // The toolbar grows by the status bar height so it can sit under a transparent status bar.
        // For example, at density 3, 44dp is 132px, and a 72px status bar gives 204px.
        binding.toolbar.layoutParams = binding.toolbar.layoutParams.apply {
            this.height = ConvertUtils.dp2px(44f) + ImmersionBar.getStatusBarHeight(this@RecoveryGameDeatilsActivity)
        }
        // Top padding equal to the status bar height keeps the icons and title below the status
        // bar in the taller toolbar.
        binding.toolbar.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        // Without this registration, onOffsetChanged never runs, and the toolbar keeps its first
        // icons and background.
        binding.appbar.addOnOffsetChangedListener(this)
        setClickable(binding.tvRecoveryCommit,binding.ivBack,binding.ivMore)

        // One specs dialog is kept for the screen's life. Its price and listener are set again on
        // every commit tap.
        specsDialog = RecoverySpecsDialog()
    }

    override fun getTransitionAnimId() = 0

    override fun onClick(v: View?) {
        if (v == binding.tvRecoveryCommit){
            // The price comes from the loaded gameInfo, so this path needs showRecoverGameInfo to
            // have run.
            specsDialog.setPrice(gameInfo.recover_price)
            specsDialog.show(supportFragmentManager)
            specsDialog.setRecoveryGameListener (object : RecoverySpecsDialog.CallbackSelectedRecoveryInfoListener {
                override fun callbackInfo(status : Int, boxSingleSeal :Boolean,letterSingleSeal :String?) {
                   //将该游戏添加到回收列表中，在线程池中写入数据库
                    val id  =System.currentTimeMillis()
                    // Copies id, language, cover and name from gameInfo, and takes the status and
                    // letter seal from the dialog's selection.
                    val  addRecoveryGameInfo : RecoveryGameEntity= RecoveryGameEntity(id,
                        gameInfo.game_id,
                        gameInfo.language,
                        status,
                        gameInfo.cover_url,
                        gameInfo.game_name,letterSingleSeal,1
                    )
                    // The insert is only queued here. The toast and finish below run right away,
                    // without waiting for the write to complete.
                    threadPool.execute( object : Runnable{
                        override fun run() {
                            DBManager.getInstance(context).insertGame(addRecoveryGameInfo)
                        }
                    })
                    com.hjq.toast.ToastUtils.show("添加成功")
                    specsDialog.dismiss()
                    // Closes this detail screen once the game has been queued for the list.
                    ActivityManager.finishCurrentActivity()
                }

            }
            )




        }else if(v == binding.ivBack){
            // The back icon closes the screen through the shared activity manager instead of the
            // system back stack.
            ActivityManager.finishCurrentActivity()
        }else if (v == binding.ivMore){
            // Ignores the tap until the presenter has delivered the game, because the dialog needs
            // isCollect and the share fields.
            if (!::gameInfo.isInitialized) return
            moreDialog = GameDetailMoreDialog()
            moreDialog.onMoreClickListener = object : GameDetailMoreDialog.OnMoreClickListener{
                override fun onMoreClick(view: View) {
                    when(view.id){
                        R.id.tvHome -> {
                            // Posts an RxDataEvent with code 11101 and an empty payload through
                            // EventBusUtils. This screen does nothing else for tvHome.
                            EventBusUtils.post(RxDataEvent( 11101, ""))
                        }
                        R.id.tvUnCollect, R.id.tvOnCollect -> {
                            // Both collect ids go through handleCollectClick, which carries
                            // @CheckLogin, so that check applies before the presenter is called.
                            handleCollectClick(view.id)
                        }
                        R.id.tvShare -> {
                            // 公用的分享页面
                            val intent = Intent(this@RecoveryGameDeatilsActivity,GameDetailShareActivity::class.java)
                            // Copies the display fields into a ShareInfoBean passed as the
                            // gameInfoBean extra to the shared share activity.
                            val shareIntent = ShareInfoBean()
                            shareIntent.game_name = gameInfo.game_name
                            // Uses the first entry in game_image_info; an empty list leaves the
                            // image unset.
                            if (gameInfo.game_image_info.isNotEmpty()) shareIntent.image = gameInfo.game_image_info[0]
                            shareIntent.language = gameInfo.language
                            shareIntent.platform = gameInfo.platform
                            shareIntent.publish_time = gameInfo.publish_time
                            shareIntent.publisher = gameInfo.publisher
                            val  tags  = gameInfo.tags
                            // Uses the same presenter.formatTags as the game-type row, so the
                            // share page and this screen show the same tag text.
                            shareIntent.gameType = presenter.formatTags(tags)
                            intent.putExtra("gameInfoBean",shareIntent)
                            startActivity(intent)
                            overridePendingTransition(R.anim.enter_ios_anim,R.anim.exit_ios_anim)
                        }
                        else -> {}
                    }
                }
            }
            //设置收藏为
            moreDialog.setCollect(gameInfo.isCollect)
            // The dialog opens with its collect icon set from gameInfo.isCollect, which
            // setCollected keeps current.
            moreDialog.show(supportFragmentManager)
        }
    }

    /**
     * 初始化BannerView
     */
    private fun initBanner(gameImageInfo: MutableList<String>) {
        // The banner advances every 2500 ms.
        binding.banner.setLoopTime(2500)
        // The banner and the thumbnail gallery use the same image list, so a position means the
        // same image in both.
        binding.banner.setAdapter(ReGameDetailBannerAdapter(gameImageInfo))
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(position: Int,positionOffset: Float,positionOffsetPixels: Int) {}

                // Scrolls the gallery to the selected page and highlights its thumbnail. It relies
                // on imageIndexAdapter already existing, which is why initGallery runs first.
                override fun onPageSelected(position: Int) {
                    binding.gallery.smoothScrollToPosition(position)
                    imageIndexAdapter.selectItem(position)
                }

                override fun onPageScrollStateChanged(state: Int) { }

            })
            .setOnBannerListener(object  : OnBannerListener<Any>{
                override fun OnBannerClick(data: Any?, position: Int) { }

            })
    }

    /**
     * 初始化游戏图片索引列表
     */
    private fun initGallery(gameImageInfo : MutableList<String>?) {
        // A new decoration is added on each call, so calling initGallery again stacks the offsets.
        binding.gallery.addItemDecoration( object : RecyclerView.ItemDecoration(){
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val   marginStart  =CommonUtils.dp2px(20f)

                val marginItem  =CommonUtils.dp2px(10f)

                // The first item gets a 20dp left inset, the last gets a 10dp left and 20dp right
                // inset, and the rest get 10dp left. A single-item list matches only the first
                // branch, so it gets no right inset.
                if (  parent!!.getChildLayoutPosition(view) == 0){
                    outRect.left = marginStart
                }else if (parent!!.getChildLayoutPosition(view) == parent!!.adapter!!.itemCount-1){
                    outRect.left = marginItem
                    outRect.right = marginStart

                }else{
                    outRect.left = marginItem

                }
            }

        })
        // A horizontal, non-reversed list makes the left and right insets above the spacing
        // between thumbnails.
        binding.gallery.layoutManager  = LinearLayoutManager(this,RecyclerView.HORIZONTAL,false)
        imageIndexAdapter= ReImageIndexAdapter()
        imageIndexAdapter.setOnItemClick(object :OnItemClickListener{
            //切换banner 0 index 起点右移动一位
            override fun onItemClick(view: View?, position: Int) {
                // For example, tapping the third thumbnail (position 2) sets the banner's current
                // item to 3.
                binding.banner.currentItem = position+1
            }

        })
        binding.gallery.adapter = imageIndexAdapter
        // A null or empty list leaves the adapter without data, so the gallery shows nothing.
        gameImageInfo?.let {
            if (it.isNotEmpty()){
                imageIndexAdapter.setData(it)
            }
        }
    }

    /** 点击收藏/取消收藏图标 */
    @CheckLogin
    private fun handleCollectClick(view: Int) {
        // 用户已登录 处理收藏/取消收藏操作
        when(view){
            // Both calls report back through setCollected. tvUnCollect shows while the game is not
            // collected yet, so tapping it collects.
            R.id.tvUnCollect ->{
                // Both calls report back through setCollected. tvUnCollect shows while the game
                // is not collected yet, so tapping it collects.
                presenter.collectGame(gameId)
            }
            R.id.tvOnCollect ->{
                // tvOnCollect shows while the game is collected, so tapping it asks the presenter
                // to uncollect.
                presenter.uncollectGame(gameId)
            }
            else -> {}
        }
    }

    /**
     * Keeps the RGB channels and scales only alpha by ratio. For example, white (alpha 255) at 0.5
     * gives 127.5, which truncates to 127, so the toolbar fades in as offset rises from 0 to 1.
     */
    fun blendColor(color1: Int,  ratio: Float): Int {
        val red = Color.red(color1)
        val green = Color.green(color1)
        val blue =  Color.blue(color1)
        val alpha = (Color.alpha(color1) * ratio).toInt()

        return Color.argb(alpha, red, green, blue)
    }

    /**
     * Called by the presenter. gameInfo is assigned first because the text rows below read it, and
     * initGallery runs before initBanner so imageIndexAdapter exists before any banner page
     * callback uses it.
     */
    override  fun showRecoverGameInfo(recoverGameInfo: RecoverGameInfoBean) {
        this.gameInfo = recoverGameInfo
        initGallery(recoverGameInfo.game_image_info)
        initBanner(recoverGameInfo.game_image_info)
        //设置可否点击
        binding.tvRecoveryCommit.isEnabled = recoverGameInfo.isCanRecovery
        //中标题
        binding.tvCenterTitle.text = gameInfo.game_name
        //名字
        SpannableStringUtils.with(binding.tvGameName)
            .append(gameInfo.game_name)
            .setForegroundColor(ContextCompat.getColor(context,R.color.common_text_color))
            .setFontSize(18, true)
            .append(gameInfo.title_in_english)
            .setFontSize(14, true)
            .setForegroundColor(ContextCompat.getColor(context,R.color.common_text_color))
            .create()
        //平台
        SpannableStringUtils.with(binding.tvGamePlatform)
            .append("平台：　　")
            .setForegroundColor(ContextCompat.getColor(context,R.color.common_color_D2D2D2))
            .setFontSize(12, true)
            .append(gameInfo.platform)
            .setFontSize(12, true)
            .setForegroundColor(ContextCompat.getColor(context,R.color.common_color_7B7B7B))
            .create()
        //游戏类型
        SpannableStringUtils.with(binding.tvGameType)
            .append("游戏类型：")
            .setForegroundColor(ContextCompat.getColor(context,R.color.common_color_D2D2D2))
            .setFontSize(12, true)
            .append(presenter.formatTags(gameInfo.tags))
            .setFontSize(12, true)
            .setForegroundColor(ContextCompat.getColor(context,R.color.common_color_7B7B7B))
            .create()
        //发售时间
        SpannableStringUtils.with(binding.tvGamePusheTime)
            .append("发售时间：")
            .setForegroundColor(ContextCompat.getColor(context,R.color.common_color_D2D2D2))
            .setFontSize(12, true)
            .append(gameInfo.publish_time)
            .setFontSize(12, true)
            .setForegroundColor(ContextCompat.getColor(context,R.color.common_color_7B7B7B))
            .create()
        //发售商
        SpannableStringUtils.with(binding.tvGamePusher)
            .append("发售商：　")
            .setForegroundColor(ContextCompat.getColor(context,R.color.common_color_D2D2D2))
            .setFontSize(12, true)
            .append(gameInfo.publisher)
            .setFontSize(12, true)
            .setForegroundColor(ContextCompat.getColor(context,R.color.common_color_7B7B7B))
            .create()
        //语言
        SpannableStringUtils.with(binding.tvGamelanguage)
            .append("语言：　　")
            .setForegroundColor(ContextCompat.getColor(context,R.color.common_color_D2D2D2))
            .setFontSize(12, true)
            .append(gameInfo.language)
            .setFontSize(12, true)
            .setForegroundColor(ContextCompat.getColor(context,R.color.common_color_7B7B7B))
            .create()
        //回收价格
        SpannableStringUtils.with(binding.tvRecoveryPrice)
            .append("¥"+gameInfo.recover_price+" ")
            .setForegroundColor(ContextCompat.getColor(context,R.color.shell_main_theme))
            .setFontSize(18,true)
            .append("/预回收价")
            .setFontSize(14, true)
            .setForegroundColor(ContextCompat.getColor(context,R.color.common_text_color))
            .create()

        //回收须知，动态创建view
        for (index in 0 until  4){
            //创建
            val  view : View = LayoutInflater.from(this).inflate(R.layout.item_rule_layout,null)
           //1: rulesId ,rule
            view.findViewById<AppCompatTextView>(R.id.tvIndex).text = (index+1).toString()+":"
             // Each pass inflates one rule row and numbers it index+1 followed by a colon, giving
             // rows 1 to 4.
             val  rule : AppCompatTextView = view.findViewById(R.id.tvRule)
            // Rows 0 and 1 highlight one phrase in the theme colour between grey text. Rows 2 and
            // 3 are single grey spans.
            when(index){
                 0->{
                     SpannableStringUtils.with(rule)
                         .append("请确保 ")
                         .setForegroundColor(ContextCompat.getColor(context,R.color.common_color_7B7B7B))
                         .setFontSize(14,true)
                         .append("卡带无损")
                         .setFontSize(14,true)
                         .setForegroundColor(ContextCompat.getColor(context,R.color.shell_main_theme))
                         .append("，不影响使用，盒子无破损，纸封面无破损")
                         .setFontSize(14,true)
                         .setForegroundColor(ContextCompat.getColor(context,R.color.common_color_7B7B7B))
                         .create()
                 }
                 1->{
                     SpannableStringUtils.with(rule)
                         .append("请确保 ")
                         .setForegroundColor(ContextCompat.getColor(context,R.color.common_color_7B7B7B))
                         .setFontSize(14,true)
                         .append("光盘无划痕")
                         .setFontSize(14,true)
                         .setForegroundColor(ContextCompat.getColor(context,R.color.shell_main_theme))
                         .append("，不影响使用，盒子无破损，纸封面无破损")
                         .setFontSize(14,true)
                         .setForegroundColor(ContextCompat.getColor(context,R.color.common_color_7B7B7B))
                         .create()

                 }
                 2->{
                     SpannableStringUtils.with(rule)
                         .append("为避免物品受损，寄回时包装尽量采用较硬的小纸箱，并填充气泡或者报纸")
                         .setForegroundColor(ContextCompat.getColor(context,R.color.common_color_7B7B7B))
                         .setFontSize(14,true)
                         .create()
                 }
                 3->{
                     SpannableStringUtils.with(rule)
                         .append("平台签收游戏光盘或卡带后，当天就进行拆包检查。如没有问题则当天24点之前确认收货并打款；如有问题则会在订单信息进行备注，请注意查看订单信息")
                         .setForegroundColor(ContextCompat.getColor(context,R.color.common_color_7B7B7B))
                         .setFontSize(14,true)
                         .create()
                 }
            }
            // Rows are appended and never cleared, so a second call to showRecoverGameInfo would
            // add four more.
            binding.llcContainerLayout.addView(view)
        }
    }

    /**
     * 点击收藏按钮之后的回调
     */
    override fun setCollected(isCollected: Boolean) {
        //展示收藏
        moreDialog.showCollectIcon(isCollected)
        moreDialog.dismiss()
        // Records the new state in gameInfo, so the next More dialog opens with the matching icon
        // through setCollect.
        gameInfo.setCollect(if(isCollected) 1 else 0)
        ToastUtils.s(this, if (isCollected) "收藏成功" else "取消收藏")
    }

    /**
     * offset is the collapsed fraction, from 0 to 1. For example, with a 600px range, a
     * verticalOffset of -300 gives 0.5, which keeps the title hidden, while -540 gives 0.9 and
     * sets the title alpha to 0.9.
     */
    override fun onOffsetChanged(appBarLayout:AppBarLayout?, verticalOffset:Int) {
        val absOffset = abs(verticalOffset * 1.0f)
        // If totalScrollRange were 0, this would be 0/0 as a float, which is NaN. NaN fails both
        // the == 1.0f and > 0.8f tests, so the title stays hidden.
        val offset = absOffset / appBarLayout!!.totalScrollRange
        // Only an exactly full collapse switches to the black back arrow. Any smaller offset uses
        // the white arrow, and ivMore gets the same image in both branches.
        val isFullScroll = offset == 1.0f

        if (isFullScroll){
            StatusBarUtils.setLightStatusBar(this, false)
            binding.ivBack.setImageResource(R.mipmap.ic_common_title_black_back_arrow)
            binding.ivMore.setImageResource(R.mipmap.nav_more_hor)
        }else{
            StatusBarUtils.setLightStatusBar(this, true)
            binding.ivBack.setImageResource(R.mipmap.ic_common_title_white_back_arrow)
            binding.ivMore.setImageResource(R.mipmap.nav_more_hor)
        }

        // 标题区域随分割线移动渐变展示
        binding.tvCenterTitle.alpha = if (offset > 0.8f) offset else 0.0f

        // 标题区域随分割线移动渐变白色背景
        binding.toolbar.setBackgroundColor(blendColor(ContextCompat.getColor(this,R.color.common_background_color),offset))
    }

    override fun showGameDetail(bean: GameDetailEntity) {

    }
}
