/*
 * Offers two ways to pick up to MAX_IMAGES pictures, and each launches the picture selector with
 * its own request code. onActivityResult turns the returned code into a display flag and puts the
 * real paths under the key for that mode in BundleAction's default bundle. It then navigates to
 * the AddNoteActivity route with that bundle.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.act

import android.content.Intent
import android.view.View
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.utils.camera.PictureSelectorUtils
import com.dalvano.nest_tree.lib_base.action.BundleAction
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.module_slipcase_add_note.R
import com.dalvano.nest_tree.module_slipcase_add_note.databinding.ActCameraBinding
import com.luck.picture.lib.PictureSelector

/**
 * 添加笔记前选图：拍照识字（图片交给 OCR）或图片摘录（图片直接展示），选好后打开添加笔记页
 */
class CameraActivity : AppActivity<ActCameraBinding, AppPresenter<*>>() {

    override fun getLayoutId(): Int = R.layout.act_camera

    override fun createPresenter(): AppPresenter<*>? = null

    override fun getTransitionAnimId(): Int = 0

    /**
     * Shows the title bar exactly when the base class would hide it.
     */
    override fun isTitleBarVisible(): Boolean = !super.isTitleBarVisible()

    override fun initView() {
        setTitle("添加笔记")
        setClickable(binding!!.tvOcrText, binding!!.tvPictureExcerpt)
    }

    override fun initData() {
    }

    override fun onClick(view: View?) {
        // OCR pictures come back with requestCodeFirst, excerpt pictures with requestCodeSecond.
        if (view == binding!!.tvOcrText) {
            PictureSelectorUtils.selectImageFromFragment(this, null, AppGlobal.SlipcaseGlobal.RequestCodeConfig().requestCodeFirst, MAX_IMAGES, null, false)
        }
        if (view == binding!!.tvPictureExcerpt) {
            PictureSelectorUtils.selectImageFromFragment(this, null, AppGlobal.SlipcaseGlobal.RequestCodeConfig().requestCodeSecond, MAX_IMAGES, null, false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and any other result that isn't OK are ignored.
        if (resultCode != RESULT_OK) {
            return
        }
        val result = PictureSelector.obtainMultipleResult(data)
        // A null or empty selection navigates nowhere.
        if (result.isNullOrEmpty()) {
            return
        }
        // Takes the realPath of each picked item, in the order the selector returned them.
        val paths = ArrayList(result.map { it.realPath })
        // Any code other than requestCodeSecond, requestCodeFirst included, counts as the OCR
        // flow. False sends the paths to the upload-list key, and true sends them to the crop key.
        val isDisplayShow = requestCode == AppGlobal.SlipcaseGlobal.RequestCodeConfig().requestCodeSecond
        // AddNoteActivity reads these keys from the shared default bundle.
        val bundle = BundleAction.defaultBundle!!
        bundle.putBoolean("SLIPCASE_ADD_NOTE_IS_DISPLAY_SHOW", isDisplayShow)
        bundle.putStringArrayList(
            if (isDisplayShow) "slipcase_add_note_to_ucrop_bitmap" else "slipcase_add_note_upload_image_list",
            paths
        )
        NAV.navigateWithBundle(this, "/add_note/AddNoteActivity", bundle)
    }

    companion object {
        /**
         * The cap for each pick, passed to the selector in both modes.
         */
        private const val MAX_IMAGES = 9
    }
}
