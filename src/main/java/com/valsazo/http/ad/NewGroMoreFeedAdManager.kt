/*
 * Loads one feed ad through the TTAdSdk native loader and renders it as an express ad into an
 * optional container. loadAd builds the request and reports a trigger to GMAds.feedListener; on
 * load, the first ad is kept and showAd attaches the render listener and renders it; on render
 * success the ad view replaces the container's children. Load, render failure, show and click
 * events are forwarded to GMAds.feedListener, and destroy releases the held ad.
 */
package com.valsazo.http.ad

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.FrameLayout

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.bravanix.ad.mds.GMAds
import com.bravanix.ad.mds.utils.UIUtils

class NewGroMoreFeedAdManager(private val activity: Activity, private val adUnitId: String, private val adContainer: FrameLayout?, private val position:Int) {
    // 广告加载成功后的TTFeedAd对象，用于后续展示和渲染
    private var ttFeedAd: TTFeedAd? = null
    /**
     * Requested express size; 0 in either field makes loadAd use its default, screen width or 340.
     */
    private var width = 0
    private var height = 0


//======================================Listener===========================================

    // 广告加载监听器：监听广告的加载成功或失败事件
    private val feedAdListener = object : TTAdNative.FeedAdListener {
        override fun onError(code: Int, message: String?) {
            Log.e(TAG, "广告加载失败: $code, $message")
        }

        override fun onFeedAdLoad(ads: List<TTFeedAd>?) {
            if (ads.isNullOrEmpty()) {
                Log.e(TAG, "广告加载成功但返回空列表")
                return
            }
            // Only the first ad is kept, matching the single-ad request, and it is rendered at
            // once.
            ttFeedAd = ads[0]
            GMAds.feedListener?.onLoad(adUnitId)
            showAd()
        }
    }

    private val expressRenderListener = object : MediationExpressRenderListener {
        override fun onRenderFail(view: View?, msg: String?, code: Int) {
            Log.e(TAG, "广告渲染失败: $code, $msg")
            // A null message falls back to fixed text so the listener always gets a string.
            GMAds.feedListener?.onError(msg ?: "广告渲染失败", adUnitId)
        }

        override fun onAdClick() {
             ttFeedAd?.let {
                 GMAds.feedListener?.onAdClick(it, adUnitId)
             }
        }

        override fun onAdShow() {
            if (ttFeedAd != null){
                ttFeedAd?.let {
                    GMAds.feedListener?.onAdShow(it, adUnitId,position)
                }
            }else{
                Log.e(TAG,"ttFeedAd是空的")
            }

        }





        // The view argument is not used; the ad's own adView is added, and nothing happens when
        // the container is null.
        override fun onRenderSuccess(view: View?, width: Float, height: Float, isAutoPlay: Boolean) {
            // 确保 ttFeedAd 不为 null 并获取广告视图
            val adView = ttFeedAd?.adView
            if (adView != null) {
                // 获取广告容器视图
                val container = adContainer
                if (container != null) {
                    // Clearing first leaves only the newest ad in a container reused across loads.
                    container.removeAllViews() // 清除旧视图
                    container.addView(adView) // 添加广告视图
                }
            }
        }
    }



//======================================config===========================================


// 加载广告的方法
    fun loadAd() {
        // 构建广告位请求参数
        val adSlot = AdSlot.Builder()
            .setCodeId(adUnitId) // 广告位ID
            .setExpressViewAcceptedSize(
                if (width == 0) UIUtils.getScreenWidthDp(activity).toFloat() else width.toFloat(),
                if (height == 0) 340f else height.toFloat()
            ) // 广告大小
            .setAdCount(1) // 请求条数
            .build()
        // 创建广告加载器
        val adNativeLoader = TTAdSdk.getAdManager().createAdNative(activity)
        // 发起广告加载请求
        GMAds.feedListener?.onTrigger(adUnitId)
        // The result arrives through feedAdListener, which stores the ad and calls showAd.
        adNativeLoader.loadFeedAd(adSlot, feedAdListener)
    }

//======================================config===========================================

    // 显示广告的方法
        fun showAd() {
        // 确保已经加载了广告
        if (ttFeedAd == null) {
            Log.e(TAG, "请先加载广告或等待广告加载完毕")
            return
        }
        val mediationManager = ttFeedAd!!.mediationManager
        if (mediationManager!=null) {
            // Only express ads are rendered; other kinds are logged and never shown.
            if (mediationManager.isExpress) {
                ttFeedAd?.setExpressRenderListener(expressRenderListener)
                    ttFeedAd?.render()
            }else{
                Log.e(TAG, "广告未准备好或不是模板广告")
            }
        }else{
            Log.e(TAG, "mediationManager为空")
        }
    }

     fun destroy() {
         ttFeedAd?.destroy()
         // With the reference cleared, later showAd calls return early and click callbacks do
         // nothing.
         ttFeedAd = null
     }

//======================================tool===========================================

    fun setFeedAdWidth(width: Int, height: Int) {
        // Affects only requests made by later loadAd calls.
        this.width = width
        this.height = height
    }

    companion object {
        // 日志标签，用于记录广告相关日志
        private const val TAG = "qin"
    }

}
