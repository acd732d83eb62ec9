/*
 * Shows a list of image URLs as rounded thumbnails and marks one as selected by scaling it to 1.1
 * and setting isSelected. Each bind stores the item view under its position in itemMap, and
 * selectItem looks that view up to move the highlight away from selectedView. The first item bound
 * while nothing is selected is selected automatically. Clicks go to the listener from
 * setOnItemClick, which must be set before any click.
 */
package com.dalvano.nest_tree.recovery.p

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.dalvano.nest_tree.common.Interface.OnItemClickListener
import com.dalvano.nest_tree.lib_base.utils.glide.GlideUtil
import com.dalvano.nest_tree.recovery.R

class ReImageIndexAdapter : RecyclerView.Adapter<ReImageIndexAdapter.MyViewHolder>() {
    private lateinit var context: Context
    private val items = ArrayList<String>()
    private val itemMap = HashMap<Int, View>()
    private var selectedView: View? = null
    private lateinit var onItemClickListener: OnItemClickListener
    class MyViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        val imageView: ImageView = itemView!!.findViewById(R.id.image)

    }

    override fun onBindViewHolder(holder: MyViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // A resize query is appended, so "a.jpg" is requested as
        // "a.jpg?x-image-process=image/resize,l_200"; 6 is the rounding value.
        GlideUtil.loadRoundFade(
            context,
            items[position] + "?x-image-process=image/resize,l_200",
            6,
            holder.imageView
        )
        itemMap[position] = holder.itemView
        // This runs only while nothing is selected, so the first highlight lands on the earliest
        // position bound.
        if (selectedView == null) {
            selectItem(position)
        }
        holder.itemView.setOnClickListener {
            onItemClickListener.onItemClick(holder.itemView, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.game_detail_image_index, parent, false)
        return MyViewHolder(view)
    }

    fun selectItem(position: Int) {
        // Throws if the position has not been bound yet, because itemMap then has no view for it.
        val item = itemMap[position]!!
        selectedView?.run {
            scaleX = 1.0f
            scaleY = 1.0f
            isSelected = false
        }
        item.run {
            scaleX = 1.1f
            scaleY = 1.1f
            selectedView = this
            isSelected = true
        }
    }

    override
    fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(dataList: List<String>) {
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    fun setOnItemClick(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

}
