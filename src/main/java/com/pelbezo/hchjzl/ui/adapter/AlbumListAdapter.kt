/*
 * Binds each album bean into an item_albumlist row: its name, a (selected/total) photo count, a
 * rounded cover image and a check icon. While binding, it also recomputes the album's own
 * isSelected from its photos, so the icon follows the photo selection each time the row is
 * rebound.
 */
package com.pelbezo.hchjzl.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelbezo.hchjzl.R
import com.pelbezo.hchjzl.bean.CysdAlbumBean
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * 相册列表的adapter
 */
class AlbumListAdapter : BaseQuickAdapter<CysdAlbumBean, BaseViewHolder>(R.layout.item_albumlist) {
    override fun convert(
        holder: BaseViewHolder,
        item: CysdAlbumBean
    ) {
        holder.setText(R.id.tv_album_name,item.name)
        // Both counts come from the photo list as it is at bind time, so with list = [selected,
        // unselected, selected] the label reads (2/3).
        val albumSelectNum=item.list?.filter { it.isSelected }?.size
        val albumCount=item.list?.size
        holder.setText(R.id.tv_album_count,"($albumSelectNum/$albumCount)")
        Glide.with(context).load(item.coverUri)
            .transform(CenterCrop(), RoundedCornersTransformation(10, 0))
            .into(holder.getView(R.id.img_album_cover))

        val photos = item.list
        // When list is null, the album keeps whatever isSelected value it already had.
        if (photos != null) {
            // The album is selected exactly while one of its photos is.
            item.isSelected = false
            for (photo in photos){
                if (photo.isSelected){
                    item.isSelected=photo.isSelected
                }
            }
        }
       if (item.isSelected){
           //说明有照片被选中
           holder.getView<ImageView>(R.id.check).setImageResource(R.mipmap.ic_select)
       }else{
           //说明未选中
           holder.getView<ImageView>(R.id.check).setImageResource(R.mipmap.ic_unselect)
       }
    }
}
