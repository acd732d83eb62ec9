package com.dalvano.nest_tree.module_slipcase_add_note.db.dao

import androidx.room.Dao

/**
 * 裁剪图片
 */
@Dao
abstract class UcropEntiyDao
