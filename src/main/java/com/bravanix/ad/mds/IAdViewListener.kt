/*
 * NewGromoreRewardedVideoAd sends onTrigger only to the global listener and onSuccess only to the
 * per-show one, while its load errors and show events reach both.
 */
package com.bravanix.ad.mds

/**
 * 可缓存广告的事件：加载（onTrigger、onLoad、onLoadError）与展示（onAdShow、onAdClick、onAdClose、
 * onSuccess、onSkipped）。GMAds.iAdViewListener 收全局事件，setOnShowingListener 的监听器收单次展示的事件。
 */
interface IAdViewListener {
    fun onTrigger(adView: IAdView)
    fun onLoad(adView: IAdView)
    fun onLoadError(adView: IAdView)
    fun onNoAd()
    fun onTimeOut()
    fun onError(msg: String)
    fun onAdShow(adView: IAdView)
    fun onAdClick(adView: IAdView)
    fun onAdClose(adView: IAdView)
    fun onSuccess(adView: IAdView)
    fun onSkipped()
}
