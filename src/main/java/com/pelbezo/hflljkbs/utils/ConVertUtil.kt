/*
 * Converts a storage size between the units keyed b, Kb, Mb and Gb by scaling through bytes with
 * powers of 1024.
 */
package com.pelbezo.hflljkbs.utils

import kotlin.collections.mapOf

/**
 * 计算存储单位转换
 * 永久记忆：1GB = 1024MB = 1024*1024KB = 1024*1024*1024B
 */
object ConVertUtil {

    fun convertStorageUnits(value: Double, fromUnit: String, toUnit: String): Double {
        val units = mapOf(
            "b" to 1.0,
            "Kb" to 1024.0,
            "Mb" to 1024.0 * 1024,
            "Gb" to 1024.0 * 1024 * 1024
        )

        require(units.containsKey(fromUnit)) { "无效的原始单位: $fromUnit" }
        require(units.containsKey(toUnit)) { "无效的目标单位: $toUnit" }

        // Example: 2 Gb to Mb is 2 * 1073741824 / 1048576 = 2048.
        return value * units[fromUnit]!! / units[toUnit]!!
    }


}
