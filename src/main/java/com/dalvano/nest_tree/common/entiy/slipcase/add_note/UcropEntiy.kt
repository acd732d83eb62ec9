package com.dalvano.nest_tree.common.entiy.slipcase.add_note

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 一张待裁剪的图片：原图与裁剪结果的 Uri
 */
@Entity
data class UcropEntiy(
    @PrimaryKey(autoGenerate = true)
    var ucrop_id: Int = 0,
    var inputUri: String? = null,
    var outputUri: String? = null
)
