/*
 * Requests ads from GMAds by position and type, waits for the result, and then either shows the ad
 * or reports a failure. When an ad arrives, the showing listener is attached and the ad is shown
 * in the given activity. When the result is null, AdLoadListener is told instead. The interstitial
 * path waits a random one to two seconds on a main-dispatcher coroutine before asking. The video
 * path asks at once.
 */
package com.bravanix.ad.mds.manager

import android.app.Activity
import android.util.Log
import com.bravanix.ad.mds.GMAds
import com.bravanix.ad.mds.IAdType
import com.bravanix.ad.mds.IAdView
import com.bravanix.ad.mds.IAdViewListener
import com.bravanix.ad.mds.views_load.RealInnerAdListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object AdManager {

    /**
     * Created once with the object and reused as the default listener by both load methods.
     */
    private val defaultAdViewListener = RealInnerAdListener()

    fun loadChapin(
        activity: Activity,
        position: Int,
        listener: IAdViewListener? = defaultAdViewListener,
        adLoadListener: AdLoadListener
    ) {
        Log.e("qin", "开始加载插屏广告")
        // 随机延迟（毫秒）
        val delayMillis = (1000..2000).random().toLong()
        CoroutineScope(Dispatchers.Main).launch {
            delay(delayMillis)
            GMAds.loadAd(activity, position, IAdType.interstitial).observeForever {
                Log.e("qin", "插屏广告加载回调")

                // A null result means no ad. Failure is reported with null because no IAdView
                // exists, and the showing listener is not told.
                if (it != null) {
                    it.setOnShowingListener(listener)
                    it.show(activity)
                } else {
                    adLoadListener.onAdLoadFailed(null)
                }
            }
        }
    }

    fun loadVideo(
        activity: Activity,
        position: Int,
        listener: IAdViewListener = defaultAdViewListener,
        adLoadListener: AdLoadListener
    ) {
        Log.e("qin", "开始加载视频广告")
        GMAds.loadAd(activity, position, IAdType.reward_video).observeForever {
            if (it != null) {
                it.setOnShowingListener(listener)
                it.show(activity)
            } else {
                adLoadListener.onAdLoadFailed(null)
            }
        }
    }

    /**
     * Carries only failure; progress after a successful load goes to the IAdViewListener set on
     * the ad.
     */
    interface AdLoadListener {
        fun onAdLoadFailed(ad: IAdView?)
    }
}
