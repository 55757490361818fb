package com.pelbezo.hchjzl

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.pelbezo.hchjzl.common.AppConstans
import com.pelbezo.hchjzl.ui.activity.CysdHotSplashActivity
import com.pelbezo.hchjzl.ui.activity.SplashActivity
import com.pelbezo.hchjzl.utils.SpUtils

/**
 * Counts the started screens; when the app comes back to the foreground, opens the hot-start
 * splash (CysdHotSplashActivity) with the screen that was in front as "original_intent", brought
 * back to the front after the ad. Not when the launch chose no ads (app_process "0").
 */
class HotStartCallbacks : Application.ActivityLifecycleCallbacks {
    private var started = 0
    private var wasInBackground = false

    override fun onActivityStarted(activity: Activity) {
        started++
        if (started == 1 && wasInBackground) {
            wasInBackground = false
            if (activity !is SplashActivity && activity !is CysdHotSplashActivity &&
                SpUtils.getInstance().getString(AppConstans.APP_PROCESS) != "0") {
                val original = Intent(activity.intent).setComponent(activity.componentName)
                    .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                activity.startActivity(Intent(activity, CysdHotSplashActivity::class.java)
                    .putExtra("original_intent", original))
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        started--
        if (started == 0 && !activity.isChangingConfigurations) wasInBackground = true
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
