/*
 * Shows a strip of image thumbnails that act as an index for a banner, enlarging the selected one.
 * setData replaces the URL list and rebinds every row; each bind records the row's view in
 * itemMap, and selectItem scales that view up while restoring the one selected before it.
 */
package com.melvetix.gameplay.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dalvano.nest_tree.lib_base.utils.glide.GlideUtil
import com.melvetix.gameplay.R
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter

class ImageIndexAdapter2(private val banner: Banner<Any, BannerAdapter<Any, *>>)
    : RecyclerView.Adapter<ImageIndexAdapter2.MyViewHolder>() {
    private val dataList = ArrayList<String>()

    private var selectedView: View? = null
    /**
     * Keyed by adapter position; binding a position again overwrites its entry, so it holds the
     * view last bound there.
     */
    private val itemMap = HashMap<Int, View>(); // 存储每个 item
    private lateinit var mContext: Context;


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        mContext = parent.context;
        val view = LayoutInflater.from(mContext).inflate(R.layout.game_detail_image_index, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = dataList[position]

        // Appends a resize query to the URL so a smaller image is fetched, drawn with rounded
        // corners and a fade.
        GlideUtil.loadRoundFade(mContext,data + "?x-image-process=image/resize,l_200",6,holder.imageView);

        // 保存 item 的Index及View
        itemMap[position] = holder.itemView

        // Only the first row ever bound is selected automatically; later binds leave the current
        // selection alone.
        if (selectedView == null) {
            selectItem(position)
        }

        holder.itemView.setOnClickListener {
            // The banner index runs one ahead of the list index, e.g. tapping thumbnail 0 asks the
            // banner for item 1.
            banner.setCurrentItem(position+1)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(dataList: MutableList<String>) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        notifyDataSetChanged()
    }

    private fun handleData(data: String) {

    }

    fun selectItem(position: Int) {
        // get item及View
        val item: View = itemMap[position]!!

        if (selectedView != null) {
            // 重置上一个View的UI
            selectedView!!.scaleX = 1f
            selectedView!!.scaleY = 1f
            selectedView!!.isSelected = false
        }

        item.scaleX = 1.1f
        item.scaleY = 1.1f
        this.selectedView = item
        this.selectedView!!.isSelected = true
    }
    class MyViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        val imageView: ImageView = itemView!!.findViewById(R.id.image)
    }

}
