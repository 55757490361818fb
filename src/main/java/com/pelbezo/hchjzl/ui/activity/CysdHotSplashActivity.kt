/*
 * Shows a splash screen with a looping Lottie animation and loads a pair of splash ad units into
 * the content layout through DoubleSplashAd. The ad helper's callbacks each build a one-entry list
 * of event fields and pass it to GlobalApi.sendLog, with a type code per event. The "ocode" value
 * stored before loading is read back by most of these events. The helper's goMain callback, or
 * onAdClose on this activity's own IAdViewListener side, starts the intent passed in
 * "original_intent" (or MainActivity when there is none) and finishes this screen. splashAd is
 * created in initView and used by loadSplash from initData, so initView must run first.
 */
package com.pelbezo.hchjzl.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.pelbezo.hchjzl.databinding.ActivitySplashBinding
import com.pelbezo.hchjzl.utils.SpUtils
import com.pelbezo.hchjzl.viewmodel.MainViewModel
import com.hnyyaa.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils.BaseModuleSpUtils
import com.hnyyaa.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils.JsonUtil
import com.bravanix.ad.mds.IAdView
import com.bravanix.ad.mds.IAdViewListener
import com.bravanix.ad.mds.utils.BaseAdConstants
import com.bravanix.ad.mds.utils.BaseAdSpUtils
import com.bravanix.ad.mds.views_notload.DoubleSplashAd
import com.bravanix.ad.mds.views_notload.IAdviewNotLoadSplashListener
import com.ok.common.api.GlobalApi
import com.ok.common.base.BaseVMActivity

class CysdHotSplashActivity:BaseVMActivity<MainViewModel, ActivitySplashBinding>(),IAdViewListener {
    /**
     * Assigned only in initView; the lifecycle overrides below touch it, so reading it before
     * initView runs throws UninitializedPropertyAccessException.
     */
    private lateinit var splashAd: DoubleSplashAd

    override fun initView(savedInstanceState: Bundle?) {
        // The anonymous listener turns each ad event into a log entry; only goMain changes
        // navigation.
        splashAd = DoubleSplashAd(this,object :IAdviewNotLoadSplashListener{
            override fun onTrigger(adUnitId: String) {
                // Trigger event B0101: "seq" defaults to 1 when not stored, and "time" is the
                // current epoch milliseconds as a string.
                val list = listOf(
                    mapOf(
                        "type" to "B0101",
                        "seq" to BaseModuleSpUtils.getInstance().getInt("seq",1),
                        "hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
                        "adformat" to "splash",
                        "placementid" to adUnitId,
                        "time" to System.currentTimeMillis().toString(),
                    )
                )
                GlobalApi.sendLog(list)
            }

            // Show event B0102 takes "ocode" from the position argument rather than from
            // preferences, and adds the SDK name as "data" after it passes through JsonUtil.
            override fun onAdShow(ad: CSJSplashAd, adUnitId: String, position: Int) {
                val list = listOf(
                    mapOf(
                        "type" to "B0102",
                        "seq" to BaseModuleSpUtils.getInstance().getInt("seq",1),
                        "hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
                        "adformat" to "splash",
                        "placementid" to adUnitId,
                        "adsourceid" to ad.mediationManager.showEcpm.slotId,
                        "ocode" to position,
                        "showid" to ad.mediationManager.showEcpm.requestId,
                        "ecpm" to ad.mediationManager.showEcpm.ecpm,
                        "time" to System.currentTimeMillis().toString(),
                        "data" to JsonUtil.parseStringToJsonWithMsg(ad.mediationManager.showEcpm.sdkName)
                    )
                )
                GlobalApi.sendLog(list)
            }

            override fun onAdClick(ad: CSJSplashAd, adUnitId: String) {
                // Reads the value that loadSplash stored (11); it falls back to 0 if nothing was
                // stored.
                val code = BaseModuleSpUtils.getInstance().getInt("ocode",0)
                val list = listOf(
                    mapOf(
                        "type" to "B0103",
                        "seq" to BaseModuleSpUtils.getInstance().getInt("seq",1),
                        "hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
                        "adformat" to "splash",
                        "placementid" to adUnitId,
                        "adsourceid" to ad.mediationManager.showEcpm.slotId,
                        "ocode" to code,
                        "showid" to ad.mediationManager.showEcpm.requestId,
                        "ecpm" to ad.mediationManager.showEcpm.ecpm,
                        "time" to System.currentTimeMillis().toString(),
                    )
                )
                GlobalApi.sendLog(list)
            }

            override fun onAdClose(ad: CSJSplashAd, adUnitId: String) {
                val code = BaseModuleSpUtils.getInstance().getInt("ocode",0)
                val list = listOf(
                    mapOf(
                        "type" to "B0106",
                        "seq" to BaseModuleSpUtils.getInstance().getInt("seq",1),
                        "hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
                        "adformat" to "splash",
                        "placementid" to adUnitId,
                        "adsourceid" to ad.mediationManager.showEcpm.slotId,
                        "ocode" to code,
                        "showid" to ad.mediationManager.showEcpm.requestId,
                        "ecpm" to ad.mediationManager.showEcpm.ecpm,
                        "time" to System.currentTimeMillis().toString(),
                    )
                )
                GlobalApi.sendLog(list)
            }

            // Error event B0105 has no ad object, so it carries no placement, source, showid or
            // ecpm fields, and msg is not included.
            override fun onError(msg: String) {
                val code = BaseModuleSpUtils.getInstance().getInt("ocode",0)
                val list = listOf(
                    mapOf(
                        "type" to "B0105",
                        "seq" to BaseModuleSpUtils.getInstance().getInt("seq",1),
                        "hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
                        "adformat" to "splash",
                        "ocode" to code,
                        "time" to System.currentTimeMillis().toString(),
                    )
                )
                GlobalApi.sendLog(list)
            }

            override fun onSuccess(ad: CSJSplashAd, adUnitId: String) {
                val code = BaseModuleSpUtils.getInstance().getInt("ocode",0)
                val list = listOf(
                    mapOf(
                        "type" to "B0104",
                        "seq" to BaseModuleSpUtils.getInstance().getInt("seq",1),
                        "hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
                        "adformat" to "splash",
                        "placementid" to adUnitId,
                        "adsourceid" to ad.mediationManager.showEcpm.slotId,
                        "ocode" to code,
                        "showid" to ad.mediationManager.showEcpm.requestId,
                        "ecpm" to ad.mediationManager.showEcpm.ecpm,
                        "time" to System.currentTimeMillis().toString(),
                    )
                )
                GlobalApi.sendLog(list)
            }

            // Skipping does nothing here; leaving the screen relies on goMain or onAdClose.
            override fun onSkipped() {

            }

            override fun goMain() {
                finishAndLaunchOriginal()
            }
        })
    }

