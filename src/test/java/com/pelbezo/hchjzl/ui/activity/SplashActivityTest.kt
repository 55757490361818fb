/*
 * Launches SplashActivity with the backend object answering its requests, and follows each branch
 * those answers select. The privacy switch asks for agreement through UserAgreementDialog. The ad
 * switch starts the ad SDK and a splash ad. natureAdSwitch chooses, after agreement, between ads
 * and going straight to MainActivity. Failed, refused or unmatched answers still end at
 * MainActivity. Each test sets the answers with backend.answer before launch and reads the outcome
 * from app_process, the stored lists and switches, the next started activity, and the lines the
 * backend recorded.
 */
package com.pelbezo.hchjzl.ui.activity

import android.content.Intent
import android.view.View
import com.hnyyaa.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils.BaseModuleSpUtils
import com.pelbezo.hchjzl.BackendStandIn
import com.pelbezo.hchjzl.R
import com.pelbezo.hchjzl.runUntil
import com.pelbezo.hchjzl.ui.dialog.UserAgreementDialog
import com.pelbezo.hchjzl.utils.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The launch through the real Application, answered by the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    /**
     * BackendStandIn is a Kotlin object, so its answers persist until the next answer call; each
     * test therefore sets its own before launching.
     */
    private val backend = BackendStandIn

    @Before
    fun notAgreedYet() {
        // Agreeing stores is_agreement, so it is reset to false here so that each test meets the
        // dialog again.
        SpUtils.getInstance().putBoolean("is_agreement", false)
    }

    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /**
     * as? yields null when no dialog has shown yet or the latest one is of another type.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as? UserAgreementDialog

    /** The next screen that the launch opens, once it opens one. */
    private fun nextScreen(): Intent? {
        var next: Intent? = null
        // Polls until the application reports a started activity. If none comes, next stays null,
        // which the decline case asserts.
        runUntil(5) { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }
        return next
    }

    private fun assertMain(next: Intent?) = assertEquals(MainActivity::class.java.name, next?.component?.className)

    /** Waits for the splash ad's show and close logs at the backend. */
    private fun assertSplashAdShownAndClosed() {
        // Each type must turn up in a log line that also names splash, and the type is passed as
        // the assertion message to show which one is missing.
        for (type in listOf("B0102", "B0106")) {
            assertTrue(type, runUntil {
                backend.lines.any { it.startsWith("log") && "\"$type\"" in it && "\"splash\"" in it }
            })
        }
    }

    @Test
    fun privacyModeAsksFirstDeclineClosesAgreeOpensMain() {
        backend.answer(adSwitch = "0", privacySwitch = "1",
            blackList = """["com.example.absent","com.pelbezo.hchjzl"]""",
            whiteList = """["com.pelbezo.hchjzl","com.example.absent"]""")
        val declined = launch()
        assertTrue(runUntil { dialog()?.isShowing == true })
        val first = dialog()!!
        assertEquals("0", SpUtils.getInstance().getString("app_process"))
        assertEquals(listOf("com.pelbezo.hchjzl"), BaseModuleSpUtils.getInstance().getStringList("blackList"))
        assertEquals(listOf("com.pelbezo.hchjzl"), BaseModuleSpUtils.getInstance().getStringList("whiteList"))
        // Declining finishes the splash and opens no screen.
        first.findViewById<View>(R.id.txt_NoAgree)!!.performClick()
        assertTrue(declined.isFinishing)
        assertNull(nextScreen())

        val agreed = launch()
        // A new dialog instance must appear, not the one from the declined launch.
        assertTrue(runUntil { dialog() !== first && dialog()?.isShowing == true })
        dialog()!!.findViewById<View>(R.id.mAgree_agreement)!!.performClick()
        val next = nextScreen()
        assertMain(next)
        // from_splash is set on this path, whereas the ad path in the next test starts
        // MainActivity without it.
        assertTrue(next!!.getBooleanExtra("from_splash", false))
        assertTrue(agreed.isFinishing)
        assertTrue(SpUtils.getInstance().getBoolean("is_agreement"))
        // Agreeing also leads to a request that the backend records as a line starting with user.
        assertTrue(runUntil { backend.lines.any { it.startsWith("user") } })
    }

    @Test
    fun adsWithoutPrivacyStartTheSdkAndShowTheSplashAdBeforeMain() {
        backend.answer(adSwitch = "1", privacySwitch = "0")
        val splash = launch()
        assertMain(nextScreen())
        assertTrue(splash.isFinishing)
        // app_process is 1 on the ads-without-privacy path, 2 with privacy and natureAdSwitch 1,
        // and 0 when MainActivity opens directly.
        assertEquals("1", SpUtils.getInstance().getString("app_process"))
        assertEquals("1", BaseModuleSpUtils.getInstance().getString("nativeAdSwitch"))
        assertSplashAdShownAndClosed()
    }

    @Test
    fun adsWithPrivacyFollowTheNatureAdSwitch() {
        backend.answer(adSwitch = "1", privacySwitch = "1", natureAdSwitch = "1")
        launch()
        assertTrue(runUntil { dialog()?.isShowing == true })
        dialog()!!.findViewById<View>(R.id.mAgree_agreement)!!.performClick()
        val afterAd = nextScreen()
        assertMain(afterAd)
        assertFalse(afterAd!!.hasExtra("from_splash"))
        assertEquals("2", SpUtils.getInstance().getString("app_process"))
        assertSplashAdShownAndClosed()

        // agreed now: no dialog; natureAdSwitch 0 goes straight to main without ads
        backend.answer(adSwitch = "1", privacySwitch = "1", natureAdSwitch = "0")
        launch()
        val direct = nextScreen()
        assertMain(direct)
        assertTrue(direct!!.getBooleanExtra("from_splash", false))
        assertEquals("0", SpUtils.getInstance().getString("app_process"))
    }

    @Test
    fun aFailingOrRefusingBackendStillOpensMain() {
        backend.answer(fail = "1")
        val failed = launch()
        // the failed risk call still goes on to the ad switch, whose failure goes on to main
        assertTrue(runUntil { "failing getadswitch" in backend.lines })
        assertTrue(nextScreen()!!.getBooleanExtra("from_splash", false))
        assertTrue(failed.isFinishing)
        // A failing backend never brings up the agreement dialog.
        assertNull(dialog())

        // a refusal in the answer's status, with no data, goes on the same way
        backend.answer(status = 500)
        val refused = launch()
        assertTrue(runUntil { "refusing getadswitch" in backend.lines })
        assertMain(nextScreen())
        assertTrue(refused.isFinishing)
    }

    @Test
    fun switchesThatNoBranchNamesOpenMain() {
        // Both switches at 0 reach MainActivity with no dialog. natureAdSwitch 2 reaches it only
        // after the dialog on the first launch, and without the dialog once agreed.
        backend.answer(adSwitch = "0", privacySwitch = "0")
        launch()
        assertMain(nextScreen())

        backend.answer(adSwitch = "1", privacySwitch = "1", natureAdSwitch = "2")
        launch()
        assertTrue(runUntil { dialog()?.isShowing == true })
        dialog()!!.findViewById<View>(R.id.mAgree_agreement)!!.performClick()
        assertMain(nextScreen())
        // agreed now: no dialog
        launch()
        assertMain(nextScreen())
    }
}
