/*
 * Binds each sent-photo history cell by having Glide load the stored path into the image view. The
 * image is centre-cropped first and then given rounded corners of radius 10 with no margin, so the
 * corners are cut on the cropped image.
 */
package com.taltalio.hchjnshde.ui.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelbezo.hchjzl.R
import com.pelbezo.hchjzl.sql.SqlCysdPhotoBean
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/** The sent photos of the history, each shown from its file. */
class HisToryPhotoListAdapter : BaseQuickAdapter<SqlCysdPhotoBean, BaseViewHolder>(R.layout.item_sql_photolist) {
    override fun convert(holder: BaseViewHolder, item: SqlCysdPhotoBean) {
        Glide.with(context).load(item.path)
            .transform(CenterCrop(), RoundedCornersTransformation(10, 0))
            .into(holder.getView(R.id.img_photo_sql))
    }
}
