/*
 * Shows how many sent history items exist in each category and hosts a feed ad in the same tab
 * layout as the received view. initData picks an ad unit ID from the "isMonitor" value in
 * BaseModuleSpUtils, creates the ad manager on frameContent and loads it. initListener routes each
 * category row to its history activity. onResume re-queries the sent photo, video and audio tables
 * and reads the non-received SpUtils counters, so totals stay current after returning from those
 * activities. The ad manager lives from initData until onDestroyView.
 */
package com.taltalio.hchjnshde.ui.fragment

import android.os.Bundle
import com.pelbezo.hchjzl.common.AppConstans
import com.pelbezo.hchjzl.databinding.FragmentTabChangeBinding
import com.pelbezo.hchjzl.sql.SqlCysdAudioBean
import com.pelbezo.hchjzl.sql.SqlCysdPhotoBean
import com.pelbezo.hchjzl.sql.SqlCysdVideoBean
import com.pelbezo.hchjzl.ui.activity.CysdHisToryPictrueActivity
import com.pelbezo.hchjzl.ui.activity.CysdHistoryAudioActivity
import com.pelbezo.hchjzl.ui.activity.HisToryVideoActivity
import com.pelbezo.hchjzl.utils.SpUtils
import com.pelbezo.hchjzl.viewmodel.MainViewModel
import com.valsazo.http.ad.NewGroMoreFeedAdManager
import com.hnyyaa.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils.BaseModuleSpUtils
import com.ok.common.base.BaseVMFragment
import com.ok.common.ext.launch
import org.litepal.LitePal

class SendHisToryFragment :BaseVMFragment<MainViewModel, FragmentTabChangeBinding>() {
    /**
     * Hold the rows from the latest onResume query; only their counts are displayed.
     */
    private var photoList: List<SqlCysdPhotoBean>? = null
    private var videoList: List<SqlCysdVideoBean>? = null
    private var audioList:List<SqlCysdAudioBean>? = null

    /**
     * Null until initData builds it; destroyed in onDestroyView.
     */
    private var newGromoreFeedAd: NewGroMoreFeedAdManager? = null

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        // The flag comes from BaseModuleSpUtils here, and only the exact string "0" selects the
        // monitor ad unit.
        if (BaseModuleSpUtils.getInstance().getString("isMonitor") =="0") {
            newGromoreFeedAd = NewGroMoreFeedAdManager(
                requireActivity(),
                "YOUR_MONITOR_FEED_AD_ID",
                mBinding.frameContent,
                57
            )
        }else{
            newGromoreFeedAd = NewGroMoreFeedAdManager(
                requireActivity(),
                "YOUR_FEED_AD_ID",
                mBinding.frameContent,
                57
            )
        }
        // Starts the ad request immediately after the manager is built.
        newGromoreFeedAd?.loadAd()
    }

    override fun initListener() {
        super.initListener()
        // The photo row opens the sent-picture activity; the video and audio rows open the same
        // activities as the received tab.
        mBinding.rvTupian.setOnClickListener {
            launch(CysdHisToryPictrueActivity::class.java)
        }
        mBinding.rvVideo.setOnClickListener {
            launch(HisToryVideoActivity::class.java)
        }
        mBinding.rvAudio.setOnClickListener {
            launch(CysdHistoryAudioActivity::class.java)
        }
    }

    override fun onResume() {
        super.onResume()
        // The sent photo table is queried here, while the video and audio tables are the same ones
        // the received tab counts.
        photoList = LitePal.findAll(SqlCysdPhotoBean::class.java)
        videoList = LitePal.findAll(SqlCysdVideoBean::class.java)
        audioList = LitePal.findAll(SqlCysdAudioBean::class.java)
        // The contact, app and call-record totals use the keys without the RECIVED suffix and
        // default to 0 when unset.
        mBinding.txtContactCount.text =
            SpUtils.getInstance().getInt(AppConstans.History_CONTACT_COUNT, 0).toString()
        mBinding.txAppCount.text = SpUtils.getInstance().getInt(AppConstans.History_app_COUNT, 0).toString()
        // An empty list shows "0"; otherwise its size is shown, so five stored photos display "5".
        if (!photoList!!.isEmpty()) {
            mBinding.txtPhotoCount.text = photoList?.size.toString()
        } else {
            mBinding.txtPhotoCount.text = "0"
        }
        if (!videoList!!.isEmpty()) {
            mBinding.txtVideoCount.text = videoList?.size.toString()
        } else {
            mBinding.txtVideoCount.text = "0"
        }
        if (!audioList!!.isEmpty()) {
            mBinding.txtAudioCount.text = audioList?.size.toString()
        } else {
            mBinding.txtAudioCount.text = "0"

        }
        mBinding.txtThjiluCount.text = SpUtils.getInstance().getInt(AppConstans.History_THJL_COUNT, 0).toString()

    }

    override fun onDestroyView() {
        // Destroys the ad before calling the superclass so the manager is released along with the
        // view.
        newGromoreFeedAd?.destroy()
        super.onDestroyView()
    }
}
