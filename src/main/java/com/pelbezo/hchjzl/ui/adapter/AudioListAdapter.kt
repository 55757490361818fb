/*
 * Lists audio items as title-artist with a readable file size and a check state, and offers
 * select-all, invert and a query for the selected items. Each bean's isSelected flag is the only
 * selection state. The bulk methods flip flags, rebind the affected rows with a payload so only
 * the check icons change, then pass the selected list to the single listener.
 */
package com.pelbezo.hchjzl.ui.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelbezo.hchjzl.R
import com.pelbezo.hchjzl.bean.CysdAudioItemBean

class AudioListAdapter (data: List<CysdAudioItemBean>,context: Context): BaseQuickAdapter<CysdAudioItemBean, BaseViewHolder>(R.layout.item_audiolist, data.toMutableList()) {
    // 选择状态变化的回调接口
    interface OnSelectionChangeListener {
        fun onSelectionChanged(selectedItems: List<CysdAudioItemBean>)
    }

    private var selectionListener: OnSelectionChangeListener? = null

    fun setSelectionListener(listener: OnSelectionChangeListener) {
        this.selectionListener = listener
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A non-empty payload, whatever its value, only updates the two check icons. Subtracting
        // headerLayoutCount maps the adapter position back to an index in data.
        if (payloads.isNotEmpty()) {
            val item = data[position - headerLayoutCount]
            holder.setVisible(R.id.img_audio_checek,item.isSelected)
            holder.setVisible(R.id.img_audio_unchecek,!item.isSelected)
        }else{
            super.onBindViewHolder(holder, position, payloads)
        }
    }
    override fun convert(holder: BaseViewHolder, item: CysdAudioItemBean) {
        holder.setText(R.id.tv_audio_name,item.title+"-"+item.artist)
        holder.setText(R.id.tv_audio_sizi,formatSize(item.size))
        if (item.isSelected){
            holder.setVisible(R.id.img_audio_checek,true)
            holder.setVisible(R.id.img_audio_unchecek,false)
        }else{
            holder.setVisible(R.id.img_audio_checek,false)
            holder.setVisible(R.id.img_audio_unchecek,true)
        }
    }


    /**
     * Uses decimal units in steps of 1000 with one decimal place: 1_500_000 gives 1.5 MB, 1_000
     * gives 1.0 KB and 999 gives 999 B. format follows the default locale, so the decimal
     * separator may be a comma.
     */
    private fun formatSize(size: Long): String {
        return when {
            size >= 1_000_000_000 -> "%.1f GB".format(size / 1e9)
            size >= 1_000_000 -> "%.1f MB".format(size / 1e6)
            size >= 1_000 -> "%.1f KB".format(size / 1e3)
            else -> "$size B"
        }
    }
    /**
     * 全选或全不选
     */
    fun toggleAllSelection(selectAll: Boolean) {
        for (i in data.indices) {
            val item = data[i]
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
            // Every row is flipped and redrawn, so three rows [on, off, off] become [off, on, on],
            // and the listener receives the last two.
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
    fun getSelectedItems(): List<CysdAudioItemBean> {
        return data.filter { it.isSelected }
    }

}
