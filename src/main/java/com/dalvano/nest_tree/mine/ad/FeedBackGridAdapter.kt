/*
 * Shows the pictures picked for a feedback form in a grid. A null entry stands for the "add" slot,
 * which shows a plus icon with no delete button, and each LocalMedia entry shows a rounded
 * thumbnail with a delete icon. A tap on a cell passes its entry, or null for the add slot, to the
 * CallbackLocalMedia registered through setCallbackLocalMedia. A tap on the delete icon edits the
 * adapter's own data and puts back a single null when the list becomes empty, so the add slot
 * stays reachable.
 */
package com.dalvano.nest_tree.mine.ad

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import com.dalvano.nest_tree.lib_base.provider.ContextProvider
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.mine.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia

/**
 * @Describe (意见反馈图片上传)
 */
class FeedBackGridAdapter : BaseQuickAdapter<LocalMedia?, BaseViewHolder>(R.layout.item_grid), OnItemClickListener,
    OnItemChildClickListener {

    /**
     * 设置回调监听
     *
     */
    private var callback: CallbackLocalMedia? = null

    /**
     * The adapter listens to its own clicks, and registering ivDelete as a child click id sends
     * taps on that icon to onItemChildClick rather than onItemClick.
     */
    init {
        setOnItemClickListener(this)
        setOnItemChildClickListener(this)
        addChildClickViewIds(R.id.ivDelete)
    }

    override fun convert(helper: BaseViewHolder, item: LocalMedia?) {
        if (item == null) {
            // 空位显示“添加”图标
            val contextProvider = ContextProvider.getInstance()

            // The 4 dp corner radius is converted to pixels with the item view's display metrics,
            // so at density 3.0 it becomes 12 px.
            GlideApp.with(contextProvider.getContext())
                    .load(ResLoaderUtils.getDrawable(R.mipmap.ic_shell_mine_add))
                    .transform( RoundedCorners( TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,4f, helper.itemView.context.resources.displayMetrics).toInt()))
                    .into(helper.getView<ImageView>(R.id.ivDisplay))

            // The add slot has nothing to delete, so the icon is set to GONE and takes no space.
            helper.setGone(R.id.ivDelete, true)
        } else {
            val contextProvider = ContextProvider.getInstance()

            GlideApp.with(contextProvider.getContext())
                    .applyDefaultRequestOptions(RequestOptions().centerCrop().dontAnimate())
                    .load(item.path)
                    .transform( RoundedCorners( TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,4f, helper.itemView.context.resources.displayMetrics).toInt()))
                    .into(helper.getView<ImageView>(R.id.ivDisplay))

            val contextProvider2 = ContextProvider.getInstance()
            Glide.with(contextProvider2.getContext()).load(item.path)
                    .apply( RequestOptions().transform(RoundedCorners(8)).transform(CenterCrop(), RoundedCorners(8))
                    ).into(helper.itemView.findViewById<View>(R.id.ivDisplay) as ImageView)
            // The icon is shown again here because a recycled holder may last have been bound as
            // the add slot.
            helper.setVisible(R.id.ivDelete, true)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Entries may be null for the add slot, so the cast is to the nullable type and null is
        // passed on as it is.
        val media = adapter.data[position] as LocalMedia?
        if (this.callback != null) {
            this.callback!!.onMediaSelected(media)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val id = view.id
        if (id == R.id.ivDelete) {
            // After removal the list may hold no entries at all. For example, deleting the only
            // picture turns [m] into [], and the next step turns it into [null].
            data.removeAt(position)
            if (data.size == 0) {
                data.add(null)
            }

            // Every row is rebound, which also covers the null that may have been appended.
            notifyDataSetChanged()
        }
    }

    fun setCallbackLocalMedia(callbacklocalmedia: CallbackLocalMedia) {
        this.callback = callbacklocalmedia
    }

    /**
     * Receives cell taps, with media set to null when the add slot was tapped.
     */
    interface CallbackLocalMedia {
        fun onMediaSelected(media: LocalMedia?)
    }
}
