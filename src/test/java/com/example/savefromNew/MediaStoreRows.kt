/*
 * An in-memory content provider standing in for the media store, with rows kept per URI path.
 * Insert appends and notifies observers, query returns the asked columns, delete matches one
 * `column=?` selection, and update changes nothing.
 */
package com.example.savefromNew

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri

/** The phone's media store: rows by collection, the columns a query asks for, deletes by `column=?`, change notices. */
class MediaStoreRows : ContentProvider() {
    private val rows = mutableMapOf<String, MutableList<ContentValues>>()
    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        rows.getOrPut(uri.path!!) { mutableListOf() }.add(values!!)
        context!!.contentResolver.notifyChange(uri, null)
        return uri
    }
    /**
     * A projection is required whenever the path has rows.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
        MatrixCursor(projection).apply { rows[uri.path].orEmpty().forEach { row -> addRow(projection!!.map { row.get(it) }) } }
    override fun getType(uri: Uri) = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int {
        // For the selection "_data=?" the column is "_data", compared with the first argument
        // only.
        val gone = rows[uri.path].orEmpty().filter { it.getAsString(selection!!.substringBefore("=?")) == args!![0] }
        // Rows are collected first, then removed, so the list is not changed while it is filtered.
        rows[uri.path]?.removeAll(gone)
        return gone.size
    }
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
