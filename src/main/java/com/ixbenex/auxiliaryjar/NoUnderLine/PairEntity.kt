package com.ixbenex.auxiliaryjar.NoUnderLine

/**
 * 需要高亮并可点击的词，key 由使用方区分点击的是哪个词
 */
data class PairEntity(val text: String, val key: Any?)
