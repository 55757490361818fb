/*
 * DoubleSplashAd fires onTrigger for each unit before its request and onSuccess when a unit loads,
 * before it renders. An onError is followed by a goMain attempt.
 */
package com.bravanix.ad.mds.views_notload

import com.bytedance.sdk.openadsdk.CSJSplashAd

/**
 * 开屏广告（不进缓存，现取现用）的事件。goMain：开屏流程结束（关闭、失败或超时），该进入下一页。
 */
interface IAdviewNotLoadSplashListener {
    fun onTrigger(adUnitId: String)
    fun onSuccess(ad: CSJSplashAd, adUnitId: String)
    fun onAdShow(ad: CSJSplashAd, adUnitId: String, position: Int)
    fun onAdClick(ad: CSJSplashAd, adUnitId: String)
    fun onAdClose(ad: CSJSplashAd, adUnitId: String)
    fun onSkipped()
    fun onError(msg: String)
    fun goMain()
}
