package com.pelbezo.hchjzl.bean

import java.io.Serializable

/** A contact with its phone numbers. */
class CysdContactBean(
    var id: Long = 0L,
    var name: String = "",
    var phoneNumbers: MutableList<String> = mutableListOf(),
    var isSelected: Boolean = false
) : Serializable
