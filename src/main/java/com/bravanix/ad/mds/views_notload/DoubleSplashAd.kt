/*
 * Requests two splash units at once and records each answer in results. showBest puts the best
 * rendered ad into the container once both units have answered or the timeout fires. Boolean flags
 * make late callbacks harmless, and onPause and onResume defer the final goMain. The same timeout
 * bounds each SDK load and the overall wait.
 */
package com.bravanix.ad.mds.views_notload

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bravanix.ad.mds.LLogs
import com.bravanix.ad.mds.utils.UIUtils

/**
 * 双开屏：两个广告位同时请求，都有结果后展示 ecpm 高的一条；超时还没有广告展示就进入下一页。
 * 关闭、两条都失败或超时都以 listener.goMain() 结束，且只调用一次；页面在后台（onPause）时
 * 等 onResume 再进入下一页。position 随 onAdShow 上报。
 */
class DoubleSplashAd(
    private val activity: Activity,
    private val listener: IAdviewNotLoadSplashListener,
    private val position: Int = 0
) {
    private val TAG = "qin_DoubleSplashAd"
    private val handler = Handler(Looper.getMainLooper())
    private var container: ViewGroup? = null

    /** 每个广告位的结果：已加载的广告，或 null（失败）；还没有结果的不在表里 */
    private val results = LinkedHashMap<String, CSJSplashAd?>()
    private var unitIds: List<String> = emptyList()
    private var showing = false
    private var finished = false
    private var paused = false
    private var goMainPending = false
    private var destroyed = false

    private val timeoutRunnable = Runnable {
        // On timeout, whatever has rendered so far is shown even while the other unit is still
        // loading, and only with nothing rendered does it report an error.
        if (!showing) {
            LLogs.info(TAG, "开屏超时")
            if (!showBest()) {
                listener.onError("splash timeout")
                finish()
            }
        }
    }

    fun loadDoubleSplashAd(adUnitId1: String, adUnitId2: String, container: ViewGroup, timeout: Int) {
        this.container = container
        unitIds = listOf(adUnitId1, adUnitId2)
        results.clear()
        // The timer starts in milliseconds before either request, and the same value is passed to
        // each loadSplashAd call.
        handler.postDelayed(timeoutRunnable, timeout.toLong())
        val adNative = TTAdSdk.getAdManager().createAdNative(activity)
        val metrics = activity.resources.displayMetrics
        unitIds.forEach { adUnitId ->
            val adSlot = AdSlot.Builder()
                .setCodeId(adUnitId)
                .setExpressViewAcceptedSize(
                    UIUtils.getScreenWidthDp(activity).toFloat(),
                    metrics.heightPixels / metrics.density
                )
                .build()
            listener.onTrigger(adUnitId)
            adNative.loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
                override fun onSplashLoadSuccess(ad: CSJSplashAd) {
                    // A load success is only reported. The ad enters results after rendering, so
                    // an ad that loads but does not render is never shown.
                    listener.onSuccess(ad, adUnitId)
                }

                override fun onSplashLoadFail(error: CSJAdError) {
                    // A failure stores null so the unit still counts as answered.
                    onResult(adUnitId, null, error.msg)
                }

                override fun onSplashRenderSuccess(ad: CSJSplashAd) {
                    onResult(adUnitId, ad, null)
                }

                override fun onSplashRenderFail(ad: CSJSplashAd, error: CSJAdError) {
                    onResult(adUnitId, null, error.msg)
                }
            }, timeout)
        }
    }

    private fun onResult(adUnitId: String, ad: CSJSplashAd?, errorMsg: String?) {
        // Answers that arrive after an ad is showing, after finish or after onDestroy are dropped.
        if (destroyed || showing || finished) return
        // Keyed by unit id, so a second answer from the same unit replaces the first instead of
        // counting twice.
        results[adUnitId] = ad
        if (errorMsg != null) LLogs.info(TAG, "开屏加载失败 $adUnitId $errorMsg")
        // With two units, the first answer returns here and only the second goes on to choose.
        if (results.size < unitIds.size) return
        handler.removeCallbacks(timeoutRunnable)
        if (!showBest()) {
            // When both units failed, the reported message is the error of the unit that answered
            // later.
            listener.onError(errorMsg ?: "no splash ad")
            finish()
        }
    }

    /** 展示已加载中 ecpm 最高的一条；没有可展示的返回 false */
    private fun showBest(): Boolean {
        // An unparsable ecpm counts as 0.0. On a tie the unit that answered first wins, because
        // maxByOrNull keeps the first maximum in insertion order.
        val entry = results.entries.filter { it.value != null }
            .maxByOrNull { it.value!!.mediationManager.showEcpm.ecpm.toDoubleOrNull() ?: 0.0 }
            ?: return false
        val ad = entry.value!!
        val adUnitId = entry.key
        val group = container ?: return false
        // showing is set and the timer cancelled before the view is shown, so neither a late
        // answer nor the timeout can start a second ad.
        showing = true
        handler.removeCallbacks(timeoutRunnable)
        ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(ad: CSJSplashAd) {
                listener.onAdShow(ad, adUnitId, position)
            }

            override fun onSplashAdClick(ad: CSJSplashAd) {
                listener.onAdClick(ad, adUnitId)
            }

            override fun onSplashAdClose(ad: CSJSplashAd, closeType: Int) {
                // Only closeType 1 also reports a skip, and every close then reports onAdClose and
                // finishes.
                if (closeType == 1) listener.onSkipped()
                listener.onAdClose(ad, adUnitId)
                finish()
            }
        })
        group.removeAllViews()
        ad.showSplashView(group)
        return true
    }

    /** 进入下一页（只一次）；在后台时等 onResume */
    private fun finish() {
        if (finished || destroyed) return
        if (paused) {
            goMainPending = true
            return
        }
        finished = true
        listener.goMain()
    }

    fun onPause() {
        paused = true
    }

    fun onResume() {
        paused = false
        if (goMainPending) {
            goMainPending = false
            // finish re-checks its guards, so a page destroyed while paused never gets the pending
            // goMain.
            finish()
        }
    }

    fun onDestroy() {
        destroyed = true
        handler.removeCallbacks(timeoutRunnable)
        container?.removeAllViews()
        container = null
        results.clear()
    }
}
