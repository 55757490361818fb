/*
 * Shows app entries (icon and name) with a selection check on each row, and offers select-all,
 * invert and a query for the selected items. Selection lives only in each bean's isSelected flag.
 * The bulk methods change those flags, redraw just the affected rows through a payload bind, then
 * report the current selection to the one registered listener.
 */
package com.pelbezo.hchjzl.ui.adapter

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelbezo.hchjzl.R
import com.pelbezo.hchjzl.bean.CysdAppInfoBean

/**
 * data.toMutableList() gives the adapter its own list, but the beans are shared, so flag changes
 * are seen through the caller's objects too.
 */
class AppInfoAdapter (data: List<CysdAppInfoBean>,context: Context): BaseQuickAdapter<CysdAppInfoBean, BaseViewHolder>(R.layout.item_appinfo_list, data.toMutableList()) {
    // 选择状态变化的回调接口
    interface OnSelectionChangeListener {
        fun onSelectionChanged(selectedItems: List<CysdAppInfoBean>)
    }

    /**
     * Only one listener is kept and setting another replaces it; in this class only
     * toggleAllSelection and reverseSelection call it.
     */
    private var selectionListener: OnSelectionChangeListener? = null

    fun setSelectionListener(listener: OnSelectionChangeListener) {
        this.selectionListener = listener
    }


    override fun onBindViewHolder( holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        // Any non-empty payload takes this short path. It only swaps the two check icons and skips
        // the icon and name reload in convert. The header count is subtracted because adapter
        // positions include header rows.
        if (payloads.isNotEmpty()) {
            val item = data[position - headerLayoutCount]
            holder.setVisible(R.id.img_type_check,item.isSelected)
            holder.setVisible(R.id.img_type_uncheck,!item.isSelected)
        }else{
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun convert(holder: BaseViewHolder, item: CysdAppInfoBean) {
        Glide.with(context).load(item.icon)
            .into(holder.getView<ImageView>(R.id.img_icon))
        holder.setText(R.id.txt_name,item.name)

        if (item.isSelected){
            holder.setVisible(R.id.img_type_check,true)
            holder.setVisible(R.id.img_type_uncheck,false)
        }else{
            holder.setVisible(R.id.img_type_check,false)
            holder.setVisible(R.id.img_type_uncheck,true)
        }
    }
    /**
     * 全选或全不选
     */
    fun toggleAllSelection(selectAll: Boolean) {
        for (i in data.indices) {
            val item = data[i]
            // Rows already in the wanted state are neither changed nor redrawn, yet the listener
            // below is still called even when nothing changed.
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
    fun getSelectedItems(): List<CysdAppInfoBean> {
        return data.filter { it.isSelected }
    }


}
