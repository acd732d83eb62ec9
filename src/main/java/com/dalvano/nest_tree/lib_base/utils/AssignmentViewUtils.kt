/*
 * Reads and writes TextView content as trimmed text that tolerates null, and can toast a hint when
 * input is empty. It also holds small helpers for form parts, random numbers, date formatting and
 * compound drawables. The many getters are aliases that funnel into getText and getCheckedText.
 */
package com.dalvano.nest_tree.lib_base.utils

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.TextView
import android.widget.Toast
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Random

/**
 * 控件取值与赋值工具
 */
class AssignmentViewUtils private constructor() {

    companion object {
        @JvmField
        val instance: Companion = this

        private val random = Random()

        /**
         * The trimmed text of the view, null when the view is null.
         */
        @JvmStatic
        fun getText(textView: TextView?): String? = textView?.text?.toString()?.trim()

        @JvmStatic
        fun getEditText(textView: TextView?): String = getText(textView) ?: ""

        @JvmStatic
        fun getTextViewContent(textView: TextView?): String? = getText(textView)

        /**
         * The trimmed text, or null after showing hint (when showToast) if it is empty.
         */
        @JvmStatic
        fun getCheckedText(textView: TextView?, hint: String, showToast: Boolean): String? {
            val text = getText(textView)
            // Because the text is already trimmed, this covers both null and whitespace-only
            // input. The toast needs showToast and a view to supply the context.
            if (TextUtils.isEmpty(text)) {
                if (showToast && textView != null) {
                    Toast.makeText(textView.context, hint, Toast.LENGTH_SHORT).show()
                }
                return null
            }
            return text
        }

        @JvmStatic
        fun getEditTextContent(textView: TextView?, hint: String, showToast: Boolean): String? =
            getCheckedText(textView, hint, showToast)

        @JvmStatic
        fun getInputText(textView: TextView?, hint: String, showToast: Boolean): String? =
            getCheckedText(textView, hint, showToast)

        /**
         * Like getCheckedText, with "" in place of null.
         */
        @JvmStatic
        fun getVerifiedText(textView: TextView?, hint: String, showToast: Boolean): String =
            getCheckedText(textView, hint, showToast) ?: ""

        /**
         * Shows text, or defaultText when text is empty.
         */
        fun setText(textView: TextView?, text: String?, defaultText: String) {
            // Empty includes null; a null view makes the call do nothing.
            textView?.text = if (TextUtils.isEmpty(text)) defaultText else text
        }

        /**
         * A plain text form part.
         */
        @JvmStatic
        fun wrap(value: String?): RequestBody = (value ?: "").toRequestBody("text/plain".toMediaTypeOrNull())

        /**
         * A random int from min (inclusive) to max (exclusive).
         */
        @JvmStatic
        fun getRandomNumber(min: Int, max: Int): Int = min + random.nextInt(max - min)

        /**
         * The url with surrounding spaces removed; an empty url stays empty.
         */
        @JvmStatic
        fun getImageUrl(url: String?): String = url?.trim() ?: ""

        /**
         * A new formatter on every call avoids sharing a SimpleDateFormat between threads; output
         * uses the device's default time zone.
         */
        @JvmStatic
        fun formatDay(millis: Long): String = SimpleDateFormat("MM月dd日", Locale.CHINA).format(millis)

        @JvmStatic
        fun formatDate(millis: Long): String = SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(millis)

        /**
         * Puts the drawable on one side of the text view: 0 start, 1 top, 2 end, 3 bottom; the
         * other sides are cleared.
         */
        @JvmStatic
        fun setTextDrawable(textView: TextView, drawable: Drawable?, direction: Int) {
            // setCompoundDrawablesRelative draws with the bounds already set, and a drawable with
            // empty bounds would not show.
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            // 0 and 2 follow the layout direction; a direction outside 0 to 3 clears all four
            // sides.
            textView.setCompoundDrawablesRelative(
                if (direction == 0) drawable else null,
                if (direction == 1) drawable else null,
                if (direction == 2) drawable else null,
                if (direction == 3) drawable else null
            )
        }

        @JvmStatic
        fun setTextViewDrawable(textView: TextView, drawable: Drawable?, direction: Int) =
            setTextDrawable(textView, drawable, direction)
    }
}
