package com.hnyyaa.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.bean

/**
 * The backend's switches, each "0" or "1": ads, the privacy dialog, ads for natural users (those
 * who agreed in the dialog), and the monitor mode that picks the ad units.
 */
data class GetadswitchResultBean(
    val adSwitch: String? = null,
    val privacySwitch: String? = null,
    val natureAdSwitch: String? = null,
    val isMonitor: String? = null,
)
