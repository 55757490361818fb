/*
 * Queries four SMS columns on the IO dispatcher and maps each row to a bean, newest message first.
 */
package com.pelbezo.hchjzl.bean

import android.content.Context
import android.provider.Telephony
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reads the SMS messages of the phone, newest first. */
class CysdSmsLoadRespository(private val context: Context) {

    suspend fun readSms(): List<CysdSmsItemBean> = withContext(Dispatchers.IO) {
        val messages = mutableListOf<CysdSmsItemBean>()
        context.contentResolver.query(
            Telephony.Sms.CONTENT_URI,
            arrayOf(Telephony.Sms.ADDRESS, Telephony.Sms.BODY, Telephony.Sms.DATE, Telephony.Sms.TYPE),
            null, null, Telephony.Sms.DATE + " DESC"
        )?.use { c ->
            while (c.moveToNext()) {
                // Reads by projection index; a null address or body becomes an empty string, and
                // isSelected stays false.
                messages.add(CysdSmsItemBean(c.getString(0) ?: "", c.getString(1) ?: "", c.getLong(2), c.getInt(3)))
            }
        }
        messages
    }
}
