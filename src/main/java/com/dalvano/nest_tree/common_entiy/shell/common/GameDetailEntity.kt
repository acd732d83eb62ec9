package com.dalvano.nest_tree.common_entiy.shell.common

/**
 * 回收游戏详情（页面目前只以类型引用）
 */
class GameDetailEntity
