/*
 * A screen for entering a book by hand. Tapping the cover opens a camera/album dialog. The
 * dialog's callback launches the picture selector with one of two request codes. onActivityResult
 * stores the chosen image path in coverPath and shows it in the cover view. Tapping the
 * publish-time field opens a date dialog that writes a formatted date into that field. The right
 * title action first requires coverPath, then reads the name, author, press and date fields in
 * order, and passes them with the cover file to the presenter.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.act

import android.content.Intent
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat

import analytics.auto.track.view.click.ClickReporter
import analytics.auto.track.view.click.RightClickTracker

import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.app.AppGlobal.SlipcaseGlobal
import com.dalvano.nest_tree.common.app.AppGlobal.SlipcaseGlobal.RequestCodeConfig
import com.dalvano.nest_tree.common.utils.camera.PictureSelectorUtils
import com.dalvano.nest_tree.lib_aop.annotation.CheckPermission
import com.dalvano.nest_tree.lib_aop.annotation.SingleClick
import com.dalvano.nest_tree.lib_base.dialog.BaseDialog
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.AssignmentViewUtils
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_base.utils.StringUtils
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadManager
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.lib_dialog.ChooseCameraDialog
import com.dalvano.nest_tree.lib_dialog.DateDialog
import com.dalvano.nest_tree.module_slipcase_add_note.R
import com.dalvano.nest_tree.module_slipcase_add_note.databinding.ActCreateManuallyBookBinding
import com.dalvano.nest_tree.module_slipcase_add_note.impl.CreateManuallyBookImpl
import com.dalvano.nest_tree.module_slipcase_add_note.presenter.CreateManuallyBookPresenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.PictureSelectorExternalUtils
import com.luck.picture.lib.entity.LocalMedia

import java.io.File
import java.util.Calendar

/**
 * Implementing OnCameraDialogClickListener lets the camera dialog call back into
 * onCallBackListener. Implementing CreateManuallyBookImpl ties this activity to its presenter.
 */
