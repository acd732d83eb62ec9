/*
 * OCR response in which each ParagraphsResultBean lists indices into words_result, so each
 * paragraph points back at its lines.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.add_note

/**
 * 百度 OCR 识别结果：逐行文字，以及（paragraph=true 时）每段包含的行号
 */
data class OcrToChartEntiy(
    var error_code: Int? = null,
    var words_result: List<WordsResultBean>? = null,
    var paragraphs_result_num: Int? = null,
    var paragraphs_result: List<ParagraphsResultBean>? = null
) {
    data class WordsResultBean(
        var words: String? = ""
    )

    data class ParagraphsResultBean(
        var words_result_idx: List<Int>? = null
    )
}
