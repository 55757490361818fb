/*
 * Checks the hot start end to end. With app_process set to 1, bringing FeedBackActivity back from
 * the background starts CysdHotSplashActivity, which carries the original intent. The splash then
 * starts that intent, finishes, and the backend receives a B0102 log naming splash. With
 * app_process 0, nothing is started.
 */
package com.pelbezo.hchjzl

import android.content.Intent
import com.hnyyaa.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.BaseApplication
import com.hnyyaa.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.ProductEnvConstance
import com.pelbezo.hchjzl.ui.activity.CysdHotSplashActivity
import com.pelbezo.hchjzl.ui.activity.FeedBackActivity
import com.pelbezo.hchjzl.utils.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The hot start: back in the foreground, the splash ad, then the screen that was in front. */
@RunWith(RobolectricTestRunner::class)
class HotStartTest {
    /**
     * Takes and removes the next intent started anywhere in the app, or returns null; each call
     * consumes one.
     */
    private fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun backInTheForegroundShowsTheHotSplashThenTheOriginalScreen() {
        // answer() with its defaults resets the switches and clears the received lines, so the log
        // check below sees only this test's lines.
        val backend = BackendStandIn.apply { answer() }
        SpUtils.getInstance().putString("app_process", "1")
        val screen = Robolectric.buildActivity(FeedBackActivity::class.java).setup()
        ProductEnvConstance.initsdk(screen.get(), object : BaseApplication.SDKInitCallback {
            override fun onInitSuccess() {}
            override fun onInitFailed(errorCode: Int, errorMsg: String) {}
        })
        assertNull(nextStarted())
        // A full trip to the background and back; the null check above shows that initsdk started
        // nothing by itself.
        screen.pause().stop().restart().resume()
        val hot = nextStarted()!!
        assertEquals(CysdHotSplashActivity::class.java.name, hot.component!!.className)
        val original = hot.getParcelableExtra<Intent>("original_intent")!!
        assertEquals(FeedBackActivity::class.java.name, original.component!!.className)

        val splash = Robolectric.buildActivity(CysdHotSplashActivity::class.java, hot).setup().get()
        var next: Intent? = null
        // runUntil gives the splash's real-time work and the backend time to run until the next
        // screen is started.
        assertTrue(runUntil { next = nextStarted(); next != null })
        assertEquals(FeedBackActivity::class.java.name, next!!.component!!.className)
        assertTrue(splash.isFinishing)
        assertTrue(runUntil { backend.lines.any { "\"B0102\"" in it && "\"splash\"" in it } })

        // the launch chose no ads: no hot splash
        SpUtils.getInstance().putString("app_process", "0")
        screen.pause().stop().restart().resume()
        assertNull(nextStarted())
    }
}
