/*
 * Shows a list of image URLs and keeps one position as the selected item. The selected index is
 * changed either by setSelectedPosition or by tapping an item, which also scrolls the attached
 * RecyclerView to that item. Each change redraws every row. During binding, the selected row loads
 * its image through NewGlideRoundTransform and every other row gets center-crop with rounded
 * corners, both with a 10% thumbnail.
 */
package com.dalvano.nest_tree.recovery.ad

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.dalvano.nest_tree.lib_base.provider.ContextProvider
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.lib_base.utils.glide.NewGlideRoundTransform
import com.dalvano.nest_tree.recovery.R
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * @FileName:com.dalvano.nest_tree.recovery.ad.GameGalleryDeatilsAdapter
 **/
class GameGalleryDeatilsAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_galley_layout),OnItemClickListener{

    /**
     * Index of the highlighted item. It starts at 0, so the first image is highlighted before any
     * tap.
     */
    private var  selectedPosition=0;

    init {
        // The adapter registers itself as the click listener, so every tap goes to onItemClick
        // below.
        setOnItemClickListener(this)
    }

    fun  setSelectedPosition(position:Int){
        this.selectedPosition=position
        // A full refresh is needed so that both the previously selected row and the newly selected
        // row are bound again.
        notifyDataSetChanged()
    }

    private lateinit var parentRecycler:RecyclerView

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Stored for onItemClick's scroll, so a click works only after the adapter has been
        // attached.
        parentRecycler=recyclerView
    }
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        parentRecycler.smoothScrollToPosition(position)
        this.selectedPosition=position
        notifyDataSetChanged()
    }


    override fun convert(holder: BaseViewHolder, item: String) {
        val ivConvert=holder.itemView.findViewById<AppCompatImageView>(R.id.ivConvert)
            // Compares the row's absolute adapter position with the stored selection.
            if(selectedPosition==holder.absoluteAdapterPosition){
                GlideApp.with(ContextProvider.getInstance().getContext()).load(item).apply(
                    RequestOptions().transform(
                        NewGlideRoundTransform(context,6,"#ffffff",1)))
                    .thumbnail(0.1f).into(ivConvert)
            }else{
                GlideApp.with(ContextProvider.getInstance().getContext()).load(item).apply(
                    RequestOptions().transform(
                        CenterCrop(),
                        RoundedCorners(6)))
                    .thumbnail(0.1f).into(ivConvert)
            }
    }
}
