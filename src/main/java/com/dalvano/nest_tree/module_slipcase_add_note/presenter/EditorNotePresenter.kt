/*
 * Sends changes to an existing note to the note API in two forms. updateNoteWithPic uploads an
 * image as a multipart "digest_pic" part alongside wrapped text fields. updateNote posts plain
 * fields that include a digest text instead of an image. Both take the access token from
 * AppGlobal.SlipcaseGlobal() and report through the view's onEditNoteSuccess, and both ignore
 * server messages.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.presenter

import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.lib_base.utils.AssignmentViewUtils
import com.dalvano.nest_tree.module_slipcase_add_note.impl.EditorNoteImpl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class EditorNotePresenter :AppPresenter<EditorNoteImpl>() {
    fun updateNoteWithPic(idea: String,file: File, page_number: String, note_id: String) {
        val requestBody =
            file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val bodyPart =
            MultipartBody.Part.createFormData("digest_pic", file.name, requestBody)
        // The token is forced with !!, so calling this while no token is stored throws before any
        // request is built or sent.
        val params = sortedMapOf(
            "accesstoken" to AssignmentViewUtils.wrap(AppGlobal.SlipcaseGlobal().userAccessToken!!),
            "idea" to AssignmentViewUtils.wrap(idea),
            "page_number" to AssignmentViewUtils.wrap(page_number),
            "id" to AssignmentViewUtils.wrap(note_id)
        )
            addDisposable(
                SlipcaseApiUtil.noteApi().editBookNoteWithCover(params,bodyPart),
                object :BaseObserver<Any>(view) {
                    // Only the fact of success matters here; the response body is ignored.
                    override fun onSuccess(respond: Any) {
                        view!!.onEditNoteSuccess()
                    }

                    override fun showMessage(msg: String?) {

                    }
                }
            )
        }

    /**
     * Unlike updateNoteWithPic, the values are sent unwrapped and the token is not forced, so a
     * null token is placed in the map as it is.
     */
    fun updateNote(idea: String,digest:String, page_number: String, note_id: String) {
        val params = sortedMapOf("accesstoken" to AppGlobal.SlipcaseGlobal().userAccessToken,
            "idea" to idea,
            "digest" to digest,
            "page_number" to page_number,
            "id" to note_id
        )
        addDisposable(SlipcaseApiUtil.noteApi().editBookNote(params), object : BaseObserver<Any>(view) {
            override fun showMessage(msg: String?) {

            }

            override fun onSuccess(respond: Any) {
                view!!.onEditNoteSuccess()
            }

        })
    }
}
