/*
 * Runs a QR code scanner screen and sends each decoded text either to the sell-book route or to
 * SearchListActivity, depending on searchMode. initData sets searchMode from the router-injected
 * goScan or from BundleAction.defaultBundle. The scan view's camera is started in onStart and
 * onResume, stopped in onStop and released in onDestroy. The right title button opens an image
 * picker, and onActivityResult hands each picked path to the same scan view. Both camera scans and
 * picked images therefore end in onScanQRCodeSuccess.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.act

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import androidx.core.content.ContextCompat
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.utils.camera.PictureSelectorUtils
import com.dalvano.nest_tree.lib_aop.annotation.SingleClick
import com.dalvano.nest_tree.lib_base.action.BundleAction
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.DarkModeUtils
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadManager
import com.dalvano.nest_tree.module_slipcase_add_note.R
import com.dalvano.nest_tree.module_slipcase_add_note.databinding.ActScanningBinding
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

@Route(path = "/add_note/ScanningActivity")
class ScanningActivity : AppActivity<ActScanningBinding,AppPresenter<*>>(), QRCodeView.Delegate
{
    // ARouter injects this from the "slipcase_home_go_scan" extra, and @JvmField exposes it as a
    // plain field it can assign; any non-zero value forces searchMode to 1.
    @Autowired(name = "slipcase_home_go_scan")
    @JvmField
    var goScan : Int = 0
    private var threadPool = ThreadManager.getThreadPool();
    // When 0, a scan result goes to SearchListActivity; any other value sends it to the
    // "/home/SellBookActivity" route.
    private var searchMode = 0
    // A 200 ms vibration gives feedback for both a failed and a successful scan.
    private fun vibrate2(){
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(200)
    }


    override fun getTransitionAnimId(): Int = R.anim.ios_out_window

    override fun isTitleBarVisible(): Boolean = !super.isTitleBarVisible()

    override fun getLayoutId(): Int= R.layout.act_scanning

    // For example, goScan 3 gives searchMode 1, while goScan 0 with no "slipcase_home_search" key
    // gives 0; defaultBundle must be non-null here or the !! throws.
    override fun initData() {
        if (goScan != 0){
            searchMode = 1
        }else{
            searchMode = BundleAction.defaultBundle!!.getInt("slipcase_home_search",0)
        }
    }

    override fun isStatusBarDarkFont(): Boolean = !super.isStatusBarDarkFont()



    // A null result toasts, vibrates and stays on the scanner. A result vibrates and calls
    // finishAllActivities.
    override fun onScanQRCodeSuccess(result: String?) {
        if (result != null){
            // In sell-book mode the scanned text travels under "slipcase_home_search_name" in a
            // new bundle, with the in/out window animations.
            if (searchMode!=0){
                val bundle = Bundle()
                bundle.putString("slipcase_home_search_name",result)
                NAV.instance.navigateFromActivityWithBundle(this@ScanningActivity, "/home/SellBookActivity", R.anim.ios_in_window,R.anim.ios_out_window,bundle)
            }else{
                val intent = Intent()
                intent.setClass(this@ScanningActivity,SearchListActivity::class.java)
                // SearchListActivity reads "slipcase_add_note_search_content" back from
                // BundleAction.defaultBundle in its initView, so the key is written into that
                // bundle as well as passed as extras.
                val bundle = BundleAction.defaultBundle!!
                bundle.putString("slipcase_add_note_search_content",result)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }else{
            ToastUtils.show("识别失败")
            vibrate2()
            return
        }

        // Reached on success only.
        vibrate2()
        ActivityManager.finishAllActivities()
    }

    override fun onScanQRCodeOpenCameraError() {

    }

    override fun createPresenter(): AppPresenter<*>? = null

    /**
     * 初始化控件
     */
    override fun initView() {
        titleBar.run {
            // 如果当前不是夜间模式，修改标题栏颜色
            if (!DarkModeUtils.isDarkMode(this@ScanningActivity)) {
                setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.common_text_color))
                setTitleColor(ContextCompat.getColor(getActivity(),R.color.white))
                setRightTitleColor(ContextCompat.getColor(getActivity(),R.color.white))
            }
            setLineVisible(false)
        }
        leftIcon = resources.getDrawable(R.mipmap.ic_common_title_white_close, null)

        setTitle("扫描二维码")
        rightTitle = "相册"
        // With isOnlyDecodeScanBoxArea false, codes anywhere in the preview frame are decoded, not
        // only inside the drawn box.
        binding!!.scanView.scanBoxView.run {
            isOnlyDecodeScanBoxArea = false
        }
        // Registers this activity for the scan view's callbacks, which fire for both live camera
        // frames and decodeQRCode calls on picked images.
        binding!!.scanView.setDelegate(this)

    }

    override fun getStatusBarColor(): Int = R.color.common_text_color

    // Only RESULT_OK is handled; a cancelled pick or an empty selection returns without decoding,
    // and the camera scanning restarted in onStart/onResume carries on.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK){
            val result: MutableList<LocalMedia>? = PictureSelector.obtainMultipleResult(data)
            if (requestCode == AppGlobal.SlipcaseGlobal.RequestCodeConfig().requestCodeFirst){
                if (result == null || result.size==0){
                    return
                }

                // Each picked path is decoded separately and reports through onScanQRCodeSuccess,
                // so several images would each trigger their own callback.
                for (localMedia in result) {
                    binding!!.scanView.decodeQRCode(localMedia.realPath)
                }
            }else if (requestCode == AppGlobal.SlipcaseGlobal.RequestCodeConfig().requestCodeSecond){
                if (result == null || result.size==0){
                    return
                }
                for (localMedia in result){
                    binding!!.scanView.decodeQRCode(localMedia.realPath)
                }
            }
        }
    }

    // The scanner is released before the base class tears down the rest of the activity.
    override fun onDestroy() {
        binding!!.scanView.onDestroy()
        super.onDestroy()
    }
    override fun onResume() {
        super.onResume()
        // Together with onStart, this restarts preview and spotting whenever the screen becomes
        // visible again, for example after returning from the image picker.
        if (binding!!.scanView != null) {
            binding!!.scanView.startCamera()
            binding!!.scanView.startSpotAndShowRect()
        }
    }

    override fun onStart() {
        super.onStart()
        binding!!.scanView.startCamera();
        binding!!.scanView.startSpotAndShowRect();
    }

    // Stopping before super.onStop frees the camera whenever the activity is hidden, for example
    // while the picker is shown.
    override fun onStop() {
        binding!!.scanView.stopCamera()
        super.onStop()
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
    }

    @SingleClick
    override fun onRightClick(view: View?) {
        super.onRightClick(view)
        // Asks for at most 1 image under requestCodeSecond, matching the branch in
        // onActivityResult.
        PictureSelectorUtils.selectImageFromFragment(this, null, AppGlobal.SlipcaseGlobal.RequestCodeConfig().requestCodeSecond,1, null, false);
    }
}
