/*
 * Holds compile-time string constants: tracking event codes, a channel value, two groups of ad
 * placement IDs, an app ID and key names for tracking data.
 */
package com.bravanix.ad.mds.utils

/**
 * 广告常量
 */
object BaseAdConstants {

    // 视频广告打点用 ↓

    /**
     * 埋点-广告触发(个)
     */
    const val TRIGGER = "B0101"

    /**
     * 埋点-广告展示(个)
     */
    const val SHOW = "B0102"

    /**
     * Click, consume and fail continue the same code sequence as trigger and show.
     */
    const val CLICK = "B0103"

    const val CONSUME = "B0104"

    const val FAIL = "B0105"

    /**
     * 渠道号id
     */
    const val CHANNEL_ID = "vivo"

    // 打点↑

    const val FEEDAD_Id_guiyin = "103450533"
    const val Splash_Id1_guiyin = "103450336"
    const val Splash_Id2_guiyin = "103449344"

    const val SPLASH_ID_1 = "103481770"
    const val SPLASH_ID_2 = "103481689"

    const val FEEDAD_Id = "103481688" // 信息流广告ID

    const val csjAppId = "YOUR_CSJ_APP_ID"//穿山甲appid

    //打点data
    const val CHANNEL_ID_GET = "channelId_get"
    /**
     * Field names for tracking data; this object only declares them, and none are used here.
     */
    const val ADFORMAT = "adformat"
    const val TYPE = "type"
    const val ISMONITOR = "isMonitor"
    const val OCCODE = "ocode"
    const val PLACEMENTID = "placementid"
    const val SHOWID = "showid"
    const val ADSOURCEID = "adsourceid"
    const val HARDWAREINFO = "hardwareinfo"
    const val ECPM = "ecpm"
    const val SEQ = "seq"



}
