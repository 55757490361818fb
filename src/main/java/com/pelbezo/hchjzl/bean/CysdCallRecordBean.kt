package com.pelbezo.hchjzl.bean

import java.io.Serializable

/** One call-log entry: number, cached name, CallLog.Calls type, time (ms) and duration (s). */
class CysdCallRecordBean(
    var number: String = "",
    var name: String = "",
    var type: Int = 0,
    var date: Long = 0L,
    var duration: Long = 0L,
    var isSelected: Boolean = false
) : Serializable
