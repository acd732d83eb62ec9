/*
 * Turns photographed pages into notes in two stages. startOcr fetches an OCR access token into
 * ocrToken and then asks the page to upload its current image. The page calls uploadImage for one
 * image at a time, and each result comes back with the index of the next image, so the page drives
 * the sequence. ocrToken is the only state shared between calls, so uploadImage must follow a
 * successful startOcr. Finally, addOcrNote saves recognised text or addDisplayNote saves a
 * picture, and both report through onAddNoteSuccess.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.presenter

import android.util.Base64
import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common_entiy.slipcase.add_note.OcrToChartEntiy
import com.dalvano.nest_tree.lib_base.utils.AssignmentViewUtils
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.module_slipcase_add_note.impl.AddNoteImpl
import com.hjq.toast.ToastUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.observers.DisposableObserver
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import java.io.File

/**
 * 添加笔记：百度 OCR 识别图片文字（一次一张），提交文字笔记或图片笔记
 */
class AddNotePresenter<V : AddNoteImpl> : AppPresenter<V>() {

    /**
     * 百度 OCR 的 access_token，startOcr 取得
     */
    private var ocrToken: String? = null

    /**
     * 取得 OCR token 后由页面上传第一张图片
     */
    fun startOcr() {
        val params = sortedMapOf(
            "grant_type" to "client_credentials",
            "client_id" to OCR_API_KEY,
            "client_secret" to OCR_SECRET_KEY
        )
        // The token reply is read as a raw body rather than through BaseObserver. Every failure,
        // whether a network error or a reply without a token, ends only in a toast, and the page
        // is never asked to upload.
        addDisposable(SlipcaseApiUtil.noteApi().fetchBaiduToken(params), object : DisposableObserver<ResponseBody>() {
            override fun onNext(body: ResponseBody) {
                // optString returns an empty string when access_token is absent. A missing token
                // and an empty one therefore both take the failure path and leave any earlier
                // ocrToken in place.
                val token = JSONObject(body.string()).optString("access_token")
                if (token.isEmpty()) {
                    ToastUtils.show("识别失败")
                    return
                }
                ocrToken = token
                view.uploadCurrentImage()
            }

            override fun onError(e: Throwable) {
                ToastUtils.show("识别失败")
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * 识别 path 处的图片；结果连同下一张图片的序号 index + 1 交给页面
     */
    fun uploadImage(path: String, index: Int) {
        // fromCallable defers reading and encoding the file until subscription, so a missing or
        // unreadable file arrives in onError as the failure toast. NO_WRAP keeps the Base64 text
        // free of line breaks, and the whole image is held in memory.
        val request = Observable.fromCallable { Base64.encodeToString(File(path).readBytes(), Base64.NO_WRAP) }
            .flatMap { image ->
                SlipcaseApiUtil.noteApi().recognizeText(
                    sortedMapOf("access_token" to ocrToken, "image" to image, "paragraph" to "true")
                )
            }
        addDisposable(request, object : DisposableObserver<ResponseBody>() {
            override fun onNext(body: ResponseBody) {
                val result = JsonUtils.fromJson(body.string(), OcrToChartEntiy::class.java)
                // Only the qps limit (18) is shown by the page; other Baidu errors carry no text.
                if (result.error_code != null && result.error_code != 18) {
                    ToastUtils.show("识别失败")
                    return
                }
                // For example, after the image at index 0 is recognised, the page receives index 1
                // and uploads that image next.
                view.onOcrResult(result, index + 1)
            }

            override fun onError(e: Throwable) {
                ToastUtils.show("识别失败")
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * 文字笔记：digest 为识别出的文字
     */
    fun addOcrNote(prompt: String, ocr: String, position: String, bookId: String) {
        val params = sortedMapOf(
            "accesstoken" to AppGlobal.SlipcaseGlobal().userAccessToken,
            "book_id" to bookId,
            "idea" to prompt,
            "digest" to ocr,
            "page_number" to position
        )
        // showMessage is left empty in every BaseObserver of this presenter, so nothing passed to
        // it is displayed; the page hears only about success.
        addDisposable(SlipcaseApiUtil.noteApi().createNote(params), object : BaseObserver<Any>(view) {
            override fun showMessage(msg: String?) {
            }

            override fun onSuccess(respond: Any) {
                view.onAddNoteSuccess()
            }
        })
    }

    /**
     * 图片笔记：摘录图片作为 digest_pic 上传
     */
    fun addDisplayNote(prompt: String, imageFile: File, position: String, bookId: String) {
        // Unlike addOcrNote, there is no digest field, because the picture stands in for it. Each
        // text value is passed through AssignmentViewUtils.wrap for the multipart call.
        val params = sortedMapOf(
            "accesstoken" to AssignmentViewUtils.wrap(AppGlobal.SlipcaseGlobal().userAccessToken),
            "book_id" to AssignmentViewUtils.wrap(bookId),
            "idea" to AssignmentViewUtils.wrap(prompt),
            "page_number" to AssignmentViewUtils.wrap(position)
        )
        // OkHttp reads the file only when the request body is written, so the file must still
        // exist until the upload has been sent.
        val body = MultipartBody.Part.createFormData(
            "digest_pic", imageFile.name, imageFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        )
        addDisposable(SlipcaseApiUtil.noteApi().createNoteWithCover(params, body), object : BaseObserver<Any>(view) {
            override fun showMessage(msg: String?) {
            }

            override fun onSuccess(respond: Any) {
                view.onAddNoteSuccess()
            }
        })
    }

    /**
     * These credentials are sent as client_id and client_secret in startOcr's token request.
     */
    companion object {
        private const val OCR_API_KEY = "YOUR_BAIDU_OCR_API_KEY"
        private const val OCR_SECRET_KEY = "YOUR_BAIDU_OCR_SECRET_KEY"
    }
}
