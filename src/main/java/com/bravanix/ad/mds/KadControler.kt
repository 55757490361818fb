package com.bravanix.ad.mds

import android.app.Activity
import com.bravanix.ad.mds.cache.CacheHelper

/**
 * 广告缓存的配置：加载用的 Activity、插屏与激励视频的广告位 ID，以及加载成功后入缓存的入口。
 */
object KadControler {
    var context: Activity? = null
    var cpShowIds: List<String> = emptyList()
    var videoShowIds: List<String> = emptyList()

    /**
     * Called once the ad SDK is initialised (TTAdSdk.init succeeded), e.g. from
     * ProductEnvConstance.initsdk: `KadControler.init(activity, listOf(cpId...), listOf(videoId...))`.
     * Stores the loading context and the unit ids, then fills the interstitial and reward-video
     * caches, so that GMAds.loadAd has ads to hand out.
     */
    fun init(activity: Activity, cpShowIds: List<String>, videoShowIds: List<String>) {
        this.context = activity
        this.cpShowIds = cpShowIds
        this.videoShowIds = videoShowIds
        CacheHelper.fillCache_chapin(0)
        CacheHelper.fillCache_video(0)
    }

    /** A loaded ad goes into the cache. */
    fun pushUAdViewCache(iAdView: IAdView) {
        LLogs.info("qin_KadControler", "入缓存 ${iAdView.getAdType()} ${iAdView.getAdShowId()}")
        CacheHelper.pushCache(iAdView)
    }
}
