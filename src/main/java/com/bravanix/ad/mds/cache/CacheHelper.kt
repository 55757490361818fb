/*
 * Keeps one shared Cache of ad views and starts ad loads for the rewarded-video and interstitial
 * id lists held by KadControler. Every load runs in GlobalScope, so callers never block. The bulk
 * fill methods load each configured id in turn and then run an endless loop that evicts expired
 * ads from the cache. The single-ad methods reload one given id after an ad has been popped. Views
 * go in through pushCache and come out through popAd.
 */
package com.bravanix.ad.mds.cache

import com.bravanix.ad.mds.IAdType
import com.bravanix.ad.mds.IAdView
import com.bravanix.ad.mds.KadControler
import com.bravanix.ad.mds.LLogs
import com.bravanix.ad.mds.views_load.NewGromoreOnInterstitialAd
import com.bravanix.ad.mds.views_load.NewGromoreRewardedVideoAd
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

object CacheHelper {
    private const val CHAPING_CACHE_LIMIT = 1
    private const val VIDEO_CACHE_LIMIT = 1
    private const val TAG = "qin_CacheHelper"
    /**
     * Single store behind pushCache, popAd, getFirstAdType and the expiry sweep.
     */
    private val cache = Cache()
    /**
     * Time between expiry sweeps, in milliseconds (180000 ms is three minutes).
     */
    private val CHECK_VALID_GAP = 180000

    // Periodically evicts expired ads from the cache.
    private suspend fun loopCheckValid() {
        // The timer starts after this 70 s wait, so the first sweep lands about 250 s after the
        // loop begins. Later sweeps follow about every 180 s, checked on 3 s ticks.
        delay(70000L)
        var checkTimer = System.currentTimeMillis()
        delay(3000)
        while (true) {
            if (System.currentTimeMillis() - checkTimer >= CHECK_VALID_GAP) {
                cache.removeExpiredAd()
                checkTimer = System.currentTimeMillis()
            }
            delay(3000)
        }
    }

    /**
     * Each count is the limit minus the current size. With limits of 1, a size of (0, 1) loads one
     * interstitial and no video. A count of zero or below makes repeat run nothing.
     */
    private fun checkFillCache(size: Pair<Int, Int>) {
        GlobalScope.launch {
            val chapingCount = CHAPING_CACHE_LIMIT - size.first
            val videoCount = VIDEO_CACHE_LIMIT - size.second
            val deferreds = listOf(
                async {
                    repeat(videoCount) {
                        // Random.nextInt throws when the id list is empty.
                        val idx = Random.nextInt(KadControler.videoShowIds.size)
                        NewGromoreRewardedVideoAd(
                            KadControler.context!!,
                            KadControler.videoShowIds[idx]
                        ).loadAd()
                    }
                },
                async {
                    repeat(chapingCount) {
                        // 随机选择插屏广告ID
                        val idx = Random.nextInt(KadControler.cpShowIds.size)
                        NewGromoreOnInterstitialAd(
                            KadControler.context!!,
                            KadControler.cpShowIds[idx]
                        ).loadAd()
                    }
                }
            )
            // The launched coroutine ends only once both batches have returned.
            deferreds.awaitAll()
        }
    }

    fun fillCache_video(position: Int) {
        LLogs.info(TAG, "缓存为 0 ，首次开始补充")
        // Ids load one after another in one coroutine, and a failure for one id is caught so the
        // rest still load. Each call then starts its own endless expiry loop, so this coroutine
        // never completes.
        GlobalScope.launch {
            KadControler.videoShowIds.forEach { showId ->
                LLogs.info(TAG, "开始加载激励视频广告，ID: $showId")
                try {
                    NewGromoreRewardedVideoAd(KadControler.context!!, showId, position = position).loadAd()
                    LLogs.info(TAG, "激励视频广告加载成功，ID: $showId")
                } catch (_: Exception){}

            }
            LLogs.info(TAG, "缓存为 0 时补充执行完成")
            loopCheckValid()
        }
    }

    fun fillCache_chapin(position: Int) {
        LLogs.info(TAG, "缓存为 0 ，首次开始补充" + position)
        GlobalScope.launch() {
            KadControler.cpShowIds.forEach { showId ->
                try {
                    NewGromoreOnInterstitialAd(KadControler.context!!, showId, initialPosition = position).loadAd()
                } catch (_: Exception){}
            }
            LLogs.info(TAG, "缓存为 0 时补充执行完成")
            loopCheckValid()
        }
    }

    fun getFirstAdType(): IAdType {
        // Returns NONE when the cache holds no first ad.
        return cache.firstAd?.adType ?: IAdType.NONE
    }

    fun pushCache(iAdView: IAdView) {
        cache.addCache(iAdView)
    }

    fun popAd(adType: IAdType, position: Int): IAdView? {
        // The choice of ad is left to popBestAd and depends only on adType.
        return cache.popBestAd(adType)
    }

    fun fillOneChaping(lastPopShowId: String, position: Int) {
        GlobalScope.launch {
            // Any Throwable, including one from a null context, is swallowed, so a failed refill
            // leaves no trace.
            try {
                LLogs.info(TAG, "补充单条插屏 ad")
                NewGromoreOnInterstitialAd(KadControler.context!!, lastPopShowId, initialPosition = position).loadAd()
            } catch (_: Throwable) {

            }
        }
    }
    fun fillOneVideo(lastPopShowId: String, position: Int) {
        GlobalScope.launch {
            try {
                LLogs.info(TAG, "补充单条视频 ad")
                NewGromoreRewardedVideoAd(KadControler.context!!, lastPopShowId, position = position).loadAd()
            } catch (_: Throwable) {

            }
        }
    }
}
