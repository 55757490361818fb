package com.pelbezo.hchjzl.bean

import java.io.Serializable

/** An audio file of MediaStore: its id, title, artist, file path, size (bytes) and duration (ms). */
class CysdAudioItemBean(
    var id: Long = 0L,
    var title: String = "",
    var artist: String = "",
    var path: String = "",
    var size: Long = 0L,
    var duration: Long = 0L,
    var isSelected: Boolean = false
) : Serializable
