package com.pelbezo.hchjzl.bean

import java.io.Serializable

/** A user-installed app: its label, package, PNG icon bytes and the path of its APK. */
class CysdAppInfoBean(
    var name: String = "",
    var packageName: String = "",
    var icon: ByteArray? = null,
    var apkPath: String = "",
    var apkSize: Long = 0L,
    var isSelected: Boolean = false
) : Serializable
