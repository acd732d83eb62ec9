package com.dalvano.nest_tree.common.api.chart.impl

/**
 * Chart 推荐接口（暂无调用）
 */
interface RecommedApi
