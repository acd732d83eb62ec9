/*
 * Turns words inside a string into colored, clickable spans on a TextView. The text of each
 * PairEntity is searched for in turn, and every non-overlapping occurrence gets its own span
 * carrying that pair, so a click can tell which word was hit.
 */
package com.ixbenex.auxiliaryjar.NoUnderLine

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView

/**
 * 给文字中的词加上无下划线的点击效果
 */
object NoUnderLineTextUtil {

    /**
     * Shows str in tv with every occurrence of each pair's text colored and clickable; a click
     * reaches the context, which must implement I_ClickableSpan.
     */
    @JvmStatic
    fun setClickableText(context: Context, tv: TextView, str: String, color: Int, vararg pairs: PairEntity) {
        val spannable = SpannableString(str)
        for (pair in pairs) {
            // An empty word matches at every index, so the loop would never move past its start.
            if (pair.text.isEmpty()) continue
            var start = str.indexOf(pair.text)
            while (start >= 0) {
                val end = start + pair.text.length
                spannable.setSpan(
                    NoUnderLineClickableSpan(context, color, false, pair),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Resumes after the match, so "aaa" searched for "aa" gets one span, from 0 to 2.
                start = str.indexOf(pair.text, end)
            }
        }
        tv.text = spannable
        // LinkMovementMethod routes taps to the spans, and the transparent highlight hides the
        // pressed background.
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.highlightColor = Color.TRANSPARENT
    }
}
