package com.pelbezo.hchjzl.bean

import java.io.Serializable

/** A video of MediaStore: its id, name, file path, size (bytes) and duration (ms). */
class CysdVideoItemBean(
    var id: Long = 0L,
    var name: String = "",
    var path: String = "",
    var size: Long = 0L,
    var duration: Long = 0L,
    var isSelected: Boolean = false
) : Serializable
