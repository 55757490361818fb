/*
 * Reads the phone-number rows of the contacts provider on the IO dispatcher and folds all the rows
 * of one contact into a single bean.
 */
package com.pelbezo.hchjzl.bean

import android.content.Context
import android.provider.ContactsContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reads the phone's contacts, one bean per contact with all its numbers. */
class ContactsRepository(private val context: Context) {

    suspend fun fetchContacts(): List<CysdContactBean> = withContext(Dispatchers.IO) {
        // Keyed by contact id; insertion order keeps the display-name sort of the query.
        val contacts = LinkedHashMap<Long, CysdContactBean>()
        context.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER
            ),
            null, null,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
        )?.use { c ->
            while (c.moveToNext()) {
                val id = c.getLong(0)
                // The first row of a contact creates its bean, and later rows only add numbers.
                // For example, three rows for id 7 give one bean with three numbers.
                val contact = contacts.getOrPut(id) { CysdContactBean(id, c.getString(1) ?: "") }
                c.getString(2)?.let { contact.phoneNumbers.add(it) }
            }
        }
        contacts.values.toList()
    }
}
