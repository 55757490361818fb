package com.pelbezo.hchjzl.bean

import android.content.Context
import android.os.Build
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

/**
 * One row of the send list: a type of data, how many of its items are chosen out of how many, and
 * their size. isLeftCheck marks the row as still loading (only the apps row uses it).
 */
data class CysdAppSendListBean(
    var fileTypeName: String = "",
    var currentFileNumber: String = "0",
    var totolFileNumber: String = "0",
    var totolFileSize: Long? = 0L,
    var fileSize: String? = "0",
    var isSelected: Boolean = false,
    var isHavePermission: Boolean = false,
    var isLeftCheck: Boolean = false
) {
    /**
     * The seven rows under the names that AppSendListActivity and AppListSendAdapter1 match, each
     * marked with whether its read permission is already granted.
     */
    fun getFileAllTypes(context: Context): MutableList<CysdAppSendListBean> {
        val media = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        return mutableListOf(
            row("联系人", XXPermissions.isGranted(context, Permission.READ_CONTACTS)),
            row("应用", XXPermissions.isGranted(context, Permission.QUERY_ALL_PACKAGES)),
            row("图片", XXPermissions.isGranted(context,
                if (media) Permission.READ_MEDIA_IMAGES else Permission.READ_EXTERNAL_STORAGE)),
            row("视频", XXPermissions.isGranted(context,
                if (media) Permission.READ_MEDIA_VIDEO else Permission.READ_EXTERNAL_STORAGE)),
            row("音乐", XXPermissions.isGranted(context,
                if (media) Permission.READ_MEDIA_AUDIO else Permission.READ_EXTERNAL_STORAGE)),
            row("短信", XXPermissions.isGranted(context, Permission.READ_SMS)),
            row("通话记录", XXPermissions.isGranted(context, Permission.READ_CALL_LOG))
        )
    }

    private fun row(name: String, granted: Boolean) =
        CysdAppSendListBean(fileTypeName = name, isHavePermission = granted)
}
