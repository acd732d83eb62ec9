package com.dalvano.nest_tree.common_entiy.slipcase.mine

/**
 * 拼书数据（分类页的回调参数，尚无读取）
 */
class PinBookData
