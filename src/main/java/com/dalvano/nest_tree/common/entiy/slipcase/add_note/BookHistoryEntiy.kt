package com.dalvano.nest_tree.common.entiy.slipcase.add_note

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 从搜索结果加入书架的书籍记录
 */
@Entity
data class BookHistoryEntiy(
    @PrimaryKey
    var book_id: Long = 0L,
    var book_name: String? = "",
    var author_name: String? = "",
    var press: String? = "",
    var publish_year: String? = "",
    var book_pic: String? = ""
)
