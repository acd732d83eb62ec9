package com.dalvano.nest_tree.common_entiy.slipcase.home

/**
 * 拼团记录（订单详情中的 pin_logs，尚无读取）
 */
class PinLogsBean
