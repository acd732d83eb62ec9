/*
 * Lists book results with name, author, press, publication year and a rounded cover, and supports
 * load-more paging through LoadMoreModule. Clicking a book saves it to the local database on a
 * pooled thread if no row with its book_id exists. It then posts an EventMessage with code 2000
 * carrying the book and finishes the current activity. The event and the finish happen right away
 * on the calling thread, without waiting for the database task.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.ad

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy
import com.dalvano.nest_tree.lib_base.entiy.EventMessage
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadManager
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.module_slipcase_add_note.R
import com.dalvano.nest_tree.module_slipcase_add_note.db.manager.DBManager
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ChooseNoteBookAdapter : BaseQuickAdapter<BookInfoEntiy, BaseViewHolder>(R.layout.ad_book_info),
    OnItemClickListener, LoadMoreModule {
    /**
     * Taken once from ThreadManager at construction and used for the database work of each click.
     */
    private  var threadPool: ThreadManager.ThreadPool

    init {
        threadPool = ThreadManager.getThreadPool()
        setOnItemClickListener(this)
    }

    override fun convert(baseViewHolder: BaseViewHolder, s: BookInfoEntiy) {
        baseViewHolder.setText(R.id.tv_book_name, s.book_name)
            .setText(R.id.tv_book_author, s.author_name)
            .setText(R.id.tv_book_press, s.press)
            .setText(R.id.tv_book_pub_date, s.publish_year + " 出版")


        // Int.MIN_VALUE is Glide's original-size value, so the cover is decoded at its source
        // dimensions rather than the view's.
        val options1 = RequestOptions().override(Int.MIN_VALUE, Int.MIN_VALUE)

        GlideApp.with(baseViewHolder.itemView.context)
            .applyDefaultRequestOptions(options1).load(s.book_pic).transform(
                RoundedCorners(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 4f,
                        baseViewHolder.itemView.context.resources.displayMetrics
                    ).toInt()
                )
            ).into(baseViewHolder.getView<ImageView>(R.id.iv_book_conver))
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val entiy: BookInfoEntiy = adapter.data[position] as BookInfoEntiy
        // book_id is turned into a string because queryBookInfo takes its key as a String.
        val bookId: String = entiy.book_id.toString()
        threadPool!!.execute(Runnable {
            val dbManager: DBManager.Companion = DBManager
            // The result is forced non-null with !!; an empty list means the book is not stored
            // yet.
            val listBook = dbManager.getInstance(context).queryBookInfo(bookId = bookId)!!
            if (listBook.size > 0) {
                dbManager.getInstance(context).queryBookInfo(bookId = bookId)
                ActivityManager.getCurrentActivity()!!.runOnUiThread { }
            } else {
                // Only this branch writes, so clicking the same book again does not add a
                // duplicate row.
                dbManager.getInstance(context).insertBookInfo(entiy)
            }
        })


        // Subscribers recognise this event by code 2000 and read the chosen book from its data.
        val eventMessage: EventMessage<BookInfoEntiy> = EventMessage(2000)
        eventMessage.setData(entiy)
        EventBusUtils.sendEvent(eventMessage)
        ActivityManager.finishCurrentActivity()
    }
}
