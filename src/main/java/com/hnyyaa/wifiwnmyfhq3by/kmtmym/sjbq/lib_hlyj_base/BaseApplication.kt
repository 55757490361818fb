package com.hnyyaa.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base

import android.app.Application
import android.provider.Settings
import com.hnyyaa.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils.BaseModuleSpUtils
import com.tencent.mmkv.MMKV
import java.util.UUID

/**
 * The base module's Application: sets up MMKV (BaseModuleSpUtils, SpUtils and MMKVUtils read it),
 * keeps the instance for the backend calls and gives the device its "hardwareinfo" id (sent with
 * every event log) and the short "privacyId" that the agreement dialog greets with.
 */
open class BaseApplication : Application() {

    /** The answer of the ad SDK's start ([ProductEnvConstance.initsdk]). */
    interface SDKInitCallback {
        fun onInitSuccess()
        fun onInitFailed(errorCode: Int, errorMsg: String)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        MMKV.initialize(this)
        val sp = BaseModuleSpUtils.getInstance()
        if (sp.getString("hardwareinfo").isEmpty()) {
            val id = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                ?: UUID.randomUUID().toString()
            sp.putString("hardwareinfo", id)
            sp.putString("privacyId", id.replace("-", "").take(8).uppercase())
        }
    }

    companion object {
        lateinit var instance: BaseApplication
            private set
    }
}
