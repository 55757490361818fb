/*
 * Exercises the home page, the BlankFragment tagged f0 in MainActivity. Its buttons open the send
 * list, then either the receive permission screen or the scanner, and the download screen. A first
 * visit with app_process 1 leads through the function guide dialog to the user agreement, whether
 * the guide's ads fail to load or are shown and closed. home builds the activity and starts
 * TTAdSdk, and firstVisitGuide prepares the first-visit state and returns the guide once it is
 * showing. The idle, emptyAdCache and cacheOneInterstitial helpers drive the looper and the ad
 * cache between steps.
 */
package com.pelbezo.hchjzl.ui.activity

import android.app.Dialog
import com.bravanix.ad.mds.IAdType
import com.bravanix.ad.mds.cache.CacheHelper
import com.bravanix.ad.mds.views_load.NewGromoreRewardedVideoAd
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.pelbezo.hchjzl.R
import com.pelbezo.hchjzl.cacheOneInterstitial
import com.pelbezo.hchjzl.emptyAdCache
import com.pelbezo.hchjzl.idle
import com.pelbezo.hchjzl.ui.dialog.FunctionGuideDialog
import com.pelbezo.hchjzl.ui.dialog.UserAgreementDialog
import com.pelbezo.hchjzl.ui.fragment.BlankFragment
import com.pelbezo.hchjzl.utils.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * Kept as a field so a test can drive the lifecycle later, as the button test does after
     * granting permissions.
     */
    private lateinit var controller: ActivityController<MainActivity>

    /**
     * sdk is the app id handed to TTAdSdk and stays null unless a test needs ads. Returns the
     * activity paired with its home fragment.
     */
    private fun home(sdk: String? = null): Pair<MainActivity, BlankFragment> {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        TTAdSdk.init(main, TTAdConfig.Builder().appId(sdk).build(), null) // without it every load fails
        // Lets the work posted during setup and SDK init run before the fragment is looked up.
        idle()
        return main to main.supportFragmentManager.findFragmentByTag("f0") as BlankFragment
    }

    /** A first visit (process "1", the SDK on, the ad cache empty) up to the function guide. */
    private fun firstVisitGuide(): Pair<MainActivity, Dialog> {
        // With the cache emptied, the guide's interstitial loads fail unless a test caches one
        // afterwards.
        emptyAdCache()
        SpUtils.getInstance().putString("app_process", "1")
        val (main, _) = home("app")
        // Further idling lets the startup steps reach the guide before the latest dialog is read.
        idle(3)
        val guide = ShadowDialog.getLatestDialog()
        assertTrue(guide is FunctionGuideDialog && guide.isShowing)
        return main to guide
    }

    /**
     * Pops the next started intent, so each call consumes one start; if nothing was started, the
     * null intent makes the chained call throw.
     */
    private fun MainActivity.started() = shadowOf(this).nextStartedActivity.component!!.className

    @Test
    fun theButtonsOpenSendReceiveAndDownload() {
        // With app_process 0, the same setting TransferTest uses for "no ad before scanning", each
        // click below is checked against the screen started right after it.
        SpUtils.getInstance().putString("app_process", "0")
        val (main, blank) = home()
        blank.mBinding.rvSend.performClick()
        assertEquals(AppSendListActivity::class.java.name, main.started())
        // The media, call log and contacts permissions are not granted yet, so receive opens the
        // permission screen rather than the scanner.
        blank.mBinding.rvJieshou.performClick()
        assertEquals(ReciverGetPermissonActivity::class.java.name, main.started())
        blank.mBinding.llDownload.performClick()
        assertEquals(CysdDownLoadActivity::class.java.name, main.started())

        shadowOf(main.application).grantPermissions("android.permission.READ_MEDIA_IMAGES",
            "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO",
            "android.permission.WRITE_CALL_LOG", "android.permission.WRITE_CONTACTS")
        // back from the permission screen, receive opens the scanner
        controller.pause().stop().restart().start().resume()
        blank.mBinding.rvJieshou.performClick()
        assertEquals(ReceiverScanActivity::class.java.name, main.started())
    }

    @Test
    fun theFirstVisitLeadsThroughTheGuideToTheAgreement() {
        // the dialogs' feed ads fill; no interstitial is cached, so each step goes on from its
        // failed load
        val (main, guide) = firstVisitGuide()
        // A non-empty frame_content shows that the feed ad was filled into the guide.
        assertTrue(guide.findViewById<android.widget.FrameLayout>(R.id.frame_content)!!.childCount > 0)
        guide.findViewById<android.view.View>(R.id.img_close)!!.performClick()
        idle(3)
        assertFalse(guide.isShowing)
        val agreement = ShadowDialog.getLatestDialog() as Dialog
        assertTrue(agreement is UserAgreementDialog && agreement.isShowing)

        agreement.findViewById<android.view.View>(R.id.mAgree_agreement)!!.performClick()
        assertFalse(agreement.isShowing)
        // Agreeing stores is_agreement and leaves MainActivity running.
        assertTrue(SpUtils.getInstance().getBoolean("is_agreement"))
        assertFalse(main.isFinishing)
    }

    @Test
    fun aClosedAdLeadsOnFromTheGuideToTheAgreementAndFromSendToTheSendList() {
        val (main, guide) = firstVisitGuide()

        // 立即体验: a reward video, then an interstitial, each shown and closed
        cacheOneInterstitial(main)
        NewGromoreRewardedVideoAd(main, "rv").loadAd()
        idle()
        guide.findViewById<android.view.View>(R.id.rv_guide)!!.performClick()
        idle(3)
        // IAdType.NONE as the first cached type means the interstitial was taken from the cache.
        assertEquals(IAdType.NONE, CacheHelper.getFirstAdType())
        val agreement = ShadowDialog.getLatestDialog()
        assertTrue(agreement is UserAgreementDialog && agreement.isShowing)
        agreement.findViewById<android.view.View>(R.id.mAgree_agreement)!!.performClick()

        // send, once used: its interstitial closes, then the send list opens
        SpUtils.getInstance().putBoolean("is_used_send", true)
        cacheOneInterstitial(main)
        val blank = main.supportFragmentManager.findFragmentByTag("f0") as BlankFragment
        blank.mBinding.rvSend.performClick()
        idle(3)
        // The cache is empty again, so the interstitial was shown before the send list started.
        assertEquals(IAdType.NONE, CacheHelper.getFirstAdType())
        assertEquals(AppSendListActivity::class.java.name, main.started())
    }
}
