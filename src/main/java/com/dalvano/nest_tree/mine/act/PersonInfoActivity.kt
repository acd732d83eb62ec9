/*
 * Shows and edits the logged-in user's profile: avatar, name and sex, plus links to address
 * management and account binding. initData fills the views from the stored login bean, and clicks
 * either open the camera/album dialog or navigate to other screens. A picked image comes back in
 * onActivityResult, is shown at once as a circular avatar, and is then compressed off the main
 * thread before being sent through the presenter's updateProfile. Name and sex changes arrive as
 * EventBus messages and are pushed the same way, each call filling only the field it changes.
 */
package com.dalvano.nest_tree.mine.act

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.view.View

import analytics.track.auto.click.view.ClickReporter

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.utils.camera.PictureSelectorUtils
import com.dalvano.nest_tree.common.utils.sp.KVUtils
import com.dalvano.nest_tree.common_entiy.shell.mine.AccountBindEntity
import com.dalvano.nest_tree.common_entiy.shell.payment.AuthResult
import com.dalvano.nest_tree.lib_aop.annotation.CheckPermission
import com.dalvano.nest_tree.lib_base.action.BundleAction
import com.dalvano.nest_tree.lib_base.entiy.EventMessage
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadManager
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.lib_dialog.ChooseCameraDialog
import com.dalvano.nest_tree.lib_dialog.ChooseCameraDialog.OnCameraDialogClickListener
import com.dalvano.nest_tree.mine.R
import com.dalvano.nest_tree.mine.databinding.ActPersonInfoBinding
import com.dalvano.nest_tree.mine.impl.AuthoImpl
import com.dalvano.nest_tree.mine.p.MinePresenter
import com.blankj.utilcode.util.PathUtils
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

import java.io.File

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

