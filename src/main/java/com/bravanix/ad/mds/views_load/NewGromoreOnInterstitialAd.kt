/*
 * Wraps one full-screen video ad from the mediation SDK as an IAdView that reports itself as an
 * interstitial. loadAd builds a fresh loader and slot for showId, and attemptLoadAd then requests
 * the ad, retrying on errors. A loaded ad that is ready is pushed into KadControler's cache and
 * reported to GMAds.iAdViewListener. A failure goes to both the per-ad listener and that global
 * one. show must follow a successful load; it routes interaction callbacks to the listeners and
 * displays the ad, while eCPM, slot and request IDs come from the ad's show eCPM info.
 */
package com.bravanix.ad.mds.views_load

import android.app.Activity
import android.util.Log
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager
import com.bravanix.ad.mds.GMAds
import com.bravanix.ad.mds.IAdType
import com.bravanix.ad.mds.IAdView
import com.bravanix.ad.mds.IAdViewListener
import com.bravanix.ad.mds.KadControler

/**
 * 广告控件实体类
 */
class NewGromoreOnInterstitialAd(
    val activity: Activity,
    val showId: String,
    override var ecpmAdnShowIdListStr: String? = null,
    override var showChainSession: String? = null,
    var initialPosition: Int = 0
) : IAdView {

    /**
     * Always returns initialPosition, so the result is never null despite the nullable type.
     */
    override fun getPosition(): Int? {
        return initialPosition
    }

    override fun setPosition(position: Int) {
        this.initialPosition = position
    }

    override fun getSdkName(): String {
        // Calling toString on a null chain gives the text "null" when no ad is loaded or no show
        // info exists.
        return mInterstitialAd?.mediationManager?.showEcpm?.sdkName.toString()
    }

    private val TAG = "qin"

    // 重试相关变量
    private var retryCount = 0
    /**
     * Counts retries after the first failure, so one loadAd makes at most three requests.
     */
    private val maxRetryCount = 2

    // 加载场景，默认为1
    private var startLoadScene = 1

    /**
     * 开始加载广告（主入口）
     */
    override fun loadAd() {
        Log.i(TAG, "开始加载插屏广告----------$initialPosition")

        // 重置重试计数器
        retryCount = 0

        // The slot and loader must exist before the request; if either were null, the safe call
        // would skip loading silently.
        createAdSlot()
        attemptLoadAd()
    }

    var adNativeLoader: TTAdNative? = null
    var adslot: AdSlot? = null

    //每次进入创建adnative 和adslot
    private fun createAdSlot() {
        // 1.创建TTAdNative对象
        adNativeLoader = TTAdSdk.getAdManager().createAdNative(activity)
        // 2.创建一个AdSlot对象，来描述需要加载的插屏广告样式
        adslot = AdSlot.Builder().setCodeId(showId)
            .setOrientation(1) // 竖屏
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(true)
                    .setVolume(0.7f)
                    .setBidNotify(true)
                    .build()
            )
            .build()
    }

    private fun attemptLoadAd() {
        // 3.调用TTAdNative的loadFullScreenVideoAd方法加载广告； FullScreenVideoAdListener是加载插屏广告的回调
        Log.i(TAG, "开始拿插屏广告")
        // Fires on every attempt, retries included, so a load that fails three times reports three
        // triggers.
        GMAds.iAdViewListener?.onTrigger(this)
        adNativeLoader?.loadFullScreenVideoAd(
            adslot,
            object : TTAdNative.FullScreenVideoAdListener {

                override fun onFullScreenVideoCached() {
                }

                override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {

                }

                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                    // 加载成功
                    mInterstitialAd = ad
                    // The !! is reached only for a non-null ad because || short-circuits. An ad
                    // that is not ready counts as a load error and is not retried.
                    if (mInterstitialAd == null || mInterstitialAd?.mediationManager!!.isReady.not()) {
                        mUAdViewShowListener?.onLoadError(this@NewGromoreOnInterstitialAd)
                        GMAds.iAdViewListener?.onLoadError(this@NewGromoreOnInterstitialAd)
                    } else {
                        // 加入缓存池
                        KadControler.pushUAdViewCache(this@NewGromoreOnInterstitialAd)
                        GMAds.iAdViewListener?.onLoad(this@NewGromoreOnInterstitialAd)
                    }
                }

                override fun onError(code: Int, message: String?) {
                    // 广告加载失败的处理
                    Log.i(TAG, "广告加载失败，错误码: $code, 重试次数: $retryCount/$maxRetryCount")

                    // 如果未达到最大重试次数，则重试
                    if (retryCount < maxRetryCount) {
                        retryCount++
                        Log.i(TAG, "重试加载广告...")
                        // The retry reuses the same loader and slot; neither is rebuilt.
                        attemptLoadAd()
                    } else {
                        // After the last failed attempt both error listeners are told. The
                        // counter is reset so the next loadAd starts fresh.
                        Log.i(TAG, "放弃加载，已达到最大重试次数")
                        // 重置重试计数
                        retryCount = 0
                        mUAdViewShowListener?.onLoadError(this@NewGromoreOnInterstitialAd)
                        GMAds.iAdViewListener?.onLoadError(this@NewGromoreOnInterstitialAd)
                    }
                }
            })
    }

    /**
     * 穿山甲展示插屏
     */
    // 负责展示广告的插屏广告类
    private var mInterstitialAd: TTFullScreenVideoAd? = null

    /**
     * 获取类型，常规为插屏
     */
    override fun getAdType(): IAdType {
        return IAdType.interstitial
    }

    override fun getEcpm(): Double {
        return try {
            // If no ad is loaded, !! throws, and an eCPM string that does not parse also throws;
            // both cases fall back to 0.0.
            return getEcpm_chapin(mInterstitialAd!!).toDouble()
        } catch (e: Throwable) {
            0.0
        }
    }

    /**
     * Needs a loaded ad. Without one, both safe calls are skipped, nothing is shown and no
     * listener fires.
     */
    override fun show(activity: Activity) {
        Log.i(TAG, "开始加载插屏广告show----------$initialPosition")

        //给插屏广告设置交互监听
        mInterstitialAd?.setFullScreenVideoAdInteractionListener(object :
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() {
                mUAdViewShowListener?.onAdShow(this@NewGromoreOnInterstitialAd)
                GMAds.iAdViewListener?.onAdShow(this@NewGromoreOnInterstitialAd)
            }

            override fun onAdVideoBarClick() {
                mUAdViewShowListener?.onAdClick(this@NewGromoreOnInterstitialAd)
                GMAds.iAdViewListener?.onAdClick(this@NewGromoreOnInterstitialAd)
            }

            override fun onAdClose() {
                Log.e("NewGromoreOnInterstitialAd", "onAdClose")
                mUAdViewShowListener?.onAdClose(this@NewGromoreOnInterstitialAd)
                GMAds.iAdViewListener?.onAdClose(this@NewGromoreOnInterstitialAd)
            }


            // Completion reaches only the per-ad listener, not the global one.
            override fun onVideoComplete() {
                mUAdViewShowListener?.onSuccess(this@NewGromoreOnInterstitialAd)
            }

            override fun onSkippedVideo() {
                // 跳过
                mUAdViewShowListener?.onSkipped()
                GMAds.iAdViewListener?.onSkipped()
            }
        })
        //展示广告
        mInterstitialAd?.showFullScreenVideoAd(activity)

    }

    override fun getAdShowId(): String {
        return showId
    }

    override fun getSlotId(): String {
        return mInterstitialAd?.mediationManager?.showEcpm?.slotId.toString()
    }

    override fun isValid(): Boolean {
        // Throws NullPointerException if called before an ad has loaded.
        return mInterstitialAd!!.mediationManager.isReady
    }

    override fun getshowid_bg(): String {
        return mInterstitialAd?.mediationManager?.showEcpm?.requestId.toString()
    }

    override fun toString(): String {
        // Always returns empty text, so interpolating this object adds nothing to a string.
        return ""
    }

    /**
     * 外部广告监听器，用调方法传进来的
     */
    private var mUAdViewShowListener: IAdViewListener? = null

    /**
     * Passing null clears the listener, so later events reach only the global listener.
     */
    override fun setOnShowingListener(adViewListener: IAdViewListener?) {
        this.mUAdViewShowListener = adViewListener
    }

    /**
     * Returns the text form of the eCPM; the "0.0" fallback parses to 0.0 in getEcpm.
     */
    private fun getEcpm_chapin(interstitialAd: TTFullScreenVideoAd): String {
        val mediationManager: MediationBaseManager? = interstitialAd
            .getMediationManager()
        if (mediationManager != null) {
            val showEcpm: MediationAdEcpmInfo? = mediationManager.getShowEcpm()
            if (showEcpm != null) {
                return showEcpm.getEcpm()
            }
        }
        //取不到展示ecpm时返回0.0
        return "0.0"
    }
}
