/*
 * Screen-size helper. The dp width is truncated, so 1080 px at density 2.75 gives 392, not 392.7.
 */
package com.bravanix.ad.mds.utils

import android.content.Context

object UIUtils {
    /** 屏幕宽度（dp） */
    fun getScreenWidthDp(context: Context): Int {
        val metrics = context.resources.displayMetrics
        return (metrics.widthPixels / metrics.density).toInt()
    }
}
