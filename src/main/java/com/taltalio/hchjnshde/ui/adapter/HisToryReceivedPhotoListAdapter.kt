/*
 * Binds each received-photo history cell by having Glide load the stored path, centre-cropped and
 * then rounded with radius 10 and no margin. It matches the sent-photo adapter except for the bean
 * type, and both use the item_sql_photolist cell layout.
 */
package com.taltalio.hchjnshde.ui.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelbezo.hchjzl.R
import com.pelbezo.hchjzl.sql.SqCysdReceivedlPhotoBean
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/** The received photos of the history, each shown from its file. */
class HisToryReceivedPhotoListAdapter : BaseQuickAdapter<SqCysdReceivedlPhotoBean, BaseViewHolder>(R.layout.item_sql_photolist) {
    override fun convert(holder: BaseViewHolder, item: SqCysdReceivedlPhotoBean) {
        Glide.with(context).load(item.path)
            .transform(CenterCrop(), RoundedCornersTransformation(10, 0))
            .into(holder.getView(R.id.img_photo_sql))
    }
}
