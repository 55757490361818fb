/*
 * Binds each history audio row: the stored name goes into the name view, and the stored byte count
 * is formatted by AppsendUtils.formatFileSize for the size view. BaseQuickAdapter calls convert
 * for each row it binds.
 */
package com.taltalio.hchjnshde.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelbezo.hchjzl.R
import com.pelbezo.hchjzl.sql.SqlCysdAudioBean
import com.pelbezo.hchjzl.utils.AppsendUtils

/** The audio files of the history: name and size. */
class HisToryAudioListAdapter : BaseQuickAdapter<SqlCysdAudioBean, BaseViewHolder>(R.layout.item_sql_audiolist) {
    override fun convert(holder: BaseViewHolder, item: SqlCysdAudioBean) {
        holder.setText(R.id.tv_audio_name, item.name)
        holder.setText(R.id.tv_audio_sizi, AppsendUtils.formatFileSize(item.size))
    }
}
