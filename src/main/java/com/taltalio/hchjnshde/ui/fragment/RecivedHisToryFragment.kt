/*
 * Shows how many sent history items exist in each category and loads a feed ad into the shared tab
 * layout. initData reads the stored "isMonitor" string to choose an ad unit ID, builds the ad
 * manager on frameContent and starts loading. initListener opens a detail activity for each
 * category row. onResume re-reads the photo, video and audio tables through LitePal and three
 * counters from SpUtils, so the numbers refresh each time the fragment comes back into view.
 * onDestroyView releases the ad manager that initData created.
 */
package com.taltalio.hchjnshde.ui.fragment

import android.os.Bundle
import com.pelbezo.hchjzl.common.AppConstans
import com.pelbezo.hchjzl.databinding.FragmentTabChangeBinding
import com.pelbezo.hchjzl.sql.SqCysdReceivedlPhotoBean
import com.pelbezo.hchjzl.sql.SqlCysdAudioBean
import com.pelbezo.hchjzl.sql.SqlCysdVideoBean
import com.pelbezo.hchjzl.ui.activity.CysdHisToryRecivedPictrueActivity
import com.pelbezo.hchjzl.ui.activity.CysdHistoryAudioActivity
import com.pelbezo.hchjzl.ui.activity.HisToryVideoActivity
import com.pelbezo.hchjzl.utils.SpUtils
import com.pelbezo.hchjzl.viewmodel.MainViewModel
import com.valsazo.http.ad.NewGroMoreFeedAdManager
import com.bravanix.ad.mds.utils.BaseAdSpUtils
import com.ok.common.base.BaseVMFragment
import com.ok.common.ext.launch
import org.litepal.LitePal

class RecivedHisToryFragment:BaseVMFragment<MainViewModel, FragmentTabChangeBinding>() {
    /**
     * Hold the rows from the most recent onResume query; only their sizes are used.
     */
    private var photoList: List<SqCysdReceivedlPhotoBean>? = null
    private var videoList: List<SqlCysdVideoBean>? = null
    private var audioList: List<SqlCysdAudioBean>? = null

    /**
     * Stays null until initData runs and is destroyed in onDestroyView.
     */
    private var newGromoreFeedAd: NewGroMoreFeedAdManager? = null

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        // Only an exact "0" chooses the monitor ad unit; every other returned value takes the else
        // branch.
        if (BaseAdSpUtils.getInstance().getString("isMonitor") =="0") {
            newGromoreFeedAd = NewGroMoreFeedAdManager(
                requireActivity(),
                "YOUR_MONITOR_FEED_AD_ID",
                mBinding.frameContent,
                58
            )
        }else{
            newGromoreFeedAd = NewGroMoreFeedAdManager(
                requireActivity(),
                "YOUR_FEED_AD_ID",
                mBinding.frameContent,
                58
            )
        }
        // Loading starts right after construction, so the ad fills frameContent once it arrives.
        newGromoreFeedAd?.loadAd()
    }

    override fun initListener() {
        super.initListener()
        // The photo row opens the received-picture activity, while the video and audio rows open
        // the same activities that the sent tab uses.
        mBinding.rvTupian.setOnClickListener {
            launch(CysdHisToryRecivedPictrueActivity::class.java)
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
        // These queries run on every resume, so counts changed in a detail activity appear on
        // return; each findAll loads whole tables only to count them.
        photoList = LitePal.findAll(SqCysdReceivedlPhotoBean::class.java)
        videoList = LitePal.findAll(SqlCysdVideoBean::class.java)
        audioList = LitePal.findAll(SqlCysdAudioBean::class.java)
        // The contact, app and call-record totals come from the *_RECIVED keys and show 0 when a
        // key was never written.
        mBinding.txtContactCount.text =
            SpUtils.getInstance().getInt(AppConstans.History_CONTACT_COUNT_RECIVED, 0).toString()
        mBinding.txAppCount.text = SpUtils.getInstance().getInt(AppConstans.History_app_COUNT_RECIVED, 0).toString()
        // An empty table shows "0"; otherwise the list size is shown, so three stored photos
        // display "3".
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
        mBinding.txtThjiluCount.text = SpUtils.getInstance().getInt(AppConstans.History_THJL_COUNT_RECIVED, 0).toString()

    }

    override fun onDestroyView() {
        // The ad is released before the superclass teardown runs.
        newGromoreFeedAd?.destroy()
        super.onDestroyView()
    }
}
