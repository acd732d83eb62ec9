/*
 * Manages a list of note books for batch deletion, keeping the selection in each BookInfoEntiy's
 * isSelected flag rather than in the adapter. A row click toggles one book and relabels the
 * passed-in delete button with the count. selectAll and clearSelection flip every flag but leave
 * the label unchanged, so callers follow them with updateSelectedCount. getSelectedBooks collects
 * the flagged books for the delete action.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.ad

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.module_slipcase_add_note.R
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NoteBookManagerAdapter(appcompattextview: AppCompatTextView) : BaseQuickAdapter<BookInfoEntiy, BaseViewHolder>(
    R.layout.ad_note_book_manager),
    OnItemClickListener {

    /**
     * Recomputed from scratch by updateSelectedCount rather than adjusted click by click.
     */
    private var selectedCount: Int = 0
    /**
     * The caller's delete button, whose text this adapter rewrites with the current count.
     */
    private val deleteButton: AppCompatTextView = appcompattextview
    /**
     * One list reused by getSelectedBooks: each call clears it, so a list returned earlier changes
     * when the method is called again.
     */
    private var selectedBooks: MutableList<BookInfoEntiy> = mutableListOf()



    init {
        setOnItemClickListener(this)
    }
    /**
     * 全选
     */
    fun selectAll() {
        data.forEach{
            it.isSelected = true

        }
        notifyDataSetChanged()
    }

    /**
     * 清空选择
     */
    fun clearSelection() {
        data.forEach {
            it.isSelected = false
        }
        notifyDataSetChanged()
    }

    /**
     * 选中数量
     */
    fun updateSelectedCount(): Int {
        // Counts by scanning all data; for example, three books with two flagged give 2 and the
        // label "删除(2)".
        selectedCount = 0
        for (book in data) {
            if (book!!.isSelected) {
                selectedCount++
            }
        }
        deleteButton.text = "删除(${selectedCount})"
        return selectedCount
    }


    /**
     * 获取选中图书
     */
    fun getSelectedBooks(): List<BookInfoEntiy> {
        selectedBooks.clear()

        data.forEach{
            if(it.isSelected)
                selectedBooks.add(it)
        }
        return selectedBooks
    }

    override fun convert(baseViewHolder: BaseViewHolder, s: BookInfoEntiy) {
        // The cover shows the placeholder until it loads and gets 4dp corners converted to pixels
        // for the screen density.
        GlideApp.with(baseViewHolder.itemView.context)
            .applyDefaultRequestOptions(
                RequestOptions().centerCrop().dontAnimate()
                    .placeholder(R.mipmap.ic_slipcase_note_home_conver_default_image).fitCenter()
            ).load(s.book_pic)
            .transform(
                RoundedCorners(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 4f,
                        baseViewHolder.itemView.context.resources.displayMetrics
                    ).toInt()
                )
            ).into(
                baseViewHolder.getView<ImageView>(R.id.iv_note_book_convert)
            )
        baseViewHolder.setText(R.id.tv_note_book_intro, s.book_name)
            .setText(R.id.tv_note_sum, s.total.toString() + "条 笔记")
        // The check icon follows isSelected on each bind, so a notify call is enough to refresh it
        // after flags change.
        if (s.isSelected) baseViewHolder.setImageResource(
            R.id.cb_selected_book,
            R.mipmap.ic_login_check_on
        ) else baseViewHolder.setImageResource(R.id.cb_selected_book, R.mipmap.ic_login_check_off)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        selectedCount = 0
        val entiy: BookInfoEntiy = adapter.data[position] as BookInfoEntiy
        // Only this book's flag flips, then notifyItemChanged rebinds just that row before the
        // count and label are recomputed.
        entiy.isSelected = !entiy.isSelected
        notifyItemChanged(position)
        updateSelectedCount()
    }
}
