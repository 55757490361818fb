package com.pelbezo.hchjzl

import com.kongzue.dialogx.DialogX
import com.hnyyaa.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.BaseApplication
import com.pelbezo.hchjzl.utils.ToastUtils
import org.litepal.LitePal

/** The app's Application, named in the manifest: sets up what the code reads before use. */
class CysdApplication : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        ToastUtils.init(this)
        DialogX.init(this)
        LitePal.initialize(this)
        registerActivityLifecycleCallbacks(HotStartCallbacks())
        AdEventLogs.register()
    }
}
