/*
 * Queries a font provider's URI, possibly returning no cursor; close releases the query
 * afterwards.
 */
package app.fonts

import android.database.Cursor
import android.net.Uri

/** A query of a font provider's content provider, closed when done. */
interface ProviderQuery {
    fun queryProvider(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor?

    fun close()
}