    override fun initData() {
        super.initData()
        // A repeat count of -1 makes the animation loop until onDestroy cancels it.
        mBinding.lottieView.setRepeatCount(-1)
        mBinding.lottieView.playAnimation()
        // Each visit to this splash screen resets all three tab flags to false.
        SpUtils.getInstance().putBoolean("is_used_tab1", false)
        SpUtils.getInstance().putBoolean("is_used_tab2", false)
        SpUtils.getInstance().putBoolean("is_used_tab3", false)
        loadSplash()
    }


    private fun loadSplash() {
        Log.e("qin","loadSplash")
        // Stored before loading so the later click, close, error and success events all report the
        // same code.
        BaseModuleSpUtils.getInstance().putInt("ocode", 11)
        // Only the exact string "0" picks the first id pair; any other value, including a missing
        // one, picks the guiyin pair.
        if (BaseAdSpUtils.getInstance().getString("isMonitor")=="0"){
            splashAd.loadDoubleSplashAd(BaseAdConstants.SPLASH_ID_1,BaseAdConstants.SPLASH_ID_2,mBinding.contentLayout,10000)

        }else{
            splashAd.loadDoubleSplashAd(BaseAdConstants.Splash_Id1_guiyin,BaseAdConstants.Splash_Id2_guiyin,mBinding.contentLayout,10000)

        }
    }
    override fun onAdClick(adView: IAdView) {
    }

    /**
     * Ad close on the IAdViewListener side also leaves the splash screen.
     */
    override fun onAdClose(adView: IAdView) {
        finishAndLaunchOriginal()
    }

    override fun onAdShow(adView: IAdView) {
    }

    /**
     * Errors, load errors and timeouts are only logged here and do not navigate.
     */
    override fun onError(msg: String) {
        Log.e("CysdHotSplashActivity","onError"+msg)
    }

    override fun onLoad(adView: IAdView) {

    }

    override fun onLoadError(adView: IAdView) {
        Log.e("CysdHotSplashActivity","onLoadError")
    }

    override fun onNoAd() {
    }

    override fun onSkipped() {
    }

    override fun onSuccess(adView: IAdView) {
    }

    override fun onTimeOut() {
        Log.e("CysdHotSplashActivity","onTimeOut")
    }

    override fun onTrigger(adView: IAdView) {
    }

    /**
     * The ad helper is paused before super.onPause and resumed after super.onResume, mirroring the
     * activity's own order.
     */
    override fun onPause() {
        splashAd.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        splashAd.onResume()
    }

    /**
     * Releases the ad helper and stops the looping animation before the activity is torn down.
     */
    override fun onDestroy() {
        splashAd.onDestroy()
        mBinding.lottieView.cancelAnimation()
        super.onDestroy()
    }

    /**
     * When present, the launching intent is forwarded unchanged; otherwise MainActivity opens.
     */
    private fun finishAndLaunchOriginal() {
        val originalIntent = intent.getParcelableExtra<Intent>("original_intent")
        if (originalIntent != null) {
            // 启动原始 Intent 指向的 Activity
            startActivity(originalIntent)
        } else {
            // 启动 MainActivity
            startActivity(Intent(this, MainActivity::class.java))
        }
        // Finishing removes the splash screen from the back stack, so Back does not return to it.
        finish()
    }
}