@Route(path = "/mine//info")
class PersonInfoActivity : AppActivity<ActPersonInfoBinding, MinePresenter>(), OnCameraDialogClickListener,
    AuthoImpl {


    /**
     * Created in initView; onClick relies on it being set, since a lateinit read before assignment
     * throws.
     */
    lateinit var bottomDialog: ChooseCameraDialog
    /**
     * Path of the image last chosen in onActivityResult; it is set on the main thread and then
     * read by compresePicture on a pool thread.
     */
    var picPath: String? = ""
    private val threadPool: ThreadManager.ThreadPool = ThreadManager.getThreadPool()

    /**
     * Builds a unique target under the app's external pictures folder by appending the current
     * milliseconds, giving shell_info_picture<millis>.jpg. Both branches return the same path, so
     * mkdirs is called only for its effect on the file system.
     */
    private fun createPictureFilePath(): String {
        val file = File(PathUtils.getExternalAppPicturesPath(), "shell_info_picture" + System.currentTimeMillis() + ".jpg")
        return if (file.mkdirs()) file.path else file.path
    }

    /**
     * Runs on the thread pool because Glide's submit().get() blocks until the image at picPath is
     * available as a local File; that File is then handed to Luban.
     */
    private fun compresePicture() {
        threadPool.execute(Runnable {
            val file = GlideApp
                .with(this@PersonInfoActivity)
                .downloadOnly()
                .load(
                    picPath
                ).submit().get() as File
            // ignoreBy(100) sets Luban's size threshold below which a file is passed through
            // uncompressed, and NotGifPredicate keeps GIFs and empty paths from being compressed;
            // output goes under createPictureFilePath().
            Luban.with(this@PersonInfoActivity)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(createPictureFilePath())
                .filter(NotGifPredicate)
                .setCompressListener(
                    object :
                        OnCompressListener {
                        override fun onStart() {
                        }

                        // Sends the compressed image with an empty name and sex 0. The name
                        // and sex updates use the same pattern for fields they do not set.
                        override fun onSuccess(file: File?) {
                            updateUserInfo("", 0, file)
                        }

                        // A failed compression is dropped without any callback, so no profile
                        // update is sent for that image.
                        override fun onError(e: Throwable) {
                        }

                    }
                ).launch()
        })
    }

    /**
     * Message what value that authHandler treats as an authorization result.
     */
    private val authWhat = 2
    @SuppressLint("HandlerLeak")
    private val authHandler: Handler = object : Handler() {
        // For authWhat, builds an AuthResult from the map in msg.obj and reads its status into a
        // local; any other what is ignored.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                authWhat -> {
                    val map = msg.obj as Map<String?, String?>
                    val authResult = AuthResult(map, true)
                    val resultStatus = authResult.resultStatus
                }
                else -> {
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.act_person_info
    }

    override fun createPresenter(): MinePresenter {
        return MinePresenter()
    }

    /**
     * Every caller passes the same three arguments: an empty name and sex 0 when only the file
     * changes, and a null file for name or sex edits.
     */
    fun updateUserInfo(name: String, sex: Int, file: File?) {
        presenter.updateProfile(name, sex, file)
    }


    override fun showAuthorizeInfo(authorizeInfo: Any) {
    }

    override fun showAccountBinds(list: List<AccountBindEntity>) {
    }


    /**
     * Does nothing when no login bean is stored. A gender of 1 shows 男 (male); any other value,
     * including 0, shows 女 (female).
     */
    override fun initData() {
        val kvUtils = KVUtils.getInstance()
        val user = kvUtils.getLoginBean()
        user?.let {
            GlideApp.with(activity)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .centerCrop()
                        .fitCenter()
                )
                .load(user.headimgurl)
                .circleCrop()
                .into(binding.ivAvatar)
            binding.cmEditorSex.setRightText(
                if (user.gender == 1) {
                    "男"
                } else {
                    "女"
                }
            )
            binding.cmEditorName.setRightText(user.username)
        }
    }

    /**
     * Registers the five views with setClickable so that their taps reach onClick.
     */
    override fun initView() {
        titleBar.setTitle(ResLoaderUtils.getString(R.string.title_info))
        bottomDialog = ChooseCameraDialog()
        bottomDialog.setOnCameraDialogListener(this)
        setClickable(
            binding.ivAvatar,
            binding.cmEditorName,
            binding.cmEditorSex,
            binding.cmAddress,
            binding.cmBindAliplay
        )
    }

    /**
     * Returns the opposite of the base class's setting; isEventBusEnabled does the same, and
     * onEventBus only receives messages if that result is true.
     */
    override fun isTitleBarVisible(): Boolean {
        return !super.isTitleBarVisible()
    }

    override fun isEventBusEnabled(): Boolean {
        return !super.isEventBusEnabled()
    }

    override fun getTransitionAnimId(): Int {
        return 0
    }

    /**
     * Name and sex open the same /mine//editor route. Only the int written to the shared default
     * bundle under shell_mine_editor_type tells them apart (0 for name, 1 for sex), so it must be
     * put before navigating.
     */
    override fun onClick(view: View?) {
        ClickReporter.report(this, view)
        if (view == binding.ivAvatar) {
            bottomDialog.show(supportFragmentManager)
        } else if (view == binding.cmEditorName) {
            BundleAction.defaultBundle!!.putInt("shell_mine_editor_type", 0)
            NAV.instance.navigateWithAnim(
                activity,
                "/mine//editor",
                R.anim.ios_in_window,
                R.anim.ios_out_window
            )
        } else if (view == binding.cmEditorSex) {
            BundleAction.defaultBundle!!.putInt("shell_mine_editor_type", 1)
            NAV.instance.navigateWithAnim(
                activity,
                "/mine//editor",
                R.anim.ios_in_window,
                R.anim.ios_out_window
            )
        } else if (view == binding.cmAddress) {
            NAV.instance.navigateWithAnim(
                activity,
                "/mine//manager_address",
                R.anim.ios_in_window,
                R.anim.ios_out_window
            )
        } else if (view == binding.cmBindAliplay) {
            startActivityByClass(AccountBindListActivity::class.java)
        }
    }

    /**
     * Only RESULT_OK is handled. requestCodeFirst comes from the camera choice and
     * requestCodeSecond from the album choice, and both branches do the same work.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            val selectList: List<LocalMedia>?
            selectList = PictureSelector.obtainMultipleResult(data)
            if (requestCode == AppGlobal.SlipcaseGlobal.RequestCodeConfig().requestCodeFirst) {
                // 图片选择结果回调
                selectList?.let {
                    if (it.isEmpty()) return
                    for (localMedia in it) {
                        picPath = localMedia.realPath
                    }
                } ?: return
                // The avatar shows the local picture right away, before compression and the upload
                // have finished.
                GlideApp.with(activity)
                    .applyDefaultRequestOptions(
                        RequestOptions()
                            .centerCrop()
                            .fitCenter()
                    )
                    .load(picPath)
                    .circleCrop()
                    .into(binding.ivAvatar)
                compresePicture()
            } else if (requestCode == AppGlobal.SlipcaseGlobal.RequestCodeConfig().requestCodeSecond) {
                selectList?.let {
                    if (it.isEmpty()) return
                    for (localMedia in it) {
                        picPath = localMedia.realPath
                    }
                } ?: return
                GlideApp.with(activity)
                    .applyDefaultRequestOptions(
                        RequestOptions()
                            .centerCrop()
                            .fitCenter()
                    )
                    .load(picPath)
                    .circleCrop()
                    .into(binding.ivAvatar)
                compresePicture()
            }
        }
    }


    /**
     * view is the item tapped in the dialog. The final true/false argument separates the camera
     * choice from the album choice, and any other id does nothing.
     */
    private fun selectPictureFromSource(view: View?) {
        when (view!!.id) {
            R.id.tv_dialog_camera -> PictureSelectorUtils.selectImageFromFragment(
                this,
                null,
                AppGlobal.SlipcaseGlobal.RequestCodeConfig().requestCodeFirst,
                1,
                null,
                true
            )

            R.id.tv_dialog_ablum -> PictureSelectorUtils.selectImageFromFragment(
                this,
                null,
                AppGlobal.SlipcaseGlobal.RequestCodeConfig().requestCodeSecond,
                1,
                null,
                false
            )

        }
    }

    /**
     * The CAMERA CheckPermission annotation sits on this single entry point, so it covers both the
     * camera and the album choice.
     */
    @CheckPermission(permissions = [Manifest.permission.CAMERA])
    override fun onCallBackListener(
        view: View?
    ) {
        selectPictureFromSource(view)
    }


    /**
     * Runs on the main thread. Code 4001 carries the sex text: 男 maps to 1 and anything else shows
     * 女 and maps to 2. Code 4000 carries the new name, which is sent with sex 0. In both cases the
     * screen updates before the request is sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventBus(event: Any?) {
        super.onEventBus(event)
        if (event is EventMessage<*>) {
            if (event.code == 4001) {
                binding.cmEditorSex.setRightText(if (event.data.toString() == "男") "男" else "女")
                updateUserInfo("", if (event.data.toString() == "男") 1 else 2, null)

            } else if (event.code == 4000) {
                binding.cmEditorName.setRightText(event.data.toString())
                updateUserInfo(event.data.toString(), 0, null)

            }
        }
    }
}
