/*
 * Shows color swatches that pair a font color with a background color, and keeps track of one
 * selected swatch. Each swatch is filled with its font_color, and the selected one is drawn at 1.2
 * scale. A click stores the position, rebinds all rows and, when a listener is set, hands both
 * colors to it. A scale animation anchored at the view's bottom center is also offered.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.ad

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.dalvano.nest_tree.common_entiy.slipcase.ColorBean
import com.dalvano.nest_tree.module_slipcase_add_note.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView

class FontBackgroundAdapter :
    BaseQuickAdapter<ColorBean.DataBean?, BaseViewHolder>(R.layout.ad_font_background),
    OnItemClickListener {
    /**
     * -1 means no swatch is enlarged until the first click.
     */
    var selectedPosition = -1
    var listener: onItemCallBackListener? = null

    init {
        setOnItemClickListener(this)
    }

    /**
     * 以底部中心为支点的缩放动画
     */
    fun scaleAnimation(view: ShapeableImageView, startScale: Float, endScale: Float) {
        // A pivot at half the width and full height keeps the bottom edge fixed while the view
        // grows or shrinks. Width and height are 0 before layout, so the pivot only has meaning on
        // a laid-out view.
        view.pivotX = (view.width / 2).toFloat()
        view.pivotY = view.height.toFloat()
        val animatorSet = AnimatorSet()
        val scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", startScale, endScale)
        val scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", startScale, endScale)
        // Both axes animate together over 1000ms and slow toward the end, for example from a
        // startScale of 1f to an endScale of 1.2f.
        animatorSet.duration = 1000L
        animatorSet.interpolator = DecelerateInterpolator()
        animatorSet.play(scaleXAnimator).with(scaleYAnimator)
        animatorSet.start()
    }

    override fun convert(baseViewHolder: BaseViewHolder, s: ColorBean.DataBean?) {
        val shapeImageView: ShapeableImageView=baseViewHolder.itemView.findViewById(R.id.shape_iv)
        // Unselected rows are reset to scale 1, since recycled holders keep the scale of whatever
        // they showed before.
        if (selectedPosition==baseViewHolder.bindingAdapterPosition){
            shapeImageView.scaleX = 1.2f
            shapeImageView.scaleY = 1.2f
            // font_color must be a string Color.parseColor accepts, such as "#333333".
            shapeImageView.setBackgroundColor(Color.parseColor(s!!.font_color))
        }else{
            shapeImageView.scaleX =1f
            shapeImageView.scaleY = 1f
            shapeImageView.setBackgroundColor(Color.parseColor(s!!.font_color))

        }
    }

    fun setOnItemCallBackListener(listener: onItemCallBackListener) {
        this.listener = listener
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        selectedPosition=position
        notifyDataSetChanged();
        val dataBean: ColorBean.DataBean = adapter.data[position] as ColorBean.DataBean
        // The callback fires only when a listener exists and both font_color and back_color are
        // non-null; otherwise the click only moves the highlight.
        if (listener != null) {
            val fontColor = dataBean.font_color
            if (fontColor != null) {
                val backColor = dataBean.back_color
                if (backColor != null) listener!!.onColorSelected(
                    backColor,
                    fontColor
                )
            }
        }
    }

    interface onItemCallBackListener{
        /**
         * 颜色选中
         */
        fun onColorSelected(backColor: String,fontColor:String)
    }

}
