/*
 * Posts user feedback, with optional image files, as a multipart request together with a signed
 * parameter map, then closes the page on success.
 */
package com.dalvano.nest_tree.mine.p

import com.dalvano.nest_tree.common.api.shell.ShellApiUtil
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_net.impl.IBaseView
import com.hjq.toast.ToastUtils
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class FeedbackPrsenter : AppPresenter<IBaseView>() {
    /**
     * A null entry in files throws at file!!. An empty list sends the message as the only part.
     */
    fun submitFeedback(suggest: String?, files: List<File?>) {
        val parts = mutableListOf<MultipartBody.Part>()
        // Each file becomes its own "img[]" form part, named after the file and typed
        // multipart/form-data, in list order.
        files.forEach { file ->
            val mediaType = "multipart/form-data".toMediaTypeOrNull()
            val requestBody = RequestBody.create(mediaType, file!!)
            val part = MultipartBody.Part
                .createFormData("img[]", file.name, requestBody)
            parts.add(part)
        }
        // A multipart body needs one part at least: without images the text goes as the only part.
        if (parts.isEmpty()) parts.add(MultipartBody.Part.createFormData("msg", suggest!!))
        // msg is also in the signed map. With images, the text goes only in this map; without
        // images, it goes both here and as the only part.
        val map = sortedMapOf(
            "time" to DataTimeUtils.currentSeconds()
            , "accesstoken" to AppGlobal.ShellGlobal().accessToken
            , "msg" to suggest
        )
        addDisposable(ShellApiUtil.mineApi.sendFeedback(map as Map<String, Any>, EncryptionUtil.buildSignature(map), parts),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    // Closing the page and the thank-you toast happen only on success; when the
                    // call fails, the form stays open.
                    ActivityManager.finishCurrentActivity()
                    ToastUtils.show("感谢您的宝贵意见")
                }

                override fun showMessage(msg: String?) = Unit

            }
        )
    }
}
