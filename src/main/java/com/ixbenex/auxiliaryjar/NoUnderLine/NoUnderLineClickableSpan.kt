/*
 * Span that draws its text in a fixed color with an optional underline and, on tap, passes its
 * PairEntity to the Context it was built with, which serves as the I_ClickableSpan listener.
 */
package com.ixbenex.auxiliaryjar.NoUnderLine

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * 点击事件简易版
 */

class NoUnderLineClickableSpan(
    context: Context,
    private val color: Int,
    private val underlineText: Boolean, //是否需要下划线
    private val pairEntity: PairEntity
) : ClickableSpan() {

    /**
     * The context must implement I_ClickableSpan, or this cast throws ClassCastException when the
     * span is constructed.
     */
    private var  listener: I_ClickableSpan = context as I_ClickableSpan

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.color = color
        textPaint.isUnderlineText = underlineText
    }

    override fun onClick(widget: View) {
        //文字为空 不触发回调事件
        if (pairEntity.text == "")
            return
        listener.onPairClicked(pairEntity)
    }


}
