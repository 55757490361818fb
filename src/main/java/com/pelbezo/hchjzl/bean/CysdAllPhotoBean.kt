package com.pelbezo.hchjzl.bean

import android.net.Uri

/** A photo of MediaStore, whatever its album. */
class CysdAllPhotoBean(
    var id: Long = 0L,
    var name: String = "",
    var uri: Uri? = null,
    var path: String = "",
    var size: Long = 0L
)
