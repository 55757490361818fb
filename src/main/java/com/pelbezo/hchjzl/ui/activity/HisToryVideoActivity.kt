/*
 * Lists saved video history rows read through LitePal in a three-column grid and loads a feed ad
 * into frameContent. initView reads every SqlCysdVideoBean row into videoList, and initData then
 * binds it, showing the empty layout when there are no rows. The delete button removes all rows
 * from storage and from the in-memory list, then refreshes the adapter.
 */
package com.pelbezo.hchjzl.ui.activity

import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import com.pelbezo.hchjzl.R
import com.pelbezo.hchjzl.databinding.ActivityHisToryVideoBinding
import com.pelbezo.hchjzl.sql.SqlCysdVideoBean
import com.pelbezo.hchjzl.viewmodel.MainViewModel
import com.valsazo.http.ad.NewGroMoreFeedAdManager
import com.taltalio.hchjnshde.ui.adapter.HisToryVideoListAdapter
import com.bravanix.ad.mds.utils.BaseAdConstants
import com.bravanix.ad.mds.utils.BaseAdSpUtils
import com.ok.common.base.BaseVMActivity
import com.ok.common.ext.toast
import org.litepal.LitePal

class HisToryVideoActivity : BaseVMActivity<MainViewModel, ActivityHisToryVideoBinding>() {
    private lateinit var videoListAdapter: HisToryVideoListAdapter
    private var videoList: MutableList<SqlCysdVideoBean>? = null
    private var newGromoreFeedAd: NewGroMoreFeedAdManager? = null
    override fun initView(savedInstanceState: Bundle?) {
        // The rows are loaded in initView so they are ready when initData binds the adapter.
        videoList = LitePal.findAll(SqlCysdVideoBean::class.java)
        Log.e("qin", "videoList: $videoList")
    }

    override fun initData() {
        // As on the splash screen, only the exact string "0" selects FEEDAD_Id; any other value
        // selects the guiyin id.
        if (BaseAdSpUtils.getInstance().getString("isMonitor")=="0"){
            newGromoreFeedAd = mBinding.frameContent.let {
                NewGroMoreFeedAdManager(this,BaseAdConstants.FEEDAD_Id, it,68)
            }
        }else{
            newGromoreFeedAd = mBinding.frameContent.let {
                NewGroMoreFeedAdManager(this,BaseAdConstants.FEEDAD_Id_guiyin, it,68)
            }
        }
        if (newGromoreFeedAd != null) {
            newGromoreFeedAd!!.loadAd()
        }

        videoListAdapter = HisToryVideoListAdapter()
        mBinding.recyVideoList.layoutManager = GridLayoutManager(this, 3)
        mBinding.recyVideoList.adapter = videoListAdapter
        // A null or empty result shows the empty layout instead of an empty grid.
        if (videoList.isNullOrEmpty()) {
            videoListAdapter.setEmptyView(R.layout.layout_empty)
        } else {
            videoListAdapter.setList(videoList)
        }
    }

    override fun initListener() {
        mBinding.imgBack.setOnClickListener { finish() }
        mBinding.btnSelectTypeCysd.setOnClickListener {
            // Deletion clears the database table first, then the shared in-memory list, and
            // rebinds the adapter with that now-empty list before showing the empty layout.
            if (!videoList!!.isEmpty()) {
                LitePal.deleteAll(SqlCysdVideoBean::class.java)
                videoList?.clear()
                videoListAdapter.setList(videoList)
                videoListAdapter.setEmptyView(R.layout.layout_empty)
            } else {
                // With no rows to delete, the user only sees a toast, and storage is left
                // untouched.
                toast("暂无记录可以删除")
            }
        }
    }
}
