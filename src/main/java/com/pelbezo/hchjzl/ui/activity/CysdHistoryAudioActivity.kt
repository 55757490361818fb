/*
 * Lists saved audio records from the LitePal table in a vertical list with a feed ad, and lets the
 * user delete them all. initView reads all rows into audioList, and initData creates the adapter
 * and fills it or shows an empty layout. The clear handler uses both, so it needs audioList loaded
 * and the lateinit adapter assigned first.
 */
package com.pelbezo.hchjzl.ui.activity

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.pelbezo.hchjzl.R
import com.pelbezo.hchjzl.databinding.ActivityHistoryAudioBinding
import com.pelbezo.hchjzl.sql.SqlCysdAudioBean
import com.pelbezo.hchjzl.viewmodel.MainViewModel
import com.valsazo.http.ad.NewGroMoreFeedAdManager
import com.taltalio.hchjnshde.ui.adapter.HisToryAudioListAdapter
import com.bravanix.ad.mds.utils.BaseAdSpUtils
import com.ok.common.base.BaseVMActivity
import com.ok.common.ext.toast

import org.litepal.LitePal

class CysdHistoryAudioActivity : BaseVMActivity<MainViewModel, ActivityHistoryAudioBinding>() {

    private var audioList: MutableList<SqlCysdAudioBean>? = null
    /**
     * Lateinit, assigned in initData; using it before then throws.
     */
    private lateinit var audioListAdapter: HisToryAudioListAdapter

    private  var newGromoreFeedAd: NewGroMoreFeedAdManager? = null
    override fun initView(savedInstanceState: Bundle?) {
        audioList= LitePal.findAll(SqlCysdAudioBean::class.java)
    }

    override fun initData() {

        //广告配置
        if (BaseAdSpUtils.getInstance().getString("isMonitor") == "0") {
            newGromoreFeedAd = NewGroMoreFeedAdManager(this, "YOUR_FEED_AD_ID", mBinding.frameContent,  69)
        }else{
            newGromoreFeedAd = NewGroMoreFeedAdManager(this, "YOUR_MONITOR_FEED_AD_ID", mBinding.frameContent, 69)
        }
        newGromoreFeedAd?.loadAd()

        audioListAdapter= HisToryAudioListAdapter()
        mBinding.recyAudioList.layoutManager = LinearLayoutManager(this)
        mBinding.recyAudioList.adapter = audioListAdapter
        // No rows shows the empty layout, otherwise the list is shown.
        if (audioList!!.isNotEmpty()) {
            audioListAdapter.setList(audioList)
        } else {
            audioListAdapter.setEmptyView(R.layout.layout_empty)
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding.imgBack.setOnClickListener {
            finish()
        }
        mBinding.btnSelectTypeCysd.setOnClickListener {
            // Only a non-empty list leads to deletion; otherwise a toast says there is nothing to
            // clear.
            if(audioList!!.isNotEmpty()){
                // Rows are deleted first, then the in-memory list is emptied and passed to the
                // adapter so the screen matches storage.
                LitePal.deleteAll(SqlCysdAudioBean::class.java)
                audioList?.clear()
                audioListAdapter.setList(audioList)
                audioListAdapter.setEmptyView(R.layout.layout_empty)
            }else{
                toast("没有音乐可以清除哦")
            }

        }
    }


}
