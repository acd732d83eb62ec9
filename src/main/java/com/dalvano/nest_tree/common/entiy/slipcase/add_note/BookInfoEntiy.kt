package com.dalvano.nest_tree.common.entiy.slipcase.add_note

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 书籍信息；total 为该书的笔记数，isSelected 只在书架管理页使用
 */
@Entity
data class BookInfoEntiy(
    @PrimaryKey
    var book_id: Long = 0L,
    var book_name: String? = "",
    var author_name: String? = "",
    var press: String? = "",
    var publish_year: String? = "",
    var book_pic: String? = "",
    var total: Int = 0,
    var isSelected: Boolean = false
)
