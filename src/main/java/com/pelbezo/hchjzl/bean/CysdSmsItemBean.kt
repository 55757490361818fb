package com.pelbezo.hchjzl.bean

import java.io.Serializable

/** One SMS: the other party's address, the text, its time (ms) and Telephony.Sms type (1 inbox, 2 sent). */
class CysdSmsItemBean(
    var address: String = "",
    var body: String = "",
    var date: Long = 0L,
    var type: Int = 0,
    var isSelected: Boolean = false
) : Serializable
