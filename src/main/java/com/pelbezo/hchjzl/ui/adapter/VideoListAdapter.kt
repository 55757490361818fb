/*
 * Shows video thumbnails with an mm:ss duration and a check state for each item, plus select-all,
 * invert and a query for the selected items. Glide loads each thumbnail from a MediaStore content
 * URI built from the bean's id. Selection is held in the beans' isSelected flags. The bulk methods
 * change them, rebind the touched rows with a payload so only the check icons are redrawn, then
 * hand the selected list to the single listener.
 */
package com.pelbezo.hchjzl.ui.adapter

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelbezo.hchjzl.R
import com.pelbezo.hchjzl.bean.CysdVideoItemBean
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class VideoListAdapter  (data: List<CysdVideoItemBean>,context: Context): BaseQuickAdapter<CysdVideoItemBean, BaseViewHolder>(R.layout.item_videolist, data.toMutableList()) {
    // 选择状态变化的回调接口
    interface OnSelectionChangeListener {
        fun onSelectionChanged(selectedItems: List<CysdVideoItemBean>)
    }

    private var selectionListener: VideoListAdapter.OnSelectionChangeListener? = null

    fun setSelectionListener(listener: VideoListAdapter.OnSelectionChangeListener) {
        this.selectionListener = listener
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Non-empty payloads skip convert, so the thumbnail is not reloaded when only the
        // selection changes. headerLayoutCount is subtracted to reach the data index.
        if (payloads.isNotEmpty()) {
            val item = data[position - headerLayoutCount]
            holder.setVisible(R.id.img_video_check,item.isSelected)
            holder.setVisible(R.id.img_video_uncheck,!item.isSelected)
        }else{
            super.onBindViewHolder(holder, position, payloads)
        }
    }
    override fun convert(holder: BaseViewHolder, item: CysdVideoItemBean) {

        // The id is appended to the external video collection URI, so id 42 gives a URI ending in
        // /42. The item must come from that collection for the lookup to resolve.
        val contentUri = ContentUris.withAppendedId( MediaStore.Video.Media.EXTERNAL_CONTENT_URI, item.id )
        holder.setText(R.id.tv_video_time,formatDuration(item.duration))
        Glide.with(context).load(contentUri)
            .transform(RoundedCornersTransformation(20,0))
            .into(holder.getView<ImageView>(R.id.img_video))

        if (item.isSelected){
            holder.setVisible(R.id.img_video_check,true)
            holder.setVisible(R.id.img_video_uncheck,false)
        }else{
            holder.setVisible(R.id.img_video_check,false)
            holder.setVisible(R.id.img_video_uncheck,true)
        }
    }

    /**
     * duration is in milliseconds, and minutes are not wrapped at 60, so 125_000 gives 02:05 and
     * 3_725_000 gives 62:05.
     */
    private fun formatDuration(duration: Long): String {
        val seconds = duration / 1000 % 60
        val minutes = duration / 1000 / 60
        return "%02d:%02d".format(minutes, seconds)
    }
    /**
     * 全选或全不选
     */
    fun toggleAllSelection(selectAll: Boolean) {
        for (i in data.indices) {
            val item = data[i]
            // Only rows whose flag differs are notified; the listener is called once after the
            // loop either way.
            if (item.isSelected != selectAll) {
                item.isSelected = selectAll
                // 使用payload进行局部刷新
                notifyItemChanged(
                    headerLayoutCount + i,
                    "PAYLOAD_SELECTION"
                )
            }
        }
        // 通知选择状态变化
        selectionListener?.onSelectionChanged(getSelectedItems())
    }
    /**
     * 反选
     */
    fun reverseSelection() {
        for (i in data.indices) {
            val item = data[i]
            item.isSelected = !item.isSelected
            // 使用payload进行局部刷新
            notifyItemChanged(
                headerLayoutCount + i,
                "PAYLOAD_SELECTION"
            )
        }
        // 通知选择状态变化
        selectionListener?.onSelectionChanged(getSelectedItems())
    }
    /**
     * 获取所有选中的项目
     */
    fun getSelectedItems(): List<CysdVideoItemBean> {
        return data.filter { it.isSelected }
    }

}
