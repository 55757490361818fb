/*
 * Queries five call-log columns on the IO dispatcher and maps each row to a bean, newest call
 * first.
 */
package com.pelbezo.hchjzl.bean

import android.content.Context
import android.provider.CallLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reads the call log, newest first. */
class CysdCallRecordRepository(private val context: Context) {

    suspend fun loadCallLogs(): List<CysdCallRecordBean> = withContext(Dispatchers.IO) {
        val calls = mutableListOf<CysdCallRecordBean>()
        // A null cursor gives an empty list.
        context.contentResolver.query(
            CallLog.Calls.CONTENT_URI,
            arrayOf(CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME, CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.DURATION),
            null, null, CallLog.Calls.DATE + " DESC"
        )?.use { c ->
            while (c.moveToNext()) {
                // Reads by projection index: number, cached name (empty when null), type, date and
                // duration; isSelected stays false.
                calls.add(CysdCallRecordBean(c.getString(0) ?: "", c.getString(1) ?: "", c.getInt(2), c.getLong(3), c.getLong(4)))
            }
        }
        calls
    }
}
