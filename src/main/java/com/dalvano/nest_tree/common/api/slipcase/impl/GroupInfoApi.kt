package com.dalvano.nest_tree.common.api.slipcase.impl

/**
 * slipcase 拼团接口（暂无调用）
 */
interface GroupInfoApi
