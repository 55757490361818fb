/*
 * Drives the ad library under Robolectric and checks what each entry point does through listener
 * events and the shared CacheHelper. AdManager loads fail while the SDK has no app id, and later
 * serve and refill a cached interstitial. A feed ad is placed in its container, a pair of splash
 * ads shows one ad and calls goMain once, and the cache orders, expires and drops ads. Listeners
 * append strings to events, and each test compares that list in order. SDK state and cache
 * contents outlast a test, so each test sets the SDK first, and waitForCache discards ads that an
 * earlier fill may still deliver.
 */
package com.bravanix.ad.mds

import android.app.Activity
import android.widget.FrameLayout
import com.bravanix.ad.mds.cache.CacheHelper
import com.bravanix.ad.mds.manager.AdManager
import com.bravanix.ad.mds.views_notload.DoubleSplashAd
import com.bravanix.ad.mds.views_notload.IAdviewNotLoadSplashListener
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.pelbezo.hchjzl.emptyAdCache
import com.pelbezo.hchjzl.idle
import com.pelbezo.hchjzl.waitFor
import com.valsazo.http.ad.NewGroMoreFeedAdManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * Built through setup(), so the activity is already created, started and resumed before any
     * load uses it as context.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Every listener here writes to this list. JUnit makes a new instance for each test, so each
     * test starts with it empty; the first and third tests also clear it between phases.
     */
    private val events = mutableListOf<String>()

    /**
     * With on false the config carries a null app id, which the first and third tests use to make
     * loads fail. Every test that loads ads calls this first, because SDK state set by one test
     * persists into the next.
     */
    private fun sdk(on: Boolean) =
        TTAdSdk.init(activity, TTAdConfig.Builder().appId(if (on) "app" else null).build(), null)


    /**
     * Runs the main looper until the background fills have put an ad of [type] first in the cache.
     * Ads of other types, which an earlier test's still-running fill may add, are taken out.
     */
    private fun waitForCache(type: IAdType) = waitFor("the cache filled with $type") {
        // popAd with 0 takes at most one ad of each other type per turn. runUntil repeats this
        // every 20 ms of looper time until the wanted type is first, or fails after about ten
        // seconds.
        IAdType.values().filter { it != type }.forEach { CacheHelper.popAd(it, 0) }
        CacheHelper.getFirstAdType() == type
    }

    /**
     * Records only show and close, each with the ad's show id and position. The first test keeps
     * just the first word and the position, because the show id depends on which fill loaded the
     * ad.
     */
    private val showListener = object : IAdViewListener {
        override fun onTrigger(adView: IAdView) {}
        override fun onLoad(adView: IAdView) {}
        override fun onLoadError(adView: IAdView) {}
        override fun onNoAd() {}
        override fun onTimeOut() {}
        override fun onError(msg: String) {}
        override fun onAdShow(adView: IAdView) { events += "show ${adView.getAdShowId()} ${adView.getPosition()}" }
        override fun onAdClick(adView: IAdView) {}
        override fun onAdClose(adView: IAdView) { events += "close ${adView.getAdShowId()} ${adView.getPosition()}" }
        override fun onSuccess(adView: IAdView) {}
        override fun onSkipped() {}
    }

    /**
     * The name tags each failure, so the log shows both which load failed and in what order.
     */
    private fun failed(name: String) = object : AdManager.AdLoadListener {
        override fun onAdLoadFailed(ad: IAdView?) { events += "failed $name" }
    }

    @Test
    fun chapinAndVideoFailWithoutSdkThenTheCachedInterstitialIsShownAndRefilled() {
        // Without an app id both loads are expected to fail within the 3 s of looper time, video
        // first because it was asked first.
        sdk(false)
        emptyAdCache()
        AdManager.loadVideo(activity, 4, showListener, failed("video"))
        AdManager.loadChapin(activity, 3, showListener, failed("chapin"))
        idle(3)
        assertEquals(listOf("failed video", "failed chapin"), events)

        events.clear()
        sdk(true)
        // Starts the background fill for unit cp1; waitForCache then runs the looper until an
        // interstitial is first in the cache.
        KadControler.init(activity, listOf("cp1"), emptyList())
        waitForCache(IAdType.interstitial)
        // With one interstitial cached, this load is expected to show it at position 3 and see it
        // close within 3 s, giving show then close.
        AdManager.loadChapin(activity, 3, showListener, failed("chapin"))
        idle(3)
        // the unit may be one that an earlier test's still-running fill loaded
        assertEquals(listOf("show 3", "close 3"), events.map { it.substringBefore(' ') + " " + it.substringAfterLast(' ') })
        // the ad handed out is replaced by a load of the same unit
        waitForCache(IAdType.interstitial)
    }

    @Test
    fun feedAdLandsInItsContainerAndReportsItsEvents() {
        sdk(true)
        val container = FrameLayout(activity)
        activity.setContentView(container)
        // feedListener is global, so the saved value is put back in finally even if the load
        // throws; this keeps later tests' feed events out of their logs.
        val saved = GMAds.feedListener
        GMAds.feedListener = object : IFeedAdListener {
            override fun onTrigger(adUnitId: String) { events += "trigger $adUnitId" }
            override fun onLoad(adUnitId: String) { events += "load $adUnitId" }
            override fun onError(msg: String, adUnitId: String) { events += "error $adUnitId" }
            override fun onAdShow(ad: TTFeedAd, adUnitId: String, position: Int) { events += "show $adUnitId $position" }
            override fun onAdClick(ad: TTFeedAd, adUnitId: String) {}
        }
        try {
            NewGroMoreFeedAdManager(activity, "feed1", container, 8).loadAd()
            idle()
        } finally {
            GMAds.feedListener = saved
        }
        // One child means the feed ad's view was added to the container, and the events run
        // trigger, load, then show at the position 8 passed to the manager.
        assertEquals(1, container.childCount)
        assertEquals(listOf("trigger feed1", "load feed1", "show feed1 8"), events)
    }

    /**
     * show and close carry no unit, so the order check does not depend on which of the two units
     * ends up shown.
     */
    private val splashListener = object : IAdviewNotLoadSplashListener {
        override fun onTrigger(adUnitId: String) { events += "trigger $adUnitId" }
        override fun onSuccess(ad: CSJSplashAd, adUnitId: String) { events += "loaded $adUnitId" }
        override fun onAdShow(ad: CSJSplashAd, adUnitId: String, position: Int) { events += "show" }
        override fun onAdClick(ad: CSJSplashAd, adUnitId: String) {}
        override fun onAdClose(ad: CSJSplashAd, adUnitId: String) { events += "close" }
        override fun onSkipped() {}
        override fun onError(msg: String) { events += "error" }
        override fun goMain() { events += "goMain" }
    }

    @Test
    fun splashPairShowsOneAdThenGoesOnOnceAndWaitsWhilePaused() {
        sdk(true)
        val container = FrameLayout(activity)
        val splash = DoubleSplashAd(activity, splashListener)
        // Two units share one container, with 10000 as the last argument. onPause comes before any
        // idling, so the 15 s of looper time all run while paused.
        splash.loadDoubleSplashAd("s1", "s2", container, 10000)
        splash.onPause()
        idle(15)
        // Both units are triggered and loaded, yet only one ad shows and closes and one view stays
        // in the container; goMain is absent while paused.
        assertEquals(listOf("trigger s1", "trigger s2", "loaded s1", "loaded s2", "show", "close"), events)
        assertEquals(1, container.childCount)
        // Resuming releases goMain, and the count check proves it is called once, not once per
        // unit.
        splash.onResume()
        idle(15)
        assertEquals("goMain", events.last())
        assertEquals(1, events.count { it == "goMain" })

        events.clear()
        // Without an app id both units are still triggered, but only a single error is reported
        // before goMain.
        sdk(false)
        DoubleSplashAd(activity, splashListener).loadDoubleSplashAd("s1", "s2", container, 10000)
        idle(15)
        assertEquals(listOf("trigger s1", "trigger s2", "error", "goMain"), events)
    }

    /**
     * An IAdView whose ecpm, type and validity are set by the test; its show id, slot id and
     * getshowid_bg all return its id.
     */
    private class FakeAd(private val id: String, private val ecpm: Double, private val type: IAdType, private val valid: Boolean = true) : IAdView {
        override var ecpmAdnShowIdListStr: String? = null
        override var showChainSession: String? = null
        override fun getPosition(): Int? = 0
        override fun setPosition(position: Int) {}
        override fun getSdkName() = "fake"
        override fun loadAd() {}
        override fun getAdType() = type
        override fun getEcpm() = ecpm
        override fun show(activity: Activity) {}
        override fun getAdShowId() = id
        override fun getSlotId() = id
        override fun isValid() = valid
        override fun getshowid_bg() = id
        override fun setOnShowingListener(adViewListener: IAdViewListener?) {}
    }

    @Test
    fun cacheHandsOutTheBestAdOfItsTypeAndDropsExpiredAndInvalidOnes() {
        emptyAdCache()
        val low = FakeAd("low", 10.0, IAdType.interstitial)
        val high = FakeAd("high", 30.0, IAdType.interstitial)
        // low is pushed before high, together with an invalid interstitial worth 50 and a reward
        // video worth 90.
        listOf(low, high, FakeAd("dead", 50.0, IAdType.interstitial, valid = false),
            FakeAd("video", 90.0, IAdType.reward_video)).forEach(CacheHelper::pushCache)
        // Interstitial is reported first even though the reward video has the higher ecpm.
        assertEquals(IAdType.interstitial, CacheHelper.getFirstAdType())
        // Pops give the highest ecpm of the type first, 30 then 10. The invalid ad worth 50 is
        // never handed out, so the third pop returns null.
        assertSame(high, CacheHelper.popAd(IAdType.interstitial, 0))
        assertSame(low, CacheHelper.popAd(IAdType.interstitial, 0))
        assertNull(CacheHelper.popAd(IAdType.interstitial, 0))
        assertEquals(IAdType.reward_video, CacheHelper.getFirstAdType())

        // Moving the clock on by 31 minutes expires the reward video: popAd returns null and the
        // cache reports NONE.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(31))
        assertNull(CacheHelper.popAd(IAdType.reward_video, 0))
        assertEquals(IAdType.NONE, CacheHelper.getFirstAdType())
    }
}
