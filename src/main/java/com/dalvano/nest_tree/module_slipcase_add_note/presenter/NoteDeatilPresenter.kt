/*
 * Deletes single notes and loads paged note details for a book through the note API. deleteNote
 * shows a toast and then calls onDeleteNoteSuccess. loadNoteDetail requests pages of ten, parses
 * the response into NoteBookDeatilsEntiy and passes only its note field to the view.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.presenter

import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common_entiy.slipcase.add_note.NoteBookDeatilsEntiy
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.module_slipcase_add_note.impl.NoteDeatilImpl
import com.hjq.toast.ToastUtils

class NoteDeatilPresenter :AppPresenter<NoteDeatilImpl>() {
    fun deleteNote(noteId: Int) {
        // The note id goes into the map as an Int next to the token string.
        val params = sortedMapOf(
            "accesstoken" to AppGlobal.SlipcaseGlobal().userAccessToken,
            "id" to noteId
        )
        addDisposable(SlipcaseApiUtil.noteApi().removeNote(params),object : BaseObserver<Any>(view) {
            override fun showMessage(msg: String?) {

            }
            override fun onSuccess(respond: Any) {
                ToastUtils.show("删除成功")
                view!!.onDeleteNoteSuccess()
            }
        })
    }
    fun loadNoteDetail(book_id: Long?,page_number:Int){
        // page_size is fixed as the string "10", page is the caller's page number, and book_id may
        // be null.
        val params = sortedMapOf(
            "accesstoken" to AppGlobal.SlipcaseGlobal().userAccessToken,
            "book_id" to book_id,
            "page_size" to "10",
            "page" to page_number
        )
        addDisposable(SlipcaseApiUtil.noteApi().rackInfo(params),object :BaseObserver<Any>(view){
            override fun showMessage(msg: String?) {
            }

            override fun onSuccess(respond: Any) {
                // A throwaway instance is created only to obtain its class for parsing.
                val jsonObject = JsonUtils.parseObject(
                    respond.toString(),
                    NoteBookDeatilsEntiy()::class.java
                ) as NoteBookDeatilsEntiy;
                val note = jsonObject
                    .note;
                // note!! throws when the response has no note field, and then the view gets no
                // callback.
                view!!.onNoteDetailLoaded(
                    note!!
                );
            }

        })
    }
}
