/*
 * Collects feedback text and up to four images, compresses the images with Luban and hands the
 * text and compressed files to the presenter. The grid's list holds the picked media plus, while
 * there is room for more, a trailing null entry that the adapter reports through onMediaSelected
 * to open the camera/album dialog. Each dialog choice launches the picture selector with its own
 * request code, and onActivityResult merges the returned media into the list. Tapping commit
 * compresses each image asynchronously and submits once the number of compressed files equals the
 * number of images.
 */
package com.dalvano.nest_tree.mine.act

import android.Manifest
import android.content.Intent
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.arjinmc.recyclerviewdecoration.RecyclerViewGridItemDecoration
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.utils.camera.PictureSelectorUtils
import com.dalvano.nest_tree.lib_aop.annotation.CheckPermission
import com.dalvano.nest_tree.lib_base.utils.AssignmentViewUtils
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadManager
import com.dalvano.nest_tree.lib_dialog.ChooseCameraDialog
import com.dalvano.nest_tree.mine.R
import com.dalvano.nest_tree.mine.ad.FeedBackGridAdapter
import com.dalvano.nest_tree.mine.databinding.ActFeedBackBinding
import com.dalvano.nest_tree.mine.p.FeedbackPrsenter
import com.blankj.utilcode.util.PathUtils
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

@Route(path = "/mine//feedback")
class FeedBackActivity : AppActivity<ActFeedBackBinding, FeedbackPrsenter>(), ChooseCameraDialog.OnCameraDialogClickListener, FeedBackGridAdapter.CallbackLocalMedia {

	private lateinit var feedbackgridadapter: FeedBackGridAdapter
	private var cameraDialog: ChooseCameraDialog? = null
	private val threadPool: ThreadManager.ThreadPool
	/**
	 * Picked media shown by the grid; a null entry stands for the add tile and is kept as the last
	 * element.
	 */
	private var mediaList: MutableList<LocalMedia?> = ArrayList()
	/**
	 * Filled by the compression callbacks and passed to the presenter, so it must hold one file
	 * per image before submitting.
	 */
	private var compressedFiles: MutableList<File?> = ArrayList()

	init {
		threadPool = ThreadManager.getThreadPool()
	}

	override fun getLayoutId(): Int {
		return R.layout.act_feed_back
	}

	public override fun createPresenter(): FeedbackPrsenter {
		return FeedbackPrsenter()
	}

	override fun isTitleBarVisible(): Boolean {
		// Inverts the base class default rather than returning a fixed value.
		return !super.isTitleBarVisible()
	}

