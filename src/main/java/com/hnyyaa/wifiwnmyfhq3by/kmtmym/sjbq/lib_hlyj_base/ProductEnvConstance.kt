package com.hnyyaa.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base

import android.content.Context

/** The product's ad environment: the start of the ad SDK once the launch has chosen ads. */
object ProductEnvConstance {

    fun initsdk(context: Context, callback: BaseApplication.SDKInitCallback) {
        TODO("waits for the ads branch")
    }
}
