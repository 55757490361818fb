package com.hnyyaa.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base

import android.app.Activity
import com.bravanix.ad.mds.KadControler
import com.bravanix.ad.mds.utils.BaseAdConstants
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * The product's ad environment: the app id and the interstitial and reward-video unit ids, and
 * the start of the ad SDK once the launch has chosen ads.
 */
object ProductEnvConstance {
    val CP_SHOW_IDS = listOf("YOUR_INTERSTITIAL_AD_ID_1", "YOUR_INTERSTITIAL_AD_ID_2")
    val VIDEO_SHOW_IDS = listOf("YOUR_REWARD_VIDEO_AD_ID_1")

    /**
     * Starts the ad SDK; on success hands KadControler the activity and the unit ids (which fills
     * the ad caches) before telling the callback.
     */
    fun initsdk(activity: Activity, callback: BaseApplication.SDKInitCallback) {
        val config = TTAdConfig.Builder().appId(BaseAdConstants.csjAppId).build()
        TTAdSdk.init(activity, config, object : TTAdSdk.InitCallback {
            override fun success() {
                KadControler.init(activity, CP_SHOW_IDS, VIDEO_SHOW_IDS)
                callback.onInitSuccess()
            }

            override fun fail(code: Int, msg: String) {
                callback.onInitFailed(code, msg)
            }
        })
    }
}
