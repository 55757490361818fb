/*
 * Wraps one reward-video request for a single unit id: loadAd builds the slot, attemptLoadAd sends
 * it, and a ready result pushes this wrapper into the shared cache through KadControler. A failed
 * request is retried up to twice before the load error reaches the listeners. After GMAds.loadAd
 * hands the wrapper out, show attaches the interaction callbacks and plays the video. Ecpm, SDK
 * name, slot id and request id are all read from the loaded ad's showEcpm.
 */
package com.bravanix.ad.mds.views_load

import android.app.Activity
import android.util.Log
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bravanix.ad.mds.GMAds
import com.bravanix.ad.mds.IAdType
import com.bravanix.ad.mds.IAdView
import com.bravanix.ad.mds.IAdViewListener
import com.bravanix.ad.mds.KadControler

/**
 * 激励视频广告控件（NewGromoreOnInterstitialAd 的激励视频版）：加载成功即入缓存
 */
class NewGromoreRewardedVideoAd(
    val activity: Activity,
    val showId: String,
    override var ecpmAdnShowIdListStr: String? = null,
    override var showChainSession: String? = null,
    position: Int = 0
) : IAdView {
    private val TAG = "qin"
    /**
     * Starts from the constructor argument, and GMAds.loadAd overwrites it through setPosition
     * when it hands the ad out.
     */
    private var initialPosition = position

    // 重试相关变量
    private var retryCount = 0
    /**
     * With a limit of 2, a unit gets at most three requests: the first one plus two retries after
     * onError.
     */
    private val maxRetryCount = 2

    private var adNativeLoader: TTAdNative? = null
    private var adslot: AdSlot? = null
    private var mRewardVideoAd: TTRewardVideoAd? = null

    /** 外部广告监听器，用调方法传进来的 */
    private var mUAdViewShowListener: IAdViewListener? = null

    override fun getPosition(): Int? = initialPosition

    override fun setPosition(position: Int) {
        this.initialPosition = position
    }

    override fun loadAd() {
        Log.i(TAG, "开始加载激励视频广告----------$initialPosition")
        // Reset so that each loadAd call has the full retry allowance, even if a previous load
        // succeeded only after retrying.
        retryCount = 0
        // The loader and slot are kept in fields so that attemptLoadAd can resend the same request
        // on each retry.
        adNativeLoader = TTAdSdk.getAdManager().createAdNative(activity)
        adslot = AdSlot.Builder().setCodeId(showId)
            .setOrientation(1)
            .setMediationAdSlot(MediationAdSlot.Builder().setMuted(true).setVolume(0.7f).setBidNotify(true).build())
            .build()
        attemptLoadAd()
    }

    private fun attemptLoadAd() {
        // Fires once per attempt, so a unit that fails twice and then loads reports three
        // triggers.
        GMAds.iAdViewListener?.onTrigger(this)
        adNativeLoader?.loadRewardVideoAd(adslot, object : TTAdNative.RewardVideoAdListener {
            override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                mRewardVideoAd = ad
                // An ad that loads but is not ready is reported as a load error with no retry,
                // because only onError retries.
                if (ad == null || !ad.mediationManager.isReady) {
                    mUAdViewShowListener?.onLoadError(this@NewGromoreRewardedVideoAd)
                    GMAds.iAdViewListener?.onLoadError(this@NewGromoreRewardedVideoAd)
                } else {
                    // The wrapper itself is cached, so the object that GMAds.loadAd returns is the
                    // one that later shows this ad.
                    KadControler.pushUAdViewCache(this@NewGromoreRewardedVideoAd)
                    GMAds.iAdViewListener?.onLoad(this@NewGromoreRewardedVideoAd)
                }
            }

            override fun onError(code: Int, message: String?) {
                Log.i(TAG, "激励视频加载失败，错误码: $code, 重试次数: $retryCount/$maxRetryCount")
                // Trace: retryCount 0 and then 1 each lead to a retry, raising it to 1 and then 2;
                // at 2 the chain stops.
                if (retryCount < maxRetryCount) {
                    retryCount++
                    attemptLoadAd()
                } else {
                    retryCount = 0
                    mUAdViewShowListener?.onLoadError(this@NewGromoreRewardedVideoAd)
                    GMAds.iAdViewListener?.onLoadError(this@NewGromoreRewardedVideoAd)
                }
            }
        })
    }

    override fun getAdType(): IAdType = IAdType.reward_video

    override fun getEcpm(): Double {
        // Ecpm arrives as text, so a missing or non-numeric value counts as 0.0 when Cache picks
        // its best ad.
        return mRewardVideoAd?.mediationManager?.showEcpm?.ecpm?.toDoubleOrNull() ?: 0.0
    }

    override fun show(activity: Activity) {
        // The callbacks read mUAdViewShowListener when they fire, so they reach whichever listener
        // is set at that moment.
        mRewardVideoAd?.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() {
                mUAdViewShowListener?.onAdShow(this@NewGromoreRewardedVideoAd)
                GMAds.iAdViewListener?.onAdShow(this@NewGromoreRewardedVideoAd)
            }

            override fun onAdVideoBarClick() {
                mUAdViewShowListener?.onAdClick(this@NewGromoreRewardedVideoAd)
                GMAds.iAdViewListener?.onAdClick(this@NewGromoreRewardedVideoAd)
            }

            override fun onAdClose() {
                mUAdViewShowListener?.onAdClose(this@NewGromoreRewardedVideoAd)
                GMAds.iAdViewListener?.onAdClose(this@NewGromoreRewardedVideoAd)
            }

            // Completion goes only to the per-show listener, so GMAds.iAdViewListener never gets
            // onSuccess from this class.
            override fun onVideoComplete() {
                mUAdViewShowListener?.onSuccess(this@NewGromoreRewardedVideoAd)
            }

            override fun onSkippedVideo() {
                mUAdViewShowListener?.onSkipped()
                GMAds.iAdViewListener?.onSkipped()
            }
        })
        // Before any load, both calls are skipped, so show does nothing and no event fires.
        mRewardVideoAd?.showRewardVideoAd(activity)
    }

    /**
     * A missing value becomes the text "null", and the same holds for getSlotId and getshowid_bg.
     */
    override fun getSdkName(): String = mRewardVideoAd?.mediationManager?.showEcpm?.sdkName.toString()

    override fun getAdShowId(): String = showId

    override fun getSlotId(): String = mRewardVideoAd?.mediationManager?.showEcpm?.slotId.toString()

    /**
     * Cache.removeExpiredAd drops this ad once the mediation manager no longer reports it ready.
     */
    override fun isValid(): Boolean = mRewardVideoAd?.mediationManager?.isReady == true

    override fun getshowid_bg(): String = mRewardVideoAd?.mediationManager?.showEcpm?.requestId.toString()

    override fun setOnShowingListener(adViewListener: IAdViewListener?) {
        this.mUAdViewShowListener = adViewListener
    }
}
