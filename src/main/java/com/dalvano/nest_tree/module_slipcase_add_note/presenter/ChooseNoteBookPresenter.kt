/*
 * Loads the user's shelf and searches books by name for the choose-book page. Both requests take
 * the BaseObserver result in its string form and parse it into entities before handing them to the
 * page.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.presenter

import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common_entiy.slipcase.add_note.SearchBookEntiy
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.module_slipcase_add_note.impl.ChooseNoteBookImpl

/**
 * 选择书籍：书架上的书与按书名搜索
 */
class ChooseNoteBookPresenter : AppPresenter<ChooseNoteBookImpl>() {

    fun getBookList() {
        // Only the stored user access token is sent; the shelf request takes no other input.
        val params = sortedMapOf(
            "accesstoken" to AppGlobal.SlipcaseGlobal().userAccessToken
        )
        addDisposable(SlipcaseApiUtil.noteApi().bookRack(params), object : BaseObserver<Any>(view) {
            override fun showMessage(msg: String?) {
            }

            override fun onSuccess(respond: Any) {
                view.showBooks(JsonUtils.parseList(respond.toString(), BookInfoEntiy::class.java))
            }
        })
    }

    /**
     * 每页 10 条
     */
    fun searchBook(content: String, page_number: Int) {
        // page_number is sent unchanged as the page field. The query content is passed back to the
        // page together with the parsed result.
        val params = sortedMapOf(
            "search_name" to content,
            "page_size" to 10,
            "page" to page_number
        )
        addDisposable(SlipcaseApiUtil.noteApi().searchBook(params), object : BaseObserver<Any>(view) {
            override fun showMessage(msg: String?) {
            }

            override fun onSuccess(respond: Any) {
                view.showSearchResult(JsonUtils.parseObject(respond.toString(), SearchBookEntiy::class.java), content)
            }
        })
    }
}
