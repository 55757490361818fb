/*
 * Builds one log map per ad event and posts it as a one-element list. send adds the type, the
 * stored sequence number, the hardware info, the ad format, the event's own fields and a
 * millisecond timestamp. feedAd and adView gather the placement, source, show id and eCPM of a
 * shown ad, and ocode reads the stored code. register has to run before the ad library raises
 * events, or these listeners never hear them.
 */
package com.pelbezo.hchjzl

import com.bravanix.ad.mds.GMAds
import com.bravanix.ad.mds.IAdView
import com.bravanix.ad.mds.IAdViewListener
import com.bravanix.ad.mds.IFeedAdListener
import com.bravanix.ad.mds.utils.BaseAdConstants
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.hnyyaa.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils.BaseModuleSpUtils
import com.hnyyaa.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils.JsonUtil
import com.ok.common.api.GlobalApi

/**
 * The global ad listeners (GMAds.feedListener for feed ads, GMAds.iAdViewListener for interstitial
 * and reward-video ads), registered at start-up: each event goes to GlobalApi.sendLog as one log
 * entry, in the form that SplashActivity uses for the splash ad (B0101 trigger, B0104 loaded,
 * B0102 show, B0103 click, B0106 close, B0105 error).
 */
object AdEventLogs {
    /**
     * The type code for the close event; every other event takes its code from BaseAdConstants.
     */
    private const val CLOSE = "B0106"

    fun register() {
        GMAds.feedListener = feedListener
        GMAds.iAdViewListener = adViewListener
    }

    /**
     * The extra fields go after the common keys and before "time". A field with the same key as a
     * common one replaces it, because mapOf keeps the last value for a key.
     */
    private fun send(type: String, adformat: String, vararg fields: Pair<String, Any>) {
        val sp = BaseModuleSpUtils.getInstance()
        // SEQ falls back to 1 when nothing is stored; it is only read here, never advanced.
        GlobalApi.sendLog(listOf(mapOf(
            BaseAdConstants.TYPE to type,
            BaseAdConstants.SEQ to sp.getInt(BaseAdConstants.SEQ, 1),
            BaseAdConstants.HARDWAREINFO to sp.getString(BaseAdConstants.HARDWAREINFO),
            BaseAdConstants.ADFORMAT to adformat,
            *fields,
            "time" to System.currentTimeMillis().toString(),
        )))
    }

    /**
     * All three figures come from the shown ad's mediationManager.showEcpm.
     */
    private fun feedAd(ad: TTFeedAd, adUnitId: String) = arrayOf<Pair<String, Any>>(
        BaseAdConstants.PLACEMENTID to adUnitId,
        BaseAdConstants.ADSOURCEID to ad.mediationManager.showEcpm.slotId,
        BaseAdConstants.SHOWID to ad.mediationManager.showEcpm.requestId,
        BaseAdConstants.ECPM to ad.mediationManager.showEcpm.ecpm,
    )

    /**
     * Falls back to 0 when no code is stored.
     */
    private fun ocode() = BaseAdConstants.OCCODE to BaseModuleSpUtils.getInstance().getInt(BaseAdConstants.OCCODE, 0)

    val feedListener = object : IFeedAdListener {
        override fun onTrigger(adUnitId: String) =
            send(BaseAdConstants.TRIGGER, "native", BaseAdConstants.PLACEMENTID to adUnitId)

        override fun onLoad(adUnitId: String) =
            send(BaseAdConstants.CONSUME, "native", BaseAdConstants.PLACEMENTID to adUnitId, ocode())

        override fun onError(msg: String, adUnitId: String) =
            send(BaseAdConstants.FAIL, "native", BaseAdConstants.PLACEMENTID to adUnitId, ocode(),
                "data" to JsonUtil.parseStringToJsonWithMsg(msg))

        // Here the occode field carries the feed position instead of the stored code.
        override fun onAdShow(ad: TTFeedAd, adUnitId: String, position: Int) =
            send(BaseAdConstants.SHOW, "native", *feedAd(ad, adUnitId), BaseAdConstants.OCCODE to position,
                "data" to JsonUtil.parseStringToJsonWithMsg(ad.mediationManager.showEcpm.sdkName))

        override fun onAdClick(ad: TTFeedAd, adUnitId: String) =
            send(BaseAdConstants.CLICK, "native", *feedAd(ad, adUnitId), ocode())
    }

    /**
     * Unlike feedAd, this includes OCCODE, taken from the view's position, or 0 when the position
     * is null.
     */
    private fun adView(adView: IAdView) = arrayOf<Pair<String, Any>>(
        BaseAdConstants.PLACEMENTID to adView.getAdShowId(),
        BaseAdConstants.ADSOURCEID to adView.getSlotId(),
        BaseAdConstants.SHOWID to adView.getshowid_bg(),
        BaseAdConstants.ECPM to adView.getEcpm(),
        BaseAdConstants.OCCODE to (adView.getPosition() ?: 0),
    )

    val adViewListener = object : IAdViewListener {
        // Logs only the placement id, unlike the later events.
        override fun onTrigger(adView: IAdView) = send(BaseAdConstants.TRIGGER, adView.getAdType().name,
            BaseAdConstants.PLACEMENTID to adView.getAdShowId())

        override fun onLoad(adView: IAdView) = send(BaseAdConstants.CONSUME, adView.getAdType().name, *adView(adView))

        // The callback gives no message, so a fixed "load error" text is wrapped as the data.
        override fun onLoadError(adView: IAdView) = send(BaseAdConstants.FAIL, adView.getAdType().name,
            BaseAdConstants.PLACEMENTID to adView.getAdShowId(),
            "data" to JsonUtil.parseStringToJsonWithMsg("load error"))

        // No ad view is passed, so adformat is empty and no placement is sent.
        override fun onError(msg: String) = send(BaseAdConstants.FAIL, "", ocode(),
            "data" to JsonUtil.parseStringToJsonWithMsg(msg))

        override fun onAdShow(adView: IAdView) = send(BaseAdConstants.SHOW, adView.getAdType().name, *adView(adView),
            "data" to JsonUtil.parseStringToJsonWithMsg(adView.getSdkName()))

        override fun onAdClick(adView: IAdView) = send(BaseAdConstants.CLICK, adView.getAdType().name, *adView(adView))

        override fun onAdClose(adView: IAdView) = send(CLOSE, adView.getAdType().name, *adView(adView))

        // These four events are not logged.
        override fun onNoAd() {}
        override fun onTimeOut() {}
        override fun onSuccess(adView: IAdView) {}
        override fun onSkipped() {}
    }
}
