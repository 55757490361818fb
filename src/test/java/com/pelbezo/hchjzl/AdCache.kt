package com.pelbezo.hchjzl

import android.app.Activity
import com.bravanix.ad.mds.IAdType
import com.bravanix.ad.mds.KadControler
import com.bravanix.ad.mds.cache.CacheHelper
import com.bravanix.ad.mds.views_load.NewGromoreOnInterstitialAd
import org.junit.Assert.assertEquals

/** Stops background fills and refills (their loads need KadControler.context) and empties the ad cache of earlier tests' ads. */
fun emptyAdCache() {
    KadControler.context = null
    IAdType.values().forEach { while (CacheHelper.popAd(it, 0) != null) Unit }
}

/** Puts one interstitial first in the cache; the ad SDK stand-in must be initialised. */
fun cacheOneInterstitial(activity: Activity) {
    CacheHelper.popAd(IAdType.reward_video, 0) // an earlier test's fill may still land
    NewGromoreOnInterstitialAd(activity, "cp").loadAd()
    idle()
    assertEquals(IAdType.interstitial, CacheHelper.getFirstAdType())
}
