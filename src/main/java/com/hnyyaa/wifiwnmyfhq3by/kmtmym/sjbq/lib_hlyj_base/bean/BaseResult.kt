package com.hnyyaa.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.bean

/** The backend's answer: status 200 on success, a message, and the call's data. */
data class BaseResult<T>(
    val status: Int = 0,
    val msg: String? = null,
    val data: T? = null,
)
