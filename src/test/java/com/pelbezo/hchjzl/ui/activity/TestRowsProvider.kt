package com.pelbezo.hchjzl.ui.activity

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import org.robolectric.Robolectric

/**
 * Stands in for the platform's contacts, media, SMS and call-log providers: [rows] holds, per
 * content URI, the rows that a query returns (the projection's columns, filtered by "col=?").
 */
class TestRowsProvider : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        val filter = selection?.substringBefore("=")?.trim()
        val found = rows[uri.toString()].orEmpty().filter { filter == null || it[filter]?.toString() == args!![0] }
        val columns = projection ?: found.firstOrNull()?.keys?.toTypedArray() ?: emptyArray()
        return MatrixCursor(columns).apply { found.forEach { row -> addRow(columns.map { row[it] }) } }
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        val rows = mutableMapOf<String, MutableList<Map<String, Any?>>>()

        /** Registers the provider under the platform authorities and empties it. */
        fun install() {
            rows.clear()
            for (authority in listOf("com.android.contacts", "media", "sms", "call_log")) {
                Robolectric.setupContentProvider(TestRowsProvider::class.java, authority)
            }
        }

        fun put(uri: Uri, vararg row: Pair<String, Any?>) {
            rows.getOrPut(uri.toString()) { mutableListOf() }.add(mapOf(*row))
        }
    }
}
