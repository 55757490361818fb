/*
 * Each cached ad reports one of these kinds, and GMAds.loadAd starts no refill for NONE.
 */
package com.bravanix.ad.mds

/**
 * 广告类型：缓存按类型存取，NONE 表示缓存为空
 */
enum class IAdType {
    interstitial,
    reward_video,
    NONE
}
