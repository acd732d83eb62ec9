/*
 * Loads the user's book rack and removes books from it through the note API. loadBookList parses
 * the response into BookInfoEntiy items for the view. deleteBook sends one book id per call and
 * counts successful removals in deleteCount, which lasts as long as the presenter.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.presenter

import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.module_slipcase_add_note.impl.NoteBookManagerImpl
import com.hjq.toast.ToastUtils

class NoteBookManagerPresenter : AppPresenter<NoteBookManagerImpl>() {
    /**
     * Successful removals since this presenter was created; it is never reset and is compared
     * against the position argument of deleteBook.
     */
    private var deleteCount=0
    fun deleteBook(bookinfoentiy:BookInfoEntiy,position:Int){
        val params = sortedMapOf(
            "accesstoken" to AppGlobal.SlipcaseGlobal().userAccessToken,
            "ids" to bookinfoentiy.book_id
        )
        addObserverDisposable(SlipcaseApiUtil.noteApi().removeRack(params),object :BaseObserver<Any>(view){
            override fun showMessage(msg: String?) {
            }
            override fun onSuccess(respond: Any) {
                this@NoteBookManagerPresenter.deleteCount++;
                // Example: with position 3, the toast appears only on the third successful
                // removal. Both branches notify the view with the removed entity.
                if (this@NoteBookManagerPresenter.deleteCount==position){
                    ToastUtils.show("成功删除")
                    view!!.onDeleteBookSuccess(bookinfoentiy)
                }else{
                    view!!.onDeleteBookSuccess(bookinfoentiy)
                }
            }
        })
    }
    fun loadBookList(){
        val params = sortedMapOf(
            "accesstoken" to AppGlobal.SlipcaseGlobal().userAccessToken
        )
        addObserverDisposable(SlipcaseApiUtil.noteApi().bookRack(params),object :BaseObserver<Any>(view){
            override fun showMessage(msg: String?) {
            }

            override fun onSuccess(respond: Any) {
                // The response text is parsed as a JSON list, and the cast to MutableList gives
                // the view a list it can change.
                val list = JsonUtils.parseList(respond.toString(), BookInfoEntiy::class.java) as MutableList<BookInfoEntiy>
                view!!.onBookListLoaded(list)
            }

        })

    }
}