	override fun initView() {
		setTitle("意见反馈")
		feedbackgridadapter = FeedBackGridAdapter()
		mViewBinding!!.ivRecy.layoutManager = GridLayoutManager(this, 4)
		mViewBinding!!.ivRecy.adapter = feedbackgridadapter
		// Spacing is 10 dp converted to pixels, e.g. 30 px on a screen with density 3.
		mViewBinding!!.ivRecy.addItemDecoration(RecyclerViewGridItemDecoration.Builder(this)
				.horizontalSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ResLoaderUtils.getInteger(R.integer.number_10).toFloat(), resources.displayMetrics).toInt())
				.verticalSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ResLoaderUtils.getInteger(R.integer.number_10).toFloat(), resources.displayMetrics).toInt())
				.color(ResLoaderUtils.getInteger(R.color.transparent))
				.borderVisible(true)
				.create())
		// The dialog is built once and reused on every tap of the add tile.
		if (cameraDialog == null) {
			cameraDialog = ChooseCameraDialog()
			cameraDialog!!.setOnCameraDialogListener(this)
		}
		// The grid starts with only the add entry, so an empty form shows a single add tile.
		mediaList.add(null)
		feedbackgridadapter.setNewInstance(mediaList)
		feedbackgridadapter.setCallbackLocalMedia(this)
		setClickable(mViewBinding!!.tvCommit)
	}

	public override fun initData() {}
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (resultCode== RESULT_OK){
			val result = PictureSelector.obtainMultipleResult(data)
			if (requestCode == AppGlobal.SlipcaseGlobal.RequestCodeConfig().requestCodeFirst) {
				if (result == null || result.size == 0) {
					return
				}
				// Removes the null add entry before appending results, so that the new images land
				// before it and it can be re-added last.
				var i = 0
				val size = mediaList.size
				while (i < size) {
					if (mediaList[i] == null) {
						mediaList.remove(mediaList[i])
					}
					i++
				}
				mediaList.addAll(result)
				// Re-adds the add entry only while another image fits: 2 images plus 1 new gives
				// 3, so null is appended; 3 plus 1 gives 4, so no add tile.
				if (mediaList.size <= 3) {
					mediaList.add(null)
				}
				feedbackgridadapter.notifyDataSetChanged()
			} else if (requestCode == AppGlobal.SlipcaseGlobal.RequestCodeConfig().requestCodeSecond) {
				if (result == null || result.size == 0) {
					return
				}
				var i = 0
				val size = mediaList.size
				while (i < size) {
					if (mediaList[i] == null) {
						mediaList.remove(mediaList[i])
					}
					i++
				}
				// Caps the total at four: with 3 images and 4 returned, only 1 is taken; with 4
				// already present, nothing is taken.
				mediaList.addAll(result.take((4 - mediaList.size).coerceAtLeast(0)))
				if (mediaList.size <= 3) {
					mediaList.add(null)
				}
				feedbackgridadapter.notifyDataSetChanged()
			}
		}
	}

	override fun onMediaSelected(file: LocalMedia?) {
		// Only the add entry opens the dialog; taps on real images do nothing here.
		if (file == null) {
			cameraDialog!!.show(supportFragmentManager)
		}
	}

	@CheckPermission(permissions = [Manifest.permission.CAMERA])
	override fun onCallBackListener(view: View?) {
		// Open the camera or the album depending on the tapped dialog entry
		when (view!!.id) {
			R.id.tv_dialog_camera -> {
				PictureSelectorUtils.selectImageFromFragment(this, null, AppGlobal.SlipcaseGlobal.RequestCodeConfig().requestCodeFirst, 1, null, true)
			}
			R.id.tv_dialog_ablum -> {
				PictureSelectorUtils.selectImageFromFragment(this, null, AppGlobal.SlipcaseGlobal.RequestCodeConfig().requestCodeSecond, 4, null, false)
			}
		}
	}

	override fun onClick(view: View?) {
		super.onClick(view)
		if (view == mViewBinding!!.tvCommit) {
			// The add tile stays in the list the grid shows; only real images are counted, here
			// and in onSuccess.
			// Each submission starts with a fresh set of compressed files
			compressedFiles.clear()
			// Text-only feedback is submitted right away with the empty compressed list, since no
			// compression callback will fire.
			if (mediaList.filterNotNull().isEmpty()) {
				if (TextUtils.isEmpty(mViewBinding!!.etLayout.text.toString().trim())) ToastUtils.show("请输入反馈信息")
				else presenter.submitFeedback(mViewBinding!!.etLayout.text.toString().trim(), compressedFiles)
			}
			for (file in mediaList) {
				if (file != null) {
					// Luban leaves files under 100 KB uncompressed, and the filter skips empty
					// paths and GIFs; each image gets its own target directory from
					// createImagePath.
					Luban.with(this).load(file.realPath)
							.ignoreBy(100)
							.setTargetDir(createImagePath(AssignmentViewUtils.getRandomNumber(0, 10).toString()))
							.filter { path ->
								!TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif")
							}
							.setCompressListener(object : OnCompressListener {
								override fun onStart() {}

								override fun onSuccess(file: File?) {
									compressedFiles.add(file)
									// Submits once, after the last callback: with 3 images, the
									// first two successes only collect files and the third
									// triggers submitFeedback.
									if (compressedFiles.size == mediaList.filterNotNull().size) {
										if (TextUtils.isEmpty(mViewBinding!!.etLayout.text.toString().trim())) {
											ToastUtils.show("请输入反馈信息")
											return
										}
										presenter.submitFeedback(mViewBinding!!.etLayout.text.toString().trim(), compressedFiles)
									}
								}

								// After a failure the count never reaches the image total, so
								// nothing is submitted for this tap.
								override fun onError(e: Throwable) {
									ToastUtils.show("图片处理失败，请重试")
								}
							}).launch()
				}
			}
		}
	}

	/**
	 * 创建图片保存路径
	 */
	private fun createImagePath(name: String): String {
		val picture_save_relative_path = "shell_info_picture"
		val file = File(PathUtils.getExternalAppPicturesPath(),
				picture_save_relative_path + name + System.currentTimeMillis() + ".jpg")
		// mkdirs creates the whole path as a directory, which Luban then uses as its output
		// folder; the same path is returned whether or not it was newly created.
		return if (file.mkdirs()) {
			file.path
		} else file.path
	}

	override fun getTransitionAnimId(): Int {
		return 0
	}

}
