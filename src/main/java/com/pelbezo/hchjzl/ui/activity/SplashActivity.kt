/*
 * Runs the launch screen: it plays a looping animation, fetches a risk configuration and then an
 * ad-switch configuration, and sends the user to MainActivity in one of three ways: directly,
 * after a user-agreement dialog, or after a splash ad. initData starts the chain, getAppRiskConfig
 * always continues to initSDKAndProgress, and that method caches the switch result in MMKV and
 * picks a path from the adSwitch/privacySwitch pair, storing the chosen mode in SpUtils under
 * APP_PROCESS. The splash-ad path needs ProductEnvConstance.initsdk to succeed before loadSplash
 * runs. The DoubleSplashAd built in initView turns each ad event into a log record sent through
 * GlobalApi.sendLog, and it calls goMain when it is done.
 */
package com.pelbezo.hchjzl.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.pelbezo.hchjzl.common.AppConstans
import com.pelbezo.hchjzl.databinding.ActivitySplashBinding
import com.pelbezo.hchjzl.ui.dialog.UserAgreementDialog
import com.pelbezo.hchjzl.utils.MMKVUtils
import com.pelbezo.hchjzl.utils.SpUtils
import com.pelbezo.hchjzl.viewmodel.MainViewModel
import com.hnyyaa.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.BaseApplication
import com.hnyyaa.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.ProductEnvConstance
import com.hnyyaa.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.bean.BaseResult
import com.hnyyaa.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.bean.GetadswitchResultBean
import com.hnyyaa.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.net.ApiCallback
import com.hnyyaa.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.net.AppRiskConfigBean
import com.hnyyaa.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils.BaseModuleSpUtils
import com.hnyyaa.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils.DeviceModeUtil
import com.hnyyaa.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils.JsonUtil
import com.bravanix.ad.mds.utils.BaseAdSpUtils
import com.bravanix.ad.mds.views_notload.DoubleSplashAd
import com.bravanix.ad.mds.views_notload.IAdviewNotLoadSplashListener
import com.ok.common.api.GlobalApi
import com.ok.common.base.BaseVMActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseVMActivity<MainViewModel, ActivitySplashBinding>() {

    /**
     * Copy of the stored agreement flag, taken in initView; it is false when nothing has been
     * stored yet.
     */
    var isAgreeMent = false
    /**
     * Holds the agreement dialog that was shown last; both dialog helpers overwrite it.
     */
    private  var dialog: UserAgreementDialog?=null
    override fun initView(savedInstanceState: Bundle?) {
        isAgreeMent = SpUtils.getInstance().getBoolean(AppConstans.isAgreeMent, false)
        // Every logging callback below builds a list holding one map and passes it to
        // GlobalApi.sendLog, and the type code tells the events apart: B0101 trigger, B0102 show,
        // B0103 click, B0104 success, B0105 error, B0106 close. seq falls back to 1 when nothing
        // is stored.
        splashAd = DoubleSplashAd(this@SplashActivity, object : IAdviewNotLoadSplashListener {
            override fun onTrigger(adUnitId: String) {
                // 创建一个包含所需数据的Map
                val params = listOf(
                    mapOf<String, Any>(
                        "type" to "B0101",
                        "seq" to BaseModuleSpUtils.getInstance().getInt("seq", 1),
                        "hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
                        "adformat" to "splash", // 开屏广告格式
                        "placementid" to adUnitId,
                        "time" to System.currentTimeMillis().toString(),
                    )
                )
                // 调用发送日志的函数
                GlobalApi.sendLog(params)
            }

            // Only the show record takes ocode from the position argument and attaches the
            // sdkName, parsed by JsonUtil, as data; the other ad records read ocode from
            // BaseModuleSpUtils with a default of 0.
            override fun onAdShow(ad: CSJSplashAd, adUnitId: String, position: Int) {
                val params = listOf(
                    mapOf<String, Any>(
                        "type" to "B0102",
                        "seq" to BaseModuleSpUtils.getInstance().getInt("seq", 1),
                        "hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
                        "adformat" to "splash",
                        "placementid" to adUnitId,
                        "adsourceid" to ad.mediationManager.showEcpm.slotId,
                        "ocode" to position,// 媒体方code
                        "showid" to ad.mediationManager.showEcpm.requestId,
                        "ecpm" to ad.mediationManager.showEcpm.ecpm,
                        "time" to System.currentTimeMillis().toString(),
                        "data" to JsonUtil.parseStringToJsonWithMsg(ad.mediationManager.showEcpm.sdkName)
                    )
                )
                // 调用发送日志的函数
                GlobalApi.sendLog(params)

            }

            // The click and close records carry the same fields as the success record; only the
            // type code differs.
            override fun onAdClick(ad: CSJSplashAd, adUnitId: String) {
                val params = listOf(
                    mapOf<String, Any>(
                        "type" to "B0103",
                        "seq" to BaseModuleSpUtils.getInstance().getInt("seq", 1),
                        "hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
                        "adformat" to "splash",
                        "placementid" to adUnitId,
                        "adsourceid" to ad.mediationManager.showEcpm.slotId,
                        "ocode" to BaseModuleSpUtils.getInstance().getInt("ocode", 0), // 媒体方code
                        "showid" to ad.mediationManager.showEcpm.requestId,
                        "ecpm" to ad.mediationManager.showEcpm.ecpm,
                        "time" to System.currentTimeMillis().toString(),
                    )
                )
                // 调用发送日志的函数
               GlobalApi.sendLog(params)
            }

            override fun onAdClose(ad: CSJSplashAd, adUnitId: String) {
                val params = listOf(
                    mapOf<String, Any>(
                        "type" to "B0106",
                        "seq" to BaseModuleSpUtils.getInstance().getInt("seq", 1),
                        "hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
                        "adformat" to "splash",
                        "placementid" to adUnitId,
                        "adsourceid" to ad.mediationManager.showEcpm.slotId,
                        "ocode" to BaseModuleSpUtils.getInstance().getInt("ocode", 0), // 媒体方code
                        "showid" to ad.mediationManager.showEcpm.requestId,
                        "ecpm" to ad.mediationManager.showEcpm.ecpm,
                        "time" to System.currentTimeMillis().toString(),
                    )
                )
                // 调用发送日志的函数
                GlobalApi.sendLog(params)
            }

            // The error record has no placementid or ad-source fields because only a message is
            // available; that message goes into data.
            override fun onError(msg: String) {
                val params = listOf(
                    mapOf<String, Any>(
                        "type" to "B0105",
                        "seq" to BaseModuleSpUtils.getInstance().getInt("seq", 1),
                        "hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
                        "adformat" to "splash",
                        "ocode" to BaseModuleSpUtils.getInstance().getInt("ocode", 0), // 媒体方code
                        "data" to JsonUtil.parseStringToJsonWithMsg(msg),
                        "time" to System.currentTimeMillis().toString(),
                    )
                )
                // 调用发送日志的函数
                GlobalApi.sendLog(params)

            }

            // This path reaches MainActivity without the from_splash extra that goToMainActivity
            // adds.
            override fun goMain() {
                Log.e("goMain", "goMain")
                startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                finish()
            }

            // A skip produces no log record and no navigation here.
            override fun onSkipped() {
            }

            override fun onSuccess(ad: CSJSplashAd, adUnitId: String) {
                val params = listOf(
                    mapOf<String, Any>(
                        "type" to "B0104",
                        "seq" to BaseModuleSpUtils.getInstance().getInt("seq", 1),
                        "hardwareinfo"
                                to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
                        "adformat" to "splash",
                        "placementid" to adUnitId,
                        "adsourceid" to ad.mediationManager.showEcpm.slotId,
                        "ocode" to BaseModuleSpUtils.getInstance().getInt("ocode", 0), // 媒体方code
                        "showid" to ad.mediationManager.showEcpm.requestId,
                        "ecpm" to ad.mediationManager.showEcpm.ecpm,
                        "time" to System.currentTimeMillis().toString(),
                    )
                )
                // 调用发送日志的函数
                GlobalApi.sendLog(params)
            }
        })
    }

    override fun initData() {
        // A repeatCount of -1 makes Lottie loop with no end, so the animation runs until
        // cancelAnimation in onDestroy.
        mBinding.lottieView.repeatCount = -1
        mBinding.lottieView.playAnimation()
        // The three tab-usage flags are reset to false on every launch of this screen.
        SpUtils.getInstance().putBoolean("is_used_tab1", false)
        SpUtils.getInstance().putBoolean("is_used_tab2", false)
        SpUtils.getInstance().putBoolean("is_used_tab3", false)
        // A failed or refused risk-config request still continues to the ad-switch request.
        GlobalApi.getAppRiskConfig(object : ApiCallback<BaseResult<AppRiskConfigBean>?> {
            override fun onFinish() {
            }

            override fun onFailure(msg: String) {
                initSDKAndProgress()
            }

            override fun onSuccess(model: BaseResult<AppRiskConfigBean>?) {
                // Only status 200 stores the device lists; every answer continues to
                // initSDKAndProgress.
                if (model != null && model.status == 200) {
                    Log.e("qin", "${model.data.toString()}")
                    // Both lists are mapped to their dictValue strings. A null data or a null list
                    // gives an empty list, so both DeviceModeUtil calls still run and their
                    // results are stored.
                    val data = model.data

                    // 获取黑名单和白名单列表
                    val blackList = data?.blackList?.map { it.dictValue } ?: emptyList()
                    val whiteList = data?.whiteList?.map { it.dictValue } ?: emptyList()
                    Log.e("qin", "白名单列表$whiteList")
                    // What DeviceModeUtil returns for the blacklist is stored under blackList, not
                    // the server list itself.
                    val installedBlackList = DeviceModeUtil.getInstance().getFirstInstalledApp(this@SplashActivity, blackList)
                    BaseModuleSpUtils.getInstance().putStringList("blackList", installedBlackList)

                    // The whitelist is filtered through checkAppsInstalled, and that result is
                    // stored under whiteList.
                    val installedWhiteList = DeviceModeUtil.getInstance().checkAppsInstalled(this@SplashActivity,whiteList)

                    BaseModuleSpUtils.getInstance().putStringList("whiteList", installedWhiteList)

                }
                initSDKAndProgress()
            }
        })
    }

    /**
     * Branches on the pair (adSwitch, privacySwitch). ("0","1") sets APP_PROCESS to "0" and never
     * starts the ad SDK. ("1","0") sets "1" and goes straight to the SDK and the splash ad with no
     * dialog. ("1","1") sets "2" and needs agreement before it applies natureAdSwitch. Any other
     * pair, a null result or null data goes to main. For example, adSwitch "1" with privacySwitch
     * "0" stores "1", calls updateSwitch and then initsdk.
     */
    private fun initSDKAndProgress() {
        GlobalApi.getadswitch(object : ApiCallback<BaseResult<GetadswitchResultBean>?> {
            override fun onFinish() {
                Log.e("qin", "onFinish")
            }

            // A failed request goes to main without writing APP_PROCESS, so the value from an
            // earlier launch stays in place.
            override fun onFailure(errorMessage: String) {
                Log.e("qin", "onFailure${errorMessage}")
                goToMainActivity()
            }

            override fun onSuccess(result: BaseResult<GetadswitchResultBean>?) {
                Log.e("qin", "getadswitch")
                if (result != null && result.data != null) {
                    // 缓存获取到的广告开关信息到本地

                        MMKVUtils.saveObject("initSwitchResultBean", result.data)
                        // This object is also saved under initSwitchResultBean, and the agreement
                        // paths read it back from MMKV instead of using this local.
                        var  resultObj = result.data
                        // isMonitor is what loadSplash uses later to choose between its two
                        // ad-unit pairs.
                        BaseAdSpUtils.getInstance().putString("isMonitor", resultObj?.isMonitor)
                    val nativeAdSwitch = BaseModuleSpUtils.getInstance().getString("nativeAdSwitch")
                    // The stored value is replaced unless it already equals "1", so a "1" sticks.
                    // Stored "1" with server "0" keeps "1"; stored "0" with server "1" becomes
                    // "1".
                    if ( nativeAdSwitch.isNullOrEmpty() || nativeAdSwitch != "1") {
                        // 广告开关
                        BaseModuleSpUtils.getInstance()
                            .putString("nativeAdSwitch", resultObj?.adSwitch)
                    }
                    val nativePrivacySwitch = BaseModuleSpUtils.getInstance().getString("nativePrivacySwitch")
                    // Here the sticky value is "0". Stored "0" with server "1" keeps "0"; stored
                    // "1" with server "0" becomes "0".
                    if ( nativePrivacySwitch.isNullOrEmpty() || nativePrivacySwitch != "0") {
                        // 隐私开关
                        BaseModuleSpUtils.getInstance()
                            .putString("nativePrivacySwitch", resultObj?.privacySwitch)
                    }
                        // 黑名单模式 优先弹框自然用户
                        if (resultObj!!.adSwitch == "0" && resultObj.privacySwitch == "1") {
                            SpUtils.getInstance().putString(AppConstans.APP_PROCESS, "0")
                            if (!SpUtils.getInstance().getBoolean(AppConstans.isAgreeMent)) {
                                // A user who has not agreed gets the blacklist-mode dialog, which
                                // never starts the ad SDK.
                                showAgreementtDialog_heimindan()
                            } else {
                                // updateSwitch is not awaited; navigation goes ahead whatever the
                                // update request returns.
                                updateSwitch()
                                goToMainActivity()
                            }
                        } else if (resultObj.adSwitch == "1" && resultObj.privacySwitch == "0") {
                            // This branch shows no agreement dialog and does not check the stored
                            // agreement flag.
                            SpUtils.getInstance().putString(AppConstans.APP_PROCESS, "1")
                            updateSwitch()
                            ProductEnvConstance.initsdk(
                                this@SplashActivity,
                                object : BaseApplication.SDKInitCallback {
                                    override fun onInitSuccess() {
                                        // loadSplash uses the view binding, so the work is posted
                                        // to the UI thread.
                                        runOnUiThread {
                                            loadSplash()
                                        }
                                    }

                                    override fun onInitFailed(
                                        errorCode: Int,
                                        errorMsg: String
                                    ) {
                                        // Failure skips the splash ad; the screen goes to main on
                                        // the UI thread.
                                        runOnUiThread {
                                            goToMainActivity()
                                        }
                                    }
                                })
                        } else if (resultObj.adSwitch == "1" && resultObj.privacySwitch == "1") {
                            SpUtils.getInstance().putString(AppConstans.APP_PROCESS, "2")
                            if (!SpUtils.getInstance().getBoolean(AppConstans.isAgreeMent)) {
                                // This dialog's agree path goes on to apply natureAdSwitch in the
                                // same way as the else branch below.
                                showAgreementtDialog()
                            } else {
                                updateSwitch()
                                // Reads back the object saved to MMKV earlier in this callback.
                                val adSwitchResultBean: GetadswitchResultBean? =
                                    MMKVUtils.getObject("initSwitchResultBean", GetadswitchResultBean::class.java)
                                // natureAdSwitch decides the route, and APP_PROCESS is written
                                // again: "0" skips ads, "1" keeps "2" and loads the splash ad, and
                                // any other value or a missing object goes to main with "2" still
                                // stored.
                                if (adSwitchResultBean?.natureAdSwitch == "0") {
                                    // 接口返回 自然用户关闭广告
                                    SpUtils.getInstance().putString(AppConstans.APP_PROCESS, "0")
                                    goToMainActivity()
                                } else if (adSwitchResultBean?.natureAdSwitch == "1"){
                                    // 接口返回 自然用户开启广告
                                    SpUtils.getInstance().putString(AppConstans.APP_PROCESS, "2")
                                    ProductEnvConstance.initsdk(this@SplashActivity, object : BaseApplication.SDKInitCallback {
                                        override fun onInitSuccess() {
                                            runOnUiThread {
                                                loadSplash()
                                            }
                                        }

                                        override fun onInitFailed(
                                            errorCode: Int,
                                            errorMsg: String
                                        ) {
                                            goToMainActivity()
                                        }
                                    })
                                } else {
                                    goToMainActivity()
                                }

                            }
                        } else {
                            // Covers any pair not listed above, such as ("0","0").
                            goToMainActivity()
                        }

                } else {
                    goToMainActivity()
                }
            }
        })
    }
     /**
      * Marks the launch with from_splash=true. finish removes this screen, so going back from main
      * does not return to it.
      */
     fun goToMainActivity() {

        Log.i("qin","goToMainActivity")
        val intent = Intent(this@SplashActivity, MainActivity::class.java)
        intent.putExtra("from_splash", true)
        startActivity(Intent(intent))
        finish()
    }

    /**
     * lateinit: if onPause, onResume or onDestroy runs before initView has assigned it, Kotlin
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var splashAd: DoubleSplashAd

    /**
     * The ad is paused before the activity's own pause; in onResume it is resumed after
     * super.onResume.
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
     * Releases the ad and stops the looping animation before the activity is torn down.
     */
    override fun onDestroy() {
        splashAd.onDestroy()
        mBinding.lottieView.cancelAnimation()
        super.onDestroy()
    }

    /**
     * The dialog cannot be cancelled, so the agreement callback is the only way out of it.
     * Agreeing stores the flag and calls updateSwitch; refusing closes this screen.
     */
    private fun showAgreementtDialog() {
        dialog =
            UserAgreementDialog(this)
        dialog?.show()
        // The greeting label is built from the privacyId stored in BaseModuleSpUtils.
        dialog?.setPrivateId("您好(" + BaseModuleSpUtils.getInstance().getString("privacyId")+")")
        // Blocks back-key and outside-touch dismissal, so the user must answer through the
        // listener.
        dialog?.setCancelable(false)
        dialog?.setOnAgreementListener(object : UserAgreementDialog.AgreementDialogListner {
            override fun onDialogListener(agreed: Boolean?) {
                if (agreed!!) {
                    SpUtils.getInstance().putBoolean(AppConstans.isAgreeMent,true)
                    updateSwitch()
                    val resultObj: GetadswitchResultBean? =
                        MMKVUtils.getObject("initSwitchResultBean", GetadswitchResultBean::class.java)
                    // Same natureAdSwitch rule as the already-agreed path: "0" goes straight to
                    // main without ads, "1" starts the SDK and shows the splash ad, any other
                    // value goes to main.
                    if (resultObj?.natureAdSwitch == "0") {
                        // 自然用户广告开关
                        SpUtils.getInstance().putString(AppConstans.APP_PROCESS, "0")
                        goToMainActivity()
                    } else if (resultObj?.natureAdSwitch == "1") {
                        SpUtils.getInstance().putString(AppConstans.APP_PROCESS, "2")
                        ProductEnvConstance.initsdk(this@SplashActivity,object : BaseApplication.SDKInitCallback{
                            override fun onInitSuccess() {
                                runOnUiThread {
                                    loadSplash()
                                }
                            }

                            override fun onInitFailed(errorCode: Int, errorMsg: String) {
                                goToMainActivity()
                            }

                        })

                    } else {
                        goToMainActivity()
                    }
                } else {
                    // Refusing closes the splash screen without opening main and without storing
                    // the agreement flag.
                    finish()
                }
            }
        })
    }
/**
 * Blacklist-mode variant: agreeing stores the flag and then, after a 2000 ms delay, calls
 * updateSwitch and goes to main. The ad SDK is never started and natureAdSwitch is not read.
 */
private  fun showAgreementtDialog_heimindan(){
    dialog =
        UserAgreementDialog(this)
    dialog?.show()
    dialog?.setPrivateId("您好(" + BaseModuleSpUtils.getInstance().getString("privacyId")+")")
    dialog?.setCancelable(false)
    dialog?.setOnAgreementListener(object : UserAgreementDialog.AgreementDialogListner {
        override fun onDialogListener(agreed: Boolean?) {
            if (agreed!!) {
                SpUtils.getInstance().putBoolean(AppConstans.isAgreeMent,true)
                // Reads back the flag that was just written, so after the put above it is true.
                val agreement = SpUtils.getInstance().getBoolean(AppConstans.isAgreeMent)
                if (agreement){
                    // lifecycleScope cancels the delayed step if the activity is destroyed during
                    // the 2000 ms wait, and navigation is then skipped.
                    lifecycleScope.launch {
                        delay(2000)
                        updateSwitch()
                        goToMainActivity()
                    }
                }

            } else {
                // Refusal closes this screen in the same way as the other dialog.
                finish()
            }
        }
    })
}
     /**
      * Sends the user-info update and only logs the result; no caller waits for it or reacts to
      * failure.
      */
     fun updateSwitch() {
        Log.i("qin", "更新用户信息")
        GlobalApi.updateUserInfo(this, object : ApiCallback<BaseResult<GetadswitchResultBean>?> {
            override fun onFinish() {

            }

            override fun onFailure(errorMessage: String) {
                Log.i("qin", "更新用户信息onFailure")
            }

            override fun onSuccess(result: BaseResult<GetadswitchResultBean>?) {
                Log.i("qin", "更新用户信息成功")
            }
        })
    }

    /**
     * isMonitor must be exactly "0" to use the first pair of ad units; any other stored value,
     * including a missing one, uses the second pair. Both calls show the ad inside contentLayout
     * and pass the same timing argument.
     */
    fun loadSplash() {
        if (BaseAdSpUtils.getInstance().getString("isMonitor") == "0") {
            Log.e("SplashActivity", "isMonitor0")
            splashAd.loadDoubleSplashAd(
                "YOUR_SPLASH_AD_UNIT_ID_1",
                "YOUR_SPLASH_AD_UNIT_ID_2",
                mBinding.contentLayout,
                10000
            )
        } else { // 监控开启
            Log.e("SplashActivity", "isMonitor==1")

            splashAd.loadDoubleSplashAd(
                "YOUR_SPLASH_AD_UNIT_ID_3",
                "YOUR_SPLASH_AD_UNIT_ID_4",
                mBinding.contentLayout,
                10000
            )
        }

    }


    /**
     * Pressing back on the splash screen ends it without going to main.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
