/*
 * Stand-in for the TV's home-screen provider (the system's TvProvider under the TvContract authority
 * android.media.tv), which is not rebuilt: it keeps in memory what the app gives it (channels,
 * preview programs, watch-next programs, channel logos) and answers queries on them. The start
 * example and the tests register it (Robolectric.setupContentProvider with TvContract.AUTHORITY).
 */
package tvhome

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.media.tv.TvContract
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.BaseColumns
import java.io.File

class TvHomeProvider : ContentProvider() {

    /** The rows of each table (channel, preview_program, watch_next_program) by id. */
    private val tables = mutableMapOf<String, MutableMap<Long, ContentValues>>()
    private var nextId = 1L

    override fun onCreate(): Boolean = true

    override fun getType(uri: Uri): String? = null

    override fun query(uri: Uri, projection: Array<String>?, selection: String?,
                       selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val rows = rows(uri)
        val columns = projection ?: (listOf(BaseColumns._ID) + rows.flatMap { it.keySet() }).distinct().toTypedArray()
        return MatrixCursor(columns).apply { rows.forEach { row -> addRow(columns.map { row.get(it) }) } }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = nextId++
        val row = ContentValues(values ?: ContentValues()).apply {
            put(BaseColumns._ID, id)
            // The provider, not the app, records whose row it is.
            put(TvContract.BaseTvColumns.COLUMN_PACKAGE_NAME, context!!.packageName)
        }
        tables.getOrPut(uri.pathSegments[0]) { linkedMapOf() }[id] = row
        return ContentUris.withAppendedId(uri, id)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        val rows = rows(uri)
        rows.forEach { row -> values?.let { row.putAll(it) } }
        return rows.size
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int =
        rows(uri).count { row -> tables[uri.pathSegments[0]]?.remove(row.getAsLong(BaseColumns._ID)) != null }

    /** A channel's logo (channel/ID/logo), kept as a file of the provider's. */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val file = File(context!!.cacheDir, "tvhome-logo-${uri.pathSegments[1]}.png")
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    /** The rows a URI names: a whole table, or the one row whose id ends the URI. */
    private fun rows(uri: Uri): List<ContentValues> {
        val table = tables[uri.pathSegments.firstOrNull()] ?: return emptyList()
        val id = uri.pathSegments.getOrNull(1)?.toLongOrNull()
        return if (id == null) table.values.toList() else listOfNotNull(table[id])
    }
}
