/*
 * Holds loaded ads in one insertion-ordered list, and every access runs under the instance lock.
 * Each pop first sweeps out stale or invalid entries, then removes and returns the highest-ecpm ad
 * of the requested type.
 */
package com.bravanix.ad.mds.cache

import android.os.SystemClock
import com.bravanix.ad.mds.IAdType
import com.bravanix.ad.mds.IAdView

/**
 * 广告缓存池：按加入顺序保存已加载的广告，取出时给该类型中 ecpm 最高的一条，
 * 过期（加入超过 EXPIRE_TIME，或广告已不可用）的广告被清除。线程安全：加载回调与取用可在不同线程。
 */
class Cache {
    /** 缓存中的一条：广告、类型与加入时间 */
    class CacheItem(val adView: IAdView, val adType: IAdType, val addTime: Long)

    private val items = mutableListOf<CacheItem>()

    /** 最早加入的一条，缓存为空时为 null */
    val firstAd: CacheItem?
        @Synchronized get() = items.firstOrNull()

    @Synchronized
    fun addCache(iAdView: IAdView) {
        items.add(CacheItem(iAdView, iAdView.getAdType(), SystemClock.elapsedRealtime()))
    }

    /** 清除过期广告后，取出 adType 中 ecpm 最高的一条（同价取先加入的），没有时为 null */
    @Synchronized
    fun popBestAd(adType: IAdType): IAdView? {
        removeExpiredAd()
        val best = items.filter { it.adType == adType }.maxByOrNull { it.adView.getEcpm() } ?: return null
        items.remove(best)
        return best.adView
    }

    @Synchronized
    fun removeExpiredAd() {
        val now = SystemClock.elapsedRealtime()
        // For example, an ad added at 1,000,000 ms elapsed is swept as soon as now reaches
        // 2,800,000 ms.
        items.removeAll { now - it.addTime >= EXPIRE_TIME || !isValid(it.adView) }
    }

    /**
     * An ad whose isValid throws counts as invalid, so the sweep drops it instead of failing the
     * pop.
     */
    private fun isValid(adView: IAdView): Boolean = try {
        adView.isValid()
    } catch (e: Throwable) {
        false
    }

    companion object {
        /** 广告加载后 30 分钟内可用 */
        const val EXPIRE_TIME = 30 * 60 * 1000L
    }
}
