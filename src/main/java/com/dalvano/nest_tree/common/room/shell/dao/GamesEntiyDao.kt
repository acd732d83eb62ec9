package com.dalvano.nest_tree.common.room.shell.dao

import androidx.room.Dao
import com.dalvano.nest_tree.common_entiy.shell.common.RecoveryGameEntity
import com.dalvano.nest_tree.lib_base.room.BaseDao

/**
 * 游戏
 */
@Dao
abstract class GamesEntiyDao : BaseDao<RecoveryGameEntity>()
