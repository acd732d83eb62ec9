/*
 * Searches books by name and adds a chosen book to the user's rack. searchBooks sends the query
 * without an access token and asks for pages of ten. It parses the result into SearchBookEntiy and
 * reports it to the view together with a title string. selectBook posts the book id and, on
 * success, closes activities through ActivityManager.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.presenter

import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common_entiy.slipcase.add_note.SearchBookEntiy
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.module_slipcase_add_note.act.NoteSearchActivity
import com.dalvano.nest_tree.module_slipcase_add_note.impl.SearchListImpl

class SearchListPresenter : AppPresenter<SearchListImpl>() {
    fun selectBook(book_id:Long){
        val params = sortedMapOf(
            "accesstoken" to AppGlobal.SlipcaseGlobal().userAccessToken,
            "book_id" to book_id
        )
        addDisposable(SlipcaseApiUtil.noteApi().createRack(params),object : BaseObserver<Any>(view){
            override fun showMessage(msg: String?) {
            }
            override fun onSuccess(respond: Any) {
              // The class is taken from a freshly created NoteSearchActivity instance.
              // finishAllActivities then runs regardless.
              ActivityManager.finishActivity(NoteSearchActivity()::class.java)
                ActivityManager.finishAllActivities()
            }
        })
    }
    fun searchBooks(content: String, page_number: Int) {
        val params = sortedMapOf(
            "search_name" to content,
            "page_size" to 10,
            "page" to page_number
        )
        addDisposable(
            SlipcaseApiUtil.noteApi().searchBook(params),
            object : BaseObserver<Any>(view) {
                override fun showMessage(msg: String?) {

                }

                override fun onSuccess(respond: Any) {

                    // The response text is parsed into a SearchBookEntiy, with a throwaway-free
                    // class reference this time.
                    val jsonObject = JsonUtils.parseObject(respond.toString(), SearchBookEntiy::class.java) as SearchBookEntiy;
                    // data!! throws when the response has no data list. With one or more results,
                    // the first result's book_name becomes the title.
                    if (jsonObject.data!!.size > 0) {
                        val bookName = jsonObject.data?.get(0)?.book_name
                        // If the first result's name is null, the view receives no callback at
                        // all.
                        if (bookName != null) {
                            view!!.onSearchResult(jsonObject, bookName)
                        }
                    } else {
                        // With zero results, a fixed placeholder text is passed as the title
                        // instead.
                        view!!.onSearchResult(jsonObject, "暂无搜索内容")
                    }
                }

            }
        )
    }
}
