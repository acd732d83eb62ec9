/*
 * Lists books from a search with title, author, press, year and a rounded cover, supports
 * load-more through LoadMoreModule, and reports taps to a listener set by
 * setOnSelectedBookClickListener. On each tap a pool task checks the book history by book id. An
 * existing entry is read again and handed to BookListRunnable on the UI thread through
 * ActivityManager. A new one is inserted as the whole BookInfoEntiy. The listener call does not
 * wait for that task.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.ad

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadManager
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.module_slipcase_add_note.R
import com.dalvano.nest_tree.module_slipcase_add_note.db.manager.DBManager
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 搜索列表适配器
 */
class SearchListAdapter : BaseQuickAdapter<BookInfoEntiy?, BaseViewHolder>(R.layout.ad_book_info),
    LoadMoreModule, OnItemClickListener {


    private val threadPool = ThreadManager.getThreadPool()

    /**
     * Must be set through setOnSelectedBookClickListener before the first tap, because onItemClick
     * dereferences it with !!.
     */
    private var bookClickListener: OnBookClickListener? = null


    init {
        setOnItemClickListener(this)
    }

    override fun convert(baseViewHolder: BaseViewHolder, item: BookInfoEntiy?) {
        baseViewHolder.apply {
            setText(R.id.tv_book_name, item!!.book_name)
                .setText(R.id.tv_book_author, item.author_name)
                .setText(R.id.tv_book_press, item.press)
                .setText(R.id.tv_book_pub_date, "${item.publish_year} 出版")
            // The cover loads at its original size and then gets corners of 4 dp converted to
            // pixels for the current display; at density 3.0 the radius is 12 px.
            GlideApp.with(itemView.context).applyDefaultRequestOptions(RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL))
                .load(item.book_pic).transform(RoundedCorners( TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    4F,
                    itemView.context.resources.displayMetrics
                ).toInt())).into(getView<ImageView>(R.id.iv_book_conver))
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.data[position] as BookInfoEntiy
        // The book id as a string, used as the key for both history queries below.
        val threadId = data.book_id.toString()
        // Store the book in the history unless it is already there
        threadPool.execute(Runnable {
            val historyList =
                DBManager.getInstance(context).queryBookHistory(searchBookId = threadId)!!
            // A non-empty result means the book is already stored, so nothing is inserted; a null
            // result throws inside the task.
            if (historyList.size > 0) {
                val bookEntiy=DBManager.getInstance(context).queryBookHistory(searchBookId = threadId)
                ActivityManager.getInstance().runOnUiThread(BookListRunnable(bookEntiy))
            } else {
                DBManager.getInstance(context).insertBookHistory(data)
            }
        })
        bookClickListener!!.onBookClick(data.book_id)
    }


    fun setOnSelectedBookClickListener(listener: OnBookClickListener) {
        this.bookClickListener = listener
    }

    interface OnBookClickListener {
        fun onBookClick(book_id: Long)
    }
}
