/*
 * Filters the installed-application list on the IO dispatcher and turns each remaining app into a
 * bean. Each bean holds the app's label, its icon rendered to PNG, its APK path and the APK's file
 * size.
 */
package com.pelbezo.hchjzl.bean

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.io.File

/** Lists the apps the user installed (not system apps, not this app), with icons as PNG bytes. */
class UserInstalledAppsRespository(private val context: Context) {

    suspend fun getUserInstalledApps(): List<CysdAppInfoBean> = withContext(Dispatchers.IO) {
        val pm = context.packageManager
        pm.getInstalledApplications(0)
            .filter { it.flags and ApplicationInfo.FLAG_SYSTEM == 0 && it.packageName != context.packageName }
            .map { app ->
                val apk = app.sourceDir ?: ""
                // apkSize is File.length of sourceDir; an empty path gives 0 without touching the
                // file system.
                CysdAppInfoBean(
                    name = pm.getApplicationLabel(app).toString(),
                    packageName = app.packageName,
                    icon = toPng(pm.getApplicationIcon(app)),
                    apkPath = apk,
                    apkSize = if (apk.isEmpty()) 0L else File(apk).length()
                )
            }
    }

    private fun toPng(drawable: Drawable): ByteArray {
        // Clamps each side to 1..144 pixels. A drawable that reports -1 (no intrinsic size)
        // becomes 1 pixel, and a 512-pixel icon is drawn scaled down to 144.
        val w = drawable.intrinsicWidth.coerceIn(1, 144)
        val h = drawable.intrinsicHeight.coerceIn(1, 144)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, w, h)
        drawable.draw(Canvas(bitmap))
        val out = ByteArrayOutputStream()
        // PNG ignores the quality argument, so the result is lossless.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        return out.toByteArray()
    }
}
