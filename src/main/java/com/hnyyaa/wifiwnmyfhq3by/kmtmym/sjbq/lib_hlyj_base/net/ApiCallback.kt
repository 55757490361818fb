package com.hnyyaa.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.net

/** The answer of a backend call, on the main thread: success or failure, then onFinish. */
interface ApiCallback<T> {
    fun onSuccess(model: T)
    fun onFailure(msg: String)
    fun onFinish()
}
