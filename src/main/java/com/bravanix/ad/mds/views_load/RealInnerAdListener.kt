/*
 * Implements each IAdViewListener callback as one LLogs.info line under a single tag, so nothing
 * is logged while LLogs.enable is false. Callbacks that carry an ad log its unit id from
 * getAdShowId.
 */
package com.bravanix.ad.mds.views_load

import com.bravanix.ad.mds.IAdView
import com.bravanix.ad.mds.IAdViewListener
import com.bravanix.ad.mds.LLogs

/**
 * 默认的展示监听器（调用方没有传时用）：只记日志
 */
class RealInnerAdListener : IAdViewListener {
    private val TAG = "qin_RealInnerAdListener"

    /**
     * Each expression body returns the Unit of LLogs.info, which matches the interface's Unit
     * callbacks.
     */
    override fun onTrigger(adView: IAdView) = LLogs.info(TAG, "onTrigger ${adView.getAdShowId()}")
    override fun onLoad(adView: IAdView) = LLogs.info(TAG, "onLoad ${adView.getAdShowId()}")
    override fun onLoadError(adView: IAdView) = LLogs.info(TAG, "onLoadError ${adView.getAdShowId()}")
    /**
     * Callbacks without an ad log only their own name.
     */
    override fun onNoAd() = LLogs.info(TAG, "onNoAd")
    override fun onTimeOut() = LLogs.info(TAG, "onTimeOut")
    /**
     * The message is logged as given, after the callback name.
     */
    override fun onError(msg: String) = LLogs.info(TAG, "onError $msg")
    override fun onAdShow(adView: IAdView) = LLogs.info(TAG, "onAdShow ${adView.getAdShowId()}")
    override fun onAdClick(adView: IAdView) = LLogs.info(TAG, "onAdClick ${adView.getAdShowId()}")
    override fun onAdClose(adView: IAdView) = LLogs.info(TAG, "onAdClose ${adView.getAdShowId()}")
    override fun onSuccess(adView: IAdView) = LLogs.info(TAG, "onSuccess ${adView.getAdShowId()}")
    override fun onSkipped() = LLogs.info(TAG, "onSkipped")
}
