/*
 * Sends a book the user entered by hand, together with a cover image, to the note API as a
 * multipart upload. createManuallyBook checks the text fields and wraps each one into the part
 * map. It then adds the image file as a separate part and hands the request and an observer to
 * addDisposable. On success the view's exitApp is called, and server messages are dropped.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.presenter

import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.lib_base.utils.AssignmentViewUtils
import com.dalvano.nest_tree.lib_base.utils.StringUtils
import com.dalvano.nest_tree.module_slipcase_add_note.impl.CreateManuallyBookImpl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class CreateManuallyBookPresenter :AppPresenter<CreateManuallyBookImpl>() {
    fun createManuallyBook(accesstoken:String?,
                                            book_name:String,
                                            author_name:String,
                                            press:String,
                                            publish_year:String, file:File
                                            ){
        // If any text field is empty the method returns silently, so the view gets no callback;
        // the file is not checked at all.
        if (StringUtils.isEmpty(accesstoken)
            || StringUtils.isEmpty(book_name)
            || StringUtils.isEmpty(author_name)
            || StringUtils.isEmpty(press)
            ||StringUtils.isEmpty(publish_year)){

            return

        }
        // sortedMapOf orders the keys alphabetically, and every value passes through
        // AssignmentViewUtils.wrap before it goes into the request.
        val params = sortedMapOf("accesstoken" to AssignmentViewUtils.wrap(accesstoken!!),
            "book_name" to AssignmentViewUtils.wrap(book_name),
            "author_name" to AssignmentViewUtils.wrap(author_name),
            "press" to AssignmentViewUtils.wrap(press),
            "publish_year" to AssignmentViewUtils.wrap(publish_year)
        )
        val requestBody =
            file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The image is sent under the form field "book_pic" with the file's own name as its
        // filename.
        val body =
            MultipartBody.Part.createFormData("book_pic", file.name, requestBody)

        addDisposable(SlipcaseApiUtil.noteApi().createBookWithCover(params,body),object : BaseObserver<Any>(view){
            override fun showMessage(msg: String?) {

            }

            // The response content is never read; success alone triggers the view call.
            override fun onSuccess(respond: Any) {
                view!!.exitApp()
            }

        })
    }
}
