package com.dalvano.nest_tree.common.api.slipcase.impl

/**
 * slipcase 用户信息接口（暂无调用）
 */
interface UserInfoApi
