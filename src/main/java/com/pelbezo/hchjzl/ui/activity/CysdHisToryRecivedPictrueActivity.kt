/*
 * Shows received photo records from the LitePal table in a three-column grid with a feed ad, and
 * lets the user remove them all. initView reads every row into photoList; initData and the clear
 * handler use it with !!, so initView has to run before them. Clearing deletes the rows, empties
 * the list in place, refreshes the adapter and shows the empty layout.
 */
package com.pelbezo.hchjzl.ui.activity

import android.os.Bundle
import android.util.Log

import androidx.recyclerview.widget.GridLayoutManager

import com.pelbezo.hchjzl.R
import com.pelbezo.hchjzl.databinding.ActivityHisToryRecivedPictrueBinding
import com.pelbezo.hchjzl.sql.SqCysdReceivedlPhotoBean
import com.pelbezo.hchjzl.utils.GridSpacingItemDecoration
import com.pelbezo.hchjzl.viewmodel.MainViewModel
import com.valsazo.http.ad.NewGroMoreFeedAdManager
import com.taltalio.hchjnshde.ui.adapter.HisToryReceivedPhotoListAdapter
import com.bravanix.ad.mds.utils.BaseAdSpUtils
import com.ok.common.base.BaseVMActivity
import com.ok.common.ext.toast

import org.litepal.LitePal

class CysdHisToryRecivedPictrueActivity : BaseVMActivity<MainViewModel, ActivityHisToryRecivedPictrueBinding>() {

    /**
     * Loaded once in initView and never reloaded; after clearing, it stays empty until the screen
     * is opened again.
     */
    private var photoList: MutableList<SqCysdReceivedlPhotoBean>? = null
    private var photoAdapter: HisToryReceivedPhotoListAdapter? =null

    private  var newGromoreFeedAd: NewGroMoreFeedAdManager? = null
    override fun initView(savedInstanceState: Bundle?) {

        photoList= LitePal.findAll(SqCysdReceivedlPhotoBean::class.java)
    }

    override fun initData() {

        //广告配置
        if (BaseAdSpUtils.getInstance().getString("isMonitor") == "0") {
            newGromoreFeedAd = NewGroMoreFeedAdManager(this, "YOUR_FEED_AD_ID", mBinding.frameContent,  61)
        }else{
            newGromoreFeedAd = NewGroMoreFeedAdManager(this, "YOUR_MONITOR_FEED_AD_ID", mBinding.frameContent, 61)
        }
        newGromoreFeedAd?.loadAd()


        photoAdapter= HisToryReceivedPhotoListAdapter()
        mBinding.recyPhotoList.layoutManager = GridLayoutManager(this, 3)
        // Its first argument, 3, matches the three columns set on the layout manager.
        mBinding.recyPhotoList.addItemDecoration(GridSpacingItemDecoration(3, 20, true))
        mBinding.recyPhotoList.adapter =photoAdapter
        // With no rows the adapter shows the empty layout, otherwise the records fill the grid.
        if (photoList!!.isNotEmpty()) {
            Log.d("qin", "qin: $photoList")
            photoAdapter?.setList(photoList)
        } else {
            photoAdapter?.setEmptyView(R.layout.layout_empty)
        }
    }

    override fun initListener() {
        mBinding.imgBack.setOnClickListener {
            finish()
        }
        mBinding.btnSelectTypeCysd.setOnClickListener {
            // An empty list means there is nothing to delete, so only a toast appears.
            if(photoList!!.isNotEmpty()){
                // The table is cleared before the list, and the emptied list is then passed to the
                // adapter so the grid matches storage.
                LitePal.deleteAll(SqCysdReceivedlPhotoBean::class.java)
                photoList?.clear()
                photoAdapter?.setList(photoList)
                photoAdapter?.setEmptyView(R.layout.layout_empty)
            }else{
                toast("没有图片可以清除哦")
            }

        }
    }

}
