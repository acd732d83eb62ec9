/*
 * Fetches a book's rack info for the picture preview. It uses the same rackInfo request as the
 * note detail screen, but the caller picks the page size, which defaults to 10. The parsed
 * response supplies the author name, the book name and the note list to the view in one call.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.presenter

import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common_entiy.slipcase.add_note.NoteBookDeatilsEntiy
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.module_slipcase_add_note.impl.PreviewPictureImpl

class PreviewPicturePresenter : AppPresenter<PreviewPictureImpl>() {
    /**
     * page_size is sent as an Int here, while NoteDeatilPresenter sends it as a string.
     */
    fun loadPreviewData(book_id: Long?, page_number:Int, page_size:Int=10){
        val data = sortedMapOf(
            "accesstoken" to AppGlobal.SlipcaseGlobal().userAccessToken,
            "book_id" to book_id,
            "page_size" to page_size,
            "page" to page_number
        )

        addDisposable(
            SlipcaseApiUtil.noteApi().rackInfo(data),
            object : BaseObserver<Any>(this@PreviewPicturePresenter.view) {
                override fun showMessage(msg: String?) {
                }

                override fun onSuccess(respond: Any) {
                    val jsonObject = JsonUtils.parseObject(
                        respond.toString(),
                        NoteBookDeatilsEntiy()::class.java
                    ) as NoteBookDeatilsEntiy;
                    // book, author_name, book_name and note are each forced with !!, so a response
                    // missing any of them throws inside onSuccess and the view is never called.
                    view!!.onPreviewDataLoaded(
                        jsonObject
                            .book!!
                            .author_name!!,
                        jsonObject
                            .book!!
                            .book_name!!,
                        jsonObject
                            .note!!,

                        )
                }
            })
    }
}
