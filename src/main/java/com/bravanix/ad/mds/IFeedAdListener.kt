/*
 * Feed-ad events, each keyed by ad unit id. onAdShow and onAdClick also pass the TTFeedAd, and
 * onAdShow also passes a position.
 */
package com.bravanix.ad.mds

import com.bytedance.sdk.openadsdk.TTFeedAd

/**
 * 信息流广告的事件（NewGroMoreFeedAdManager 发出），注册在 GMAds.feedListener。
 */
interface IFeedAdListener {
    fun onTrigger(adUnitId: String)
    fun onLoad(adUnitId: String)
    fun onError(msg: String, adUnitId: String)
    fun onAdShow(ad: TTFeedAd, adUnitId: String, position: Int)
    fun onAdClick(ad: TTFeedAd, adUnitId: String)
}
