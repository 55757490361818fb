/*
 * Debounces clicks through one process-wide timestamp that only accepted calls, those at least
 * interval ms apart, update.
 */
package com.soldemex.kdcxzs.utils

object ClickUtils {

    private var lastClickTime: Long  = 0

     fun isFastClick(interval: Long = 1000): Boolean {
        val currentTime: Long = System.currentTimeMillis()
        return if (currentTime - lastClickTime < interval) {
            true
        } else {
            // Example: a call 1500 ms after the last accepted one is accepted and resets the
            // timestamp; a call 500 ms later is rejected.
            lastClickTime = currentTime
            false
        }
    }
}
