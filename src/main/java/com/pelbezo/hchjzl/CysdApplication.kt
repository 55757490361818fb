package com.pelbezo.hchjzl

import android.app.Application
import com.pelbezo.hchjzl.utils.ToastUtils
import com.tencent.mmkv.MMKV
import org.litepal.LitePal

/** The app's Application, named in the manifest: sets up what the code reads before use. */
class CysdApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
        ToastUtils.init(this)
        LitePal.initialize(this)
    }
}
