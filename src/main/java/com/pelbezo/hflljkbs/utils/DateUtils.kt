/*
 * Formats an epoch-millisecond timestamp, by default now, as yyyy-MM-dd in the system time zone
 * read once when the object first loads.
 */
package com.pelbezo.hflljkbs.utils

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

import kotlin.jvm.JvmStatic

object DateUtils {
    private val formatter: DateTimeFormatter = DateTimeFormatter
        .ofPattern("yyyy-MM-dd")
        .withZone(ZoneId.systemDefault())

    @JvmStatic
    fun formatToDate(timestamp: Long = System.currentTimeMillis()): String {
        return formatter.format(Instant.ofEpochMilli(timestamp))
    }
}
