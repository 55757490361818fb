/*
 * Binds each photo bean into an item_photolist cell. Glide center-crops the cover, then rounds its
 * corners (radius 10, margin 0). The check icon image is picked from the bean's isSelected flag.
 * This adapter reads the flag but never changes it.
 */
package com.pelbezo.hchjzl.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelbezo.hchjzl.R
import com.pelbezo.hchjzl.bean.CysdPhotoBean
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class PhotoListAdapter : BaseQuickAdapter<CysdPhotoBean, BaseViewHolder>(R.layout.item_photolist) {
    override fun convert(
        holder: BaseViewHolder,
        item: CysdPhotoBean
    ) {

        Glide.with(context).load(item.coverUri)
            .transform(CenterCrop(), RoundedCornersTransformation(10, 0))
            .into(holder.getView(R.id.img_photo))
        if (item.isSelected){
            holder.getView<ImageView>(R.id.check).setImageResource(R.mipmap.ic_select)
        }else{
            holder.getView<ImageView>(R.id.check).setImageResource(R.mipmap.ic_unselect)
        }
    }
}
