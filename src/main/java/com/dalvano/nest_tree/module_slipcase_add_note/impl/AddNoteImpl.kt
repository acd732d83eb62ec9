/*
 * Callbacks the add-note presenter makes into its page: the OCR token is ready for uploading, each
 * image's OCR result, and a saved note.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.impl

import com.dalvano.nest_tree.common_entiy.slipcase.add_note.OcrToChartEntiy
import com.dalvano.nest_tree.lib_net.impl.IBaseView

/**
 * 添加笔记
 */
interface AddNoteImpl : IBaseView {
    /**
     * 一张图片的识别结果；int 为下一张待上传图片的序号
     */
    fun onOcrResult(response: OcrToChartEntiy, int: Int)

    /**
     * 已取得 OCR token，上传当前图片
     */
    fun uploadCurrentImage()

    fun onAddNoteSuccess()
}
