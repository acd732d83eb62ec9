/*
 * An EditText that, while unfocused, shifts its compound drawables and its text or hint toward the
 * horizontal middle, and that shows a clear button in the end drawable slot while it is focused
 * and holds text. Each constructor registers the view with the superclass as its own touch, focus
 * and text listener. The overridden setters then only store outside listeners, which onTouch and
 * onFocusChange call after their own work. Focus and text changes both go through
 * setDrawableVisible, which keeps the clear icon's visibility flag and the end slot in step.
 */
package com.dalvano.nest_tree.widget_ui.edit

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.View.OnTouchListener
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.dalvano.nest_tree.widget_ui.R

/**
 * 未获取焦点时居中显示图标和文字，并自带清除按钮的输入框
 */
class DrawableCenterEditText : AppCompatEditText, OnTouchListener, OnFocusChangeListener,
    TextWatcher {

    //存放一个drawable，这里我们用的删除按钮
    private val clearDrawable: Drawable

    /**
     * Wraps the clear icon and gives it its intrinsic bounds, which setCompoundDrawablesRelative
     * needs before it can draw the icon. The listeners are registered through super so the
     * overridden setters below do not capture them.
     */
    constructor(context: Context?) : super(context!!) {
        //先获取默认的删除按钮
        val drawable = ContextCompat.getDrawable(getContext()!!, R.mipmap.ic_common_editext_clear)!!
        clearDrawable = DrawableCompat.wrap(drawable)
        clearDrawable.setBounds(
            0,
            0,
            clearDrawable.intrinsicWidth,
            clearDrawable.intrinsicHeight
        )
        // 默认不显示
        setDrawableVisible(false)
        // 监听触摸
        super.setOnTouchListener(this)
        // 监听焦点
        super.setOnFocusChangeListener(this)
        // 输入监听
        super.addTextChangedListener(this)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        //先获取默认的删除按钮
        val drawable = ContextCompat.getDrawable(getContext()!!, R.mipmap.ic_common_editext_clear)!!
        clearDrawable = DrawableCompat.wrap(drawable)
        clearDrawable.setBounds(
            0,
            0,
            clearDrawable.intrinsicWidth,
            clearDrawable.intrinsicHeight
        )
        // 默认不显示
        setDrawableVisible(false)
        // 监听触摸
        super.setOnTouchListener(this)
        // 监听焦点
        super.setOnFocusChangeListener(this)
        // 输入监听
        super.addTextChangedListener(this)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context!!,
        attrs,
        defStyle
    ) {
        //先获取默认的删除按钮
        val drawable = ContextCompat.getDrawable(getContext()!!, R.mipmap.ic_common_editext_clear)!!
        clearDrawable = DrawableCompat.wrap(drawable)
        clearDrawable.setBounds(
            0,
            0,
            clearDrawable.intrinsicWidth,
            clearDrawable.intrinsicHeight
        )
        // 默认不显示
        setDrawableVisible(false)
        // 监听触摸
        super.setOnTouchListener(this)
        // 监听焦点
        super.setOnFocusChangeListener(this)
        // 输入监听
        super.addTextChangedListener(this)
    }

    /**
     * The translation happens before super.onDraw, so text, hint and drawables are all drawn
     * shifted. While focused nothing moves and the normal layout shows.
     */
    override fun onDraw(canvas: Canvas) {
        // 如果没有获取到焦点则居中绘制图标
        if (!hasFocus()) {
            val drawables = compoundDrawables
            centerDrawableOnCanvas(canvas, drawables[0])
            centerDrawableOnCanvas(canvas, drawables[2])
        }

        super.onDraw(canvas)
    }

    /**
     * 自己处理图片居中
     */
    private fun centerDrawableOnCanvas(canvas: Canvas, drawable: Drawable?) {
        if (drawable == null) {
            return
        }

        // An empty field is measured by its hint, so the placeholder is centred as well.
        val editTextContent: CharSequence? = if (TextUtils.isEmpty(text)) {
            hint
        } else {
            text!!
        }

        var textLength = 0F
        if (!TextUtils.isEmpty(editTextContent)) {
            textLength = paint.measureText(editTextContent.toString())
        }

        val iconTextWidth = drawable.intrinsicWidth + compoundDrawablePadding
        // Example: a view width of 300, text width 100, icon 20, drawable padding 8, and start and
        // end padding of 16 each give a width of 160, so the canvas moves right by (300 - 160) / 2
        // = 70.
        val width = textLength + iconTextWidth + (paddingStart + paddingEnd)
        canvas.translate(((getWidth() - width) / 2), 0f)
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // 获取焦点且不为空时才显示清除按钮
        if (hasFocus && text != null) {
            setDrawableVisible(text!!.isNotEmpty())
        } else {
            setDrawableVisible(false)
        }

        // 传递焦点数据
        if (externalFocusListener != null) {
            externalFocusListener!!.onFocusChange(v, hasFocus)
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Typing toggles the icon only while focused, so text changes made while unfocused leave
        // it hidden.
        if (isFocused) {
            setDrawableVisible(s.isNotEmpty())
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable) {
    }

    /**
     * 显示隐藏清除图标
     */
    private fun setDrawableVisible(v: Boolean) {
        // The icon's own visibility flag holds the state, and returning early avoids resetting the
        // compound drawables on every keystroke. A new drawable starts visible, so the
        // constructor's hide call passes this check.
        if (clearDrawable.isVisible == v) {
            return
        }

        // 改变clearDrawable可视状态
        clearDrawable.setVisible(v, false)

        // 重设drawable
        val compoundDrawables = compoundDrawablesRelative
        // Only the end slot changes: it gets the clear icon or null, so any drawable that was
        // there before is replaced.
        setCompoundDrawablesRelative(
            compoundDrawables[0],
            compoundDrawables[1],
            if (v) clearDrawable else null,
            compoundDrawables[3]
        )
    }

    /**
     * 点击事件
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // The hit zone is the icon's width just inside the end padding. For example, in LTR with a
        // width of 300, an icon of 24 and end padding of 12, it accepts x from 265 to 287.
        var isLeftClear = false
        var isRightClear = false
        // 点在右边小时清除控件上
        if (event.x.toInt() > width - clearDrawable.intrinsicWidth - paddingEnd
            && event.x.toInt() < width - paddingEnd
            && layoutDirection == LAYOUT_DIRECTION_LTR
        ) {
            isLeftClear = true
        }

        // 点在左边小时清除控件上
        if (event.x.toInt() > paddingStart
            && event.x.toInt() < paddingStart + clearDrawable.intrinsicWidth
            && layoutDirection == LAYOUT_DIRECTION_RTL
        ) {
            isRightClear = true
        }

        // 点击清除
        if (clearDrawable.isVisible && (isLeftClear || isRightClear)) {
            // Every event inside a visible icon's zone is consumed, so the outside listener never
            // sees that gesture. The text is cleared only on release.
            if (event.action == MotionEvent.ACTION_UP) {
                setText("")
            }

            return true
        }

        // 触发外部OnTouchListener.onTouch事件
        return externalTouchListener?.onTouch(v, event) ?: false
    }

    /**
     * These hold listeners set from outside, since the view itself occupies the real touch and
     * focus listener slots.
     */
    private var externalTouchListener: OnTouchListener? = null
    private var externalFocusListener: OnFocusChangeListener? = null

    /**
     * 重写这个方法，将输入的外部OnTouchListener存储起来
     */
    override fun setOnTouchListener(l: OnTouchListener) {
        // Only one outside listener is kept, so this replaces any earlier one.
        externalTouchListener = l
    }

    /**
     * 重写这个方法，将输入的外部OnFocusChangeListener存储起来
     */
    override fun setOnFocusChangeListener(l: OnFocusChangeListener) {
        externalFocusListener = l
    }
}
