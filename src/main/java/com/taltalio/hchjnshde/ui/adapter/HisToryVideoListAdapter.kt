/*
 * The stored milliseconds are cut to whole seconds and shown as minutes and seconds. So 125400 ms
 * gives 02:05 and 3725000 ms gives 62:05, since minutes are not wrapped into hours. Glide loads
 * the file path into the image view with corners of radius 20.
 */
package com.taltalio.hchjnshde.ui.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelbezo.hchjzl.R
import com.pelbezo.hchjzl.sql.SqlCysdVideoBean
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/** The videos of the history: a frame of the file and its duration as mm:ss. */
class HisToryVideoListAdapter : BaseQuickAdapter<SqlCysdVideoBean, BaseViewHolder>(R.layout.item_sql_videolist) {
    override fun convert(holder: BaseViewHolder, item: SqlCysdVideoBean) {
        val seconds = item.duration / 1000
        holder.setText(R.id.tv_video_time, "%02d:%02d".format(seconds / 60, seconds % 60))
        Glide.with(context).load(item.path)
            .transform(RoundedCornersTransformation(20, 0))
            .into(holder.getView(R.id.img_sql_video))
    }
}