class CreateManuallyBookActivity : AppActivity<ActCreateManuallyBookBinding,CreateManuallyBookPresenter>(),
    ChooseCameraDialog.OnCameraDialogClickListener,
    CreateManuallyBookImpl {
    /**
     * Created once in initView and reused on every cover tap. onClick dereferences it with !!, so
     * initView must run before any click arrives.
     */
    private var cameraDialog: ChooseCameraDialog? = null

    /**
     * Holds the realPath of the last selected image. It stays null until a selection returns
     * RESULT_OK, and onRightClick refuses to submit while it is empty.
     */
    private var coverPath:String?=null
    /**
     * Assigned only when a selected item reports isCompressed. A later uncompressed pick leaves
     * the earlier value in place.
     */
    private var compressedPath:String?=null
    private var coverFile:File?=null
    private var threadPool: ThreadManager.ThreadPool = ThreadManager.getThreadPool()

    override fun createPresenter(): CreateManuallyBookPresenter {
       return CreateManuallyBookPresenter()
    }

    override fun getTransitionAnimId(): Int {
        return 0
    }

    override fun initData() {

    }

    override fun getLayoutId(): Int {
       return R.layout.act_create_manually_book
    }

    /**
     * Returns the opposite of whatever the base class reports, so this screen inverts the default
     * title bar visibility.
     */
    override fun isTitleBarVisible(): Boolean {
        return !super.isTitleBarVisible()
    }

    /**
     * Inverts the base class default in the same way as isTitleBarVisible.
     */
    override fun isFitsSystemEnabled(): Boolean {
        return !super.isFitsSystemEnabled()
    }

    override fun initView() {
        setTitle("创建书籍")
        setRightTitle("完成")
        setLeftIcon(getDrawable(R.mipmap.ic_common_close))
        titleBar.setRightTitleColor(ContextCompat.getColor(this, R.color.common_text_hint_color))
        mViewBinding!!.refreshLayout.setEnableLoadMore(false)
        if (cameraDialog == null){
            cameraDialog = ChooseCameraDialog()
            cameraDialog!!.setOnCameraDialogListener(this)
        }
        // Routes taps on both the cover image and the publish-time text to onClick, which tells
        // them apart by view identity.
        setOnClickListener(mViewBinding!!.ivBookConver, mViewBinding!!.tvPubTime)
    }

    override fun exitApp() {
        ActivityManager.finishAllActivities()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result is ignored. Any cover shown earlier and its coverPath are
        // kept.
        if (resultCode== RESULT_OK){
            val selectList: MutableList<LocalMedia>? = PictureSelector.obtainMultipleResult(data)
            when (requestCode) {
                // Matches the code used for the camera button in onCallBackListener.
                RequestCodeConfig().getRequestCodeFirst() -> {
                    if (null !=selectList&&selectList.size!=0) {
                        for (media in selectList) {
                            val fileNameInfo = "文件名: " + media.fileName
                            val compressedInfo = "是否压缩:" + media.isCompressed
                            val compressPathInfo = "压缩:" + media.compressPath
                            val pathInfo = "原图:" + media.path
                            val realPathInfo = "绝对路径:" + media.realPath
                            val cutInfo = "是否裁剪:" + media.isCut
                            val cutPathInfo = "裁剪:" + media.cutPath
                            val originalInfo = "是否开启原图:" + media.isOriginal
                            val originalPathInfo = "原图路径:" + media.originalPath
                            val androidQPathInfo = "Android Q 特有Path:" + media.androidQToPath
                            val dimensionInfo = "宽高: " + media.width + "x" + media.height
                            val fileSizeInfo = "Size: " + media.size
                            val mediaInfo = "onResult: $media"
                            val exifInfo = "onResult: " + PictureSelectorExternalUtils.getExifInterface(getContext(), media.compressPath)
                        }
                        // Each iteration overwrites coverPath, so when several items come back the
                        // last one is the cover.
                        for (i in 0 until selectList.size) {
                            coverPath = selectList[i].realPath
                            if (selectList[i].isCompressed) {
                                compressedPath = selectList[i].compressPath
                            }
                        }
                        val options = RequestOptions().override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)
                        // Rounds the corners by 4dp converted to pixels for the current display.
                        // For example, at density 3.0 the radius is 12px.
                        GlideApp.with(getContext()).applyDefaultRequestOptions(RequestOptions().centerCrop()
                            .fitCenter())
                            .load(coverPath)
                            .transform(RoundedCorners(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()))
                            .into(mViewBinding!!.ivBookConver)
                    }

                }
                // Matches the code used for the album button. It loads the same path but keeps the
                // original size instead of applying centerCrop/fitCenter.
                RequestCodeConfig().getRequestCodeSecond() -> {
                    if (null !=selectList&&selectList.size!=0){
                        for (i in 0 until selectList.size) {
                            coverPath = selectList[i].realPath
                            if (selectList[i].isCompressed) {
                                compressedPath = selectList[i].compressPath
                            }
                        }
                        GlideApp.with(getContext()).applyDefaultRequestOptions(RequestOptions().override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL))
                            .load(coverPath)
                            .transform(RoundedCorners(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()))
                            .into(mViewBinding!!.ivBookConver)
                    }
                }
                else -> {}
            }


        }

    }


    /**
     * The CAMERA permission annotation sits on the whole callback, so the album choice goes
     * through it too.
     */
    @CheckPermission(permissions = ["android.permission.CAMERA"])
    override fun onCallBackListener(view: View?) {
        // A null view throws here, since the id is read through !!.
        val id = view!!.id
        // The request code passed here decides which branch of onActivityResult handles the
        // returned media.
        if (id == R.id.tv_dialog_camera){
            PictureSelectorUtils.selectImageFromFragment(this,null,RequestCodeConfig().getRequestCodeFirst(),1,null,true)
        }else if (id == R.id.tv_dialog_ablum){
            PictureSelectorUtils.selectImageFromFragment(this,null,RequestCodeConfig().getRequestCodeSecond(),1,null,false)
        }
    }

    @SingleClick
    override fun onClick(view: View?) {
        // The click is reported before dispatch. The two checks are independent ifs, and each view
        // matches at most one of them.
        ClickReporter.reportClick(this, view)
        if (view == mViewBinding!!.ivBookConver){
            cameraDialog!!.show(supportFragmentManager)
        }
        if (mViewBinding!!.tvPubTime == view){
           showDateDialog()
        }

    }


    /**
     * 时间选择
     */
    fun showDateDialog(){
            // Builds the date dialog each time it is shown. The confirm and cancel labels come
            // from string resources.
            DateDialog.Builder(this)
                .setTitle(getString(R.string.date_title))
                // 确定按钮文本
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                // 设置监听器
                .setListener(object : DateDialog.OnListener {

                    override fun onSelected(dialog: BaseDialog?, year: Int, month: Int, day: Int) {
                        // Starts from the current moment and replaces only year, month and day.
                        // The time of day is dropped by the output pattern.
                        val calendar = Calendar.getInstance()
                        calendar[Calendar.YEAR]=year
                        // The dialog's month is treated as 1-based while Calendar months are
                        // 0-based. For example, 3 becomes index 2, which is March.
                        calendar[Calendar.MONTH]=month - 1
                        calendar[Calendar.DAY_OF_MONTH]=day
                        // Writes a zero-padded year-month-day string. onRightClick later reads
                        // this exact text as the publication time.
                        mViewBinding!!.tvPubTime.text= DataTimeUtils.formatMillis(calendar.timeInMillis, "yyyy-MM-dd")
                    }

                    // Cancelling leaves any previously chosen date in the field.
                    override fun onCancel(dialog: BaseDialog?) {
                    }
                })
                .show()
    }

    @SingleClick
    override fun onRightClick(view: View?) {
        RightClickTracker.trackClick(this, view)
        // The cover is checked before any text field, so a missing cover is reported first even
        // when fields are empty too.
        if (StringUtils.isEmpty(coverPath)){
            ToastUtils.show("请选择书本封面")
            return
        }

        // getCheckedText yields null for a rejected field, and the elvis return stops submission
        // there. Fields are checked in the order name, author, press, date, so only the first
        // failing one is reported.
        val etBookName: String = AssignmentViewUtils.getCheckedText(mViewBinding!!.etBookName, "请输入书名", true) ?: return
        val etAuthorName: String = AssignmentViewUtils.getCheckedText(mViewBinding!!.etAuthorName, "请输入作者", true) ?: return
        val etPressName: String = AssignmentViewUtils.getCheckedText(mViewBinding!!.etPressName, "请输入出版社", true) ?: return
        val tvPubTime: String = AssignmentViewUtils.getCheckedText(mViewBinding!!.tvPubTime, "请输入出版时间", true) ?: return
        // The file sent is built from coverPath, the selection's realPath, and not from
        // compressedPath. The access token is read from SlipcaseGlobal at submit time.
        presenter!!.createManuallyBook(SlipcaseGlobal().getUserAccessToken(),etBookName,etAuthorName,
            etPressName,tvPubTime,File(coverPath)
            )
    }
}
