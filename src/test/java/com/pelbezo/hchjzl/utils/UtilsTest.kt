/*
 * Three separate tests of the utilities: a timed flag survives a new SpUtils instance only until
 * its timeout, a Gson round trip through UriTypeAdapter keeps a null beside a real Uri, and the
 * clipboard helper returns text set just before it is called.
 */
package com.pelbezo.hchjzl.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import com.google.gson.GsonBuilder
import com.pelbezo.hchjzl.idle
import com.soldemex.kdcxzs.utils.ClipboardManagerutil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.locks.LockSupport

@RunWith(RobolectricTestRunner::class)
class UtilsTest {

    @Test
    fun anExpiringFlagStillExpiresAfterARestart() {
        SpUtils.getInstance().putBooleanWithTimeout("is_used_send", true, 1)
        // a new process: a new SpUtils over the same store
        SpUtils::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        LockSupport.parkNanos(20_000_000) // real time: Robolectric fakes Thread.sleep
        idle(1)
        assertFalse(SpUtils.getInstance().getBooleanWithTimeoutCheck("is_used_send"))
        assertFalse(SpUtils.getInstance().getBoolean("is_used_send"))
    }

    @Test
    fun aNullUriReadsBackAsNull() {
        val gson = GsonBuilder().registerTypeAdapter(Uri::class.java, UriTypeAdapter()).create()
        // The null sits beside a real Uri, so a single round trip checks both kinds of element.
        val json = gson.toJson(arrayOf(Uri.parse("content://media/1"), null))
        val back = gson.fromJson(json, Array<Uri?>::class.java)
        assertEquals(listOf(Uri.parse("content://media/1"), null), back.toList())
    }

    @Test
    fun theClipboardTextIsReadAtOnce() {
        val context = RuntimeEnvironment.getApplication()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "ORDER2024x"))
        assertEquals("ORDER2024x", ClipboardManagerutil.getOrderFromClipboard(context))
    }
}
