/*
 * Builds a note-adding screen that either shows cropped images as a preview or sends uploaded
 * images through OCR and shows the recognized text, then submits the note with a chosen book and
 * page number. initData reads the mode flag and image paths from BundleAction.defaultBundle; in
 * OCR mode, results come back through onOcrResult, which chains the next upload and appends text
 * via showOcrResult. A book picked in ChooseNoteBookActivity arrives as a sticky event and fills
 * bookInfo, which both submit paths read. The title bar's right button picks the submit path from
 * the preview container's visibility, which initData set.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.act

import android.graphics.Bitmap
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.RequiresApi

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy
import com.dalvano.nest_tree.common_entiy.slipcase.add_note.OcrToChartEntiy
import com.dalvano.nest_tree.lib_base.action.BundleAction
import com.dalvano.nest_tree.lib_base.entiy.EventMessage
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.provider.ContextProvider
import com.dalvano.nest_tree.lib_base.utils.AssignmentViewUtils
import com.dalvano.nest_tree.lib_base.utils.CompressUtils
import com.dalvano.nest_tree.lib_base.utils.ImageUtils
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.module_slipcase_add_note.R
import com.dalvano.nest_tree.module_slipcase_add_note.databinding.ActAddNoteBinding
import com.dalvano.nest_tree.module_slipcase_add_note.impl.AddNoteImpl
import com.dalvano.nest_tree.module_slipcase_add_note.presenter.AddNotePresenter
import com.dalvano.nest_tree.widget_ui.MaskableImageView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import java.io.File

import top.zibin.luban.OnCompressListener

/**
 * 描述：添加笔记页面
 */
