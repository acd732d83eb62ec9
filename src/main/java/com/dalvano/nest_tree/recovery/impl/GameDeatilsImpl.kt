/*
 * View callbacks that a game-detail screen implements on top of IBaseView to receive the loaded
 * game detail, its recovery info and the collected state.
 */
package com.dalvano.nest_tree.recovery.impl

import com.dalvano.nest_tree.common_entiy.shell.common.GameDetailEntity
import com.dalvano.nest_tree.common_entiy.shell.recovery.RecoverGameInfoBean
import com.dalvano.nest_tree.lib_net.impl.IBaseView

/**
 * @FileName:com.dalvano.nest_tree.recovery.impl.GameDeatilsImpl
 **/
interface GameDeatilsImpl :IBaseView{
    fun showGameDetail(bean:GameDetailEntity)
    fun showRecoverGameInfo(bean:RecoverGameInfoBean)
    fun setCollected(isCollect:Boolean)
}
