/*
 * Cache ranks implementations by getEcpm and drops any whose isValid is false or throws.
 * GMAds.loadAd refills by getAdShowId and stamps the requested position with setPosition.
 */
package com.bravanix.ad.mds

import android.app.Activity

/**
 * 可缓存的广告（插屏、激励视频）：loadAd 加载成功后经 KadControler.pushUAdViewCache 进入缓存，
 * GMAds.loadAd 从缓存取出后 setOnShowingListener 再 show。
 */
interface IAdView {
    var ecpmAdnShowIdListStr: String?
    var showChainSession: String?

    fun getPosition(): Int?
    fun setPosition(position: Int)
    fun getSdkName(): String
    fun loadAd()
    fun getAdType(): IAdType
    fun getEcpm(): Double
    fun show(activity: Activity)
    fun getAdShowId(): String
    fun getSlotId(): String
    fun isValid(): Boolean
    fun getshowid_bg(): String
    fun setOnShowingListener(adViewListener: IAdViewListener?)
}
