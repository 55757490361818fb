/*
 * Selects each of MainActivity's bottom navigation tabs three times to check the interstitial
 * rule. With the cache empty, the page shows and its is_used_tab flag stays false. With one
 * interstitial cached, selecting the tab takes it and sets the flag. Once the tab is flagged,
 * selecting it again leaves a freshly cached ad in place, and the loop removes that ad before the
 * next tab.
 */
package com.pelbezo.hchjzl.ui.activity

import com.bravanix.ad.mds.IAdType
import com.bravanix.ad.mds.cache.CacheHelper
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.pelbezo.hchjzl.R
import com.pelbezo.hchjzl.cacheOneInterstitial
import com.pelbezo.hchjzl.emptyAdCache
import com.pelbezo.hchjzl.idle
import com.pelbezo.hchjzl.ui.fragment.BlankFragment
import com.pelbezo.hchjzl.ui.fragment.LishiFragment
import com.pelbezo.hchjzl.ui.fragment.WodeFragment
import com.pelbezo.hchjzl.utils.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun eachTabShowsItsPageAndAsksForItsInterstitialUntilOneIsClosed() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TTAdSdk.init(activity, TTAdConfig.Builder().appId("app").build(), null)
        // Emptied after SDK init, so the first selection of every tab finds no interstitial.
        emptyAdCache()
        val nav = activity.mBinding.bottomNavigationView

        // Each triple pairs a menu item with the page class it should show and the SpUtils flag
        // that a shown ad sets.
        val tabs = listOf(
            Triple(R.id.navigation_jilu, LishiFragment::class.java, "is_used_tab2"),
            Triple(R.id.navigation_wode, WodeFragment::class.java, "is_used_tab3"),
            Triple(R.id.navigation_home, BlankFragment::class.java, "is_used_tab1"))
        for ((item, page, flag) in tabs) {
            // no ad to hand out: the page shows, the tab stays unmarked
            nav.selectedItemId = item
            idle(3)
            // The pager's current item gives the position, and the page is found under the tag f
            // plus that position.
            val position = activity.mBinding.viewPager.currentItem
            assertTrue(page.isInstance(activity.supportFragmentManager.findFragmentByTag("f$position")))
            assertFalse(SpUtils.getInstance().getBoolean(flag))

            // an ad is shown and closed: the tab is marked
            cacheOneInterstitial(activity)
            nav.selectedItemId = item
            idle(3)
            assertEquals(IAdType.NONE, CacheHelper.getFirstAdType())
            assertTrue(SpUtils.getInstance().getBoolean(flag))

            // once marked, the tab asks no more: the cached ad stays
            cacheOneInterstitial(activity)
            nav.selectedItemId = item
            idle(3)
            assertEquals(IAdType.interstitial, CacheHelper.getFirstAdType())
            // Removes the ad that stayed unused, so the next tab begins with an empty cache again.
            CacheHelper.popAd(IAdType.interstitial, 0)
        }
    }
}