@Route(path = "/add_note/AddNoteActivity")
class AddNoteActivity : AppActivity<ActAddNoteBinding, AddNotePresenter<*>>(),
    AddNoteImpl, TextWatcher, View.OnFocusChangeListener {
    /** 书籍 */
    private var bookInfo: BookInfoEntiy? = null

    /** 图片地址 */
    private var uploadFileList: List<String>? = null

    private var uri: Uri? = null
    private var path: String? = null

    var questions = arrayOf(
        "壳是什么?",
        "是一种，信念，一种追求",
        "让我们一起来探索壳，让您的生活处处都有壳的缩影",
        "欢迎使用书壳app",
    )
    /**
     * Public and not changed inside this class, so uploadCurrentImage uploads the path at position
     * 0 unless other code sets it.
     */
    var index = 0
    /**
     * Accumulates text across every showOcrResult call and is never reset here, so results from
     * several images are concatenated in order.
     */
    var resultText: String? = ""
    private var ocrResult: OcrToChartEntiy? = null
    override fun createPresenter(): AddNotePresenter<AddNoteImpl>? {
        return AddNotePresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.act_add_note
    }

    /**
     * Set once in initData from the bundle and used to pick between preview mode (true) and OCR
     * mode (false).
     */
    private var isDisplayShow = false

    /**
     * The API 23 requirement matches getColor(int, Theme), which only exists from that level.
     */
    @RequiresApi(23)
    override fun initView() {
        with(mTitleBar) {
            setTitle("添加笔记")
            setRightTitleColor(this@AddNoteActivity.resources.getColor(R.color.common_text_color, null))
            setRightTitleSize(2, ResLoaderUtils.getInteger(R.integer.number_16).toFloat())
            setRightTitle("完成")
            setLeftIcon(R.mipmap.ic_common_close)
        }
        // Pull-to-refresh stays available while load-more is turned off for this page.
        mViewBinding!!.refreshLayout.setEnableLoadMore(false)
        setClickable(mViewBinding!!.ivAddBook)
        mViewBinding!!.etPagerNumber.addTextChangedListener(this)
        mViewBinding!!.etPagerNumber.onFocusChangeListener = this
    }

    override fun initData() {
        showDialog()
        // The bundle must already be set by the caller; bundle!! throws if it is null.
        val bundle = BundleAction.defaultBundle
        isDisplayShow = bundle!!.getBoolean("SLIPCASE_ADD_NOTE_IS_DISPLAY_SHOW")
        mViewBinding!!.llPreviewPictureContainer.visibility =
            if (isDisplayShow) View.VISIBLE else View.GONE
        mViewBinding!!.tvOcrContent.visibility = if (isDisplayShow) View.GONE else View.VISIBLE
        if (isDisplayShow) {
            // 图片直接展示
            uploadFileList = bundle.getStringArrayList("slipcase_add_note_to_ucrop_bitmap")
            // In preview mode nothing is loaded remotely, so the loading dialog opened by
            // showDialog is closed after a fixed 500 ms.
            postDelayed({ hideDialog() }, 500)
            // Clearing first keeps a repeated initData from adding a second copy of every preview
            // image.
            if (mViewBinding!!.llPreviewPictureContainer.childCount > 0)
                mViewBinding!!.llPreviewPictureContainer.removeAllViews()
            uploadFileList!!.forEach {
                val view = MaskableImageView(ContextProvider.getInstance().application)
                view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // The corner radius of 4 dp is converted to pixels, so on a screen with density
                // 2.0 it becomes 8 px.
                GlideApp.with(ContextProvider.getInstance().application).load(it)
                    .transform(
                        RoundedCorners(
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                4f,
                                ResLoaderUtils.getResources().displayMetrics
                            ).toInt()
                        )
                    )
                    .into(view)
                mViewBinding!!.llPreviewPictureContainer.addView(view)
            }
        } else {
            // 上传图片至OCR 转化为文字
            uploadFileList = bundle.getStringArrayList("slipcase_add_note_upload_image_list")
            // In OCR mode the dialog from showDialog stays open until onOcrResult hides it.
            presenter!!.startOcr()
        }
    }

    /**
     * The int argument is treated as a position in uploadFileList: if it is below the list size,
     * the image at that position is uploaded next, and the result text is appended whenever it is
     * at most the size. With three paths, 1 uploads path 1 and shows text, 3 only shows text, and
     * 4 does nothing.
     */
    override fun onOcrResult(response: OcrToChartEntiy, int: Int) {
        // 请求成功关闭loading
        hideDialog()
        if (int <= uploadFileList!!.size) {
            if (int <= uploadFileList!!.size - 1) {
                val file = File(uploadFileList!![int])
                presenter!!.uploadImage(file.toString(), int)
            }
            showOcrResult(mViewBinding!!.tvOcrContent, response)
        }
    }

    override fun uploadCurrentImage() {
        val currentPath = uploadFileList!![index]
        val file = File(currentPath)
        presenter!!.uploadImage(file.toString(), index)
    }

    /**
     * Text is appended, not replaced: when error_code is not 18 and paragraphs exist, the words
     * are joined and a line break is added after each word that closes a paragraph; otherwise a
     * fixed request-limit message is appended.
     */
    fun showOcrResult(resultTv: TextView, ocrToChartEntiy: OcrToChartEntiy) {
        if (ocrToChartEntiy.error_code != 18) {
            if (ocrToChartEntiy.paragraphs_result_num != 0) {
                var indexArr: IntArray? = null
                val resultNum = ocrToChartEntiy.paragraphs_result_num
                if (null != resultNum) {
                    // indexArr holds one entry per paragraph, so paragraphs_result must not have
                    // more entries than paragraphs_result_num.
                    indexArr = IntArray(resultNum)
                }
                var indexArrCount = 0
                for (chartBean in ocrToChartEntiy.paragraphs_result!!) {
                    // Each paragraph's last words_result_idx marks where a line break goes.
                    // Paragraphs [0,1] and [2] give indexArr [1,2], and words w0, w1, w2 become
                    // "w0w1\nw2\n".
                    indexArr!![indexArrCount] =
                        chartBean.words_result_idx!![chartBean.words_result_idx!!.size - 1].toInt()
                    indexArrCount++
                }
                for ((i, wordsBean) in ocrToChartEntiy.words_result!!.withIndex()) {
                    for (j in indexArr!!) {
                        if (j == i) {
                            val index = "index===$i"
                        }
                    }
                    // append word
                    resultText += wordsBean.words
                    if (indexArr.contains(i)) {
                        resultText += "\n"
                    }
                }
            } else {
                resultText += "\nOpen api qps request limit reached" + "\n"
            }
        } else {
            resultText += "\nOpen api qps request limit reached" + "\n"
        }
        resultTv.text = resultText
    }

    /**
     * After a successful add, both the camera screen and every AddNoteActivity are closed,
     * returning past the capture flow.
     */
    override fun onAddNoteSuccess() {
        ActivityManager.finishActivity(CameraActivity::class.java)
        ActivityManager.finishActivity(AddNoteActivity::class.java)
    }

    override fun onEventBus(data: Any?) {
        super.onEventBus(data)
    }

    override fun onReceiveStickyEvent(event: Any?) {
        // The event is cast without checks, so it must be an EventMessage, and for codes 2000 or
        // 2001 its data must be a BookInfoEntiy.
        val message = event as EventMessage<*>
        if (message.code == 2000 || message.code == 2001) {
            // The add-book button is swapped for the filled book card once a book arrives.
            mViewBinding!!.ivAddBook.visibility = View.GONE
            mViewBinding!!.llBookInfo.visibility = View.VISIBLE
            val bookData = message.data as BookInfoEntiy
            bookInfo = bookData
            // 书籍名
            mViewBinding!!.tvBookName.text = bookInfo!!.book_name
            // 书籍作者
            mViewBinding!!.tvBookAuthor.text = bookInfo!!.author_name
            // 书籍出版社
            mViewBinding!!.tvBookPress.text = bookInfo!!.press
            // 出版日期
            mViewBinding!!.tvBookPubDate.text = "${bookInfo!!.publish_year} 出版"
            // 封面
            val cron = 4
            GlideApp.with(ContextProvider.getInstance().application)
                .load(bookInfo!!.book_pic)
                .transform(
                    RoundedCorners(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            cron.toFloat(),
                            resources.displayMetrics
                        ).toInt()
                    )
                )
                .into(mViewBinding!!.ivBookConver)
        }
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        if (mViewBinding!!.ivAddBook == view) {
            startActivityByClass(ChooseNoteBookActivity::class.java)
        }
    }

    override fun onRightClick(view: View?) {
        super.onRightClick(view)
        // Visibility was set from isDisplayShow in initData, so the preview container being
        // visible means preview mode.
        if (mViewBinding!!.llPreviewPictureContainer.visibility == View.VISIBLE) {
            // 提交笔记
            submitDisplayImage()
        } else {
            submitOcrNote()
        }
    }

    /**
     * Each of these flags inverts the base class default rather than returning a fixed value.
     */
    override fun isTitleBarVisible(): Boolean {
        return !super.isTitleBarVisible()
    }

    override fun isEventBusEnabled(): Boolean {
        return !super.isEventBusEnabled()
    }

    override fun isFitsSystemEnabled(): Boolean {
        return !super.isFitsSystemEnabled()
    }

    override fun getTransitionAnimId(): Int {
        return 0
    }

    /** 提交笔记 */
    fun submitDisplayImage() {
        var bitmap: Bitmap?
        val addNoteLayout = mViewBinding!!.llPreviewPictureContainer
        // The preview container, with all loaded images, is rendered to one bitmap, so the
        // submitted image is what the user sees.
        bitmap = ImageUtils.viewToBitmap(addNoteLayout)
        // 将 Bitmap 保存到本地文件
        val captureBitmap =
            ImageUtils.saveBitmap(bitmap, "add_note_display_")
        // 将新的图片文件进行压缩
        CompressUtils.compress(captureBitmap, "add_note_display_compresss_",
            object : OnCompressListener {
                override fun onStart() {}

                override fun onSuccess(file: File?) {
                    // A null result from getEditTextContent stops submission, and the page number
                    // is only read once the idea text is present.
                    val content = AssignmentViewUtils.getEditTextContent(
                        mViewBinding!!.etIdeaContent, "请输入您的想法", true
                    )
                    // 笔记内容
                    if (content != null) {
                        // 页码
                        val pager = AssignmentViewUtils.getEditTextContent(
                            mViewBinding!!.etPagerNumber,
                            "请输入页码", true
                        )
                        if (pager != null)
                            // bookInfo!! means a book must have been chosen through the sticky
                            // event first, or this throws.
                            presenter!!.addDisplayNote(
                                prompt = content,
                                imageFile = file!!,
                                position = pager,
                                bookId = "${bookInfo!!.book_id}"
                            )
                    }
                }

                override fun onError(e: Throwable?) {}
            }
        )
    }

    /** 提交OCR笔记 */
    fun submitOcrNote() {
        // Submission needs three values in order: idea text, OCR text from tvOcrContent, and page
        // number; the first null stops it.
        val content = AssignmentViewUtils.getEditTextContent(
            mViewBinding!!.etIdeaContent,
            "请输入您的想法",
            true
        )
        if (content != null) {
            val ocrResult = AssignmentViewUtils.getTextViewContent(mViewBinding!!.tvOcrContent)
            // 笔记内容
            if (ocrResult != null) {
                val pager = AssignmentViewUtils.getEditTextContent(
                    mViewBinding!!.etPagerNumber,
                    "请输入页码",
                    true
                )
                // 页码
                if (pager != null)
                    // As with the image path, bookInfo must be set before this runs.
                    presenter!!.addOcrNote(
                        prompt = content,
                        ocr = ocrResult,
                        position = pager,
                        bookId = "${bookInfo!!.book_id}"
                    )
            }
        }
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    /**
     * An empty page field shows the hint right-aligned and hides the page tags; any text clears
     * the hint, centers it and shows the tags.
     */
    override fun afterTextChanged(s: Editable?) {
        if (s != null && s.isEmpty()) {
            mViewBinding!!.etPagerNumber.hint = "请输入图书页码"
            mViewBinding!!.etPagerNumber.gravity = Gravity.RIGHT
        } else {
            mViewBinding!!.etPagerNumber.hint = ""
            mViewBinding!!.etPagerNumber.gravity = Gravity.CENTER
        }
        setPageTagsVisible(s != null && s.isNotEmpty())
    }

    /** 设置页码标签显示 */
    fun setPageTagsVisible(isFlag: Boolean) {
        // Both tags always share the same visibility, driven by whether the page field has text.
        mViewBinding!!.tvPageStartTag.visibility =
            if (isFlag) View.VISIBLE else View.GONE
        mViewBinding!!.tvPageEndTag.visibility =
            if (!isFlag) View.GONE else View.VISIBLE
    }

    /**
     * Losing focus always centers the text; gaining focus right-aligns only an empty field so the
     * cursor sits where the hint ends.
     */
    override fun onFocusChange(view: View?, isFocus: Boolean) {
        if (isFocus) {// 获取焦点
            // text!! relies on the EditText never returning null text here.
            if (mViewBinding!!.etPagerNumber.text!!.isEmpty()) {
                mViewBinding!!.etPagerNumber.gravity = Gravity.RIGHT
            } else {
                mViewBinding!!.etPagerNumber.gravity = Gravity.CENTER
            }
        } else {
            mViewBinding!!.etPagerNumber.gravity = Gravity.CENTER
        }
    }
}
