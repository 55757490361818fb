package com.hnyyaa.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.net

/** The backend's risk lists: package names (dictValue) of apps on the black and white lists. */
data class AppRiskConfigBean(
    val blackList: List<DictBean>? = null,
    val whiteList: List<DictBean>? = null,
) {
    data class DictBean(val dictValue: String = "")
}
