package com.bravanix.ad.mds

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bravanix.ad.mds.cache.CacheHelper

/**
 * 广告入口：从缓存取广告，并持有全局的广告事件监听器（启动时注册）。
 */
object GMAds {
    /** 插屏、激励视频的全局事件 */
    var iAdViewListener: IAdViewListener? = null

    /** 信息流广告的全局事件 */
    var feedListener: IFeedAdListener? = null

    /**
     * Hands out the best cached ad of adType (posted on the main thread), or null when the cache
     * holds none. A handed-out ad is replaced by one load of its unit id; an empty cache is filled
     * with every unit id of that type.
     */
    fun loadAd(activity: Activity, position: Int, adType: IAdType): LiveData<IAdView?> {
        val result = MutableLiveData<IAdView?>()
        val ad = CacheHelper.popAd(adType, position)
        if (ad != null) {
            ad.setPosition(position)
            when (adType) {
                IAdType.interstitial -> CacheHelper.fillOneChaping(ad.getAdShowId(), position)
                IAdType.reward_video -> CacheHelper.fillOneVideo(ad.getAdShowId(), position)
                IAdType.NONE -> {}
            }
        } else {
            LLogs.info("qin_GMAds", "缓存中没有 $adType")
            when (adType) {
                IAdType.interstitial -> CacheHelper.fillCache_chapin(position)
                IAdType.reward_video -> CacheHelper.fillCache_video(position)
                IAdType.NONE -> {}
            }
        }
        result.postValue(ad)
        return result
    }
}
