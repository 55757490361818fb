package com.bravanix.ad.mds

import android.util.Log

/**
 * 广告模块日志，enable 为 false 时不输出
 */
object LLogs {
    var enable = true

    fun info(tag: String, msg: String) {
        if (enable) Log.i(tag, msg)
    }
}
