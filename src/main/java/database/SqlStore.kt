/*
 * Abstracts table access through query, insert, delete and update operations that take Android
 * ContentValues; query hands its result to a callback instead of returning it.
 */
package database

import android.content.ContentValues

interface SqlStore {
    /**
     * The result arrives typed as Any, so callers must cast it to whatever type the implementation
     * delivers.
     */
    fun query(
        table: String,
        columns: Array<String>? = null,
        selection: String? = null,
        selectionArgs: Array<String>? = null,
        groupBy: String? = null,
        having: String? = null,
        orderBy: String? = null,
        limit: String? = null,
        callback: (result: Any) -> Unit
    )
    fun insert(table: String, nullColumnHack: String?, values: ContentValues)
    fun insertOrThrow(table: String, nullColumnHack: String?, values: ContentValues)
    fun delete(table: String, whereClause: String?, whereArgs: Array<String>?)
    fun update(table: String, values: ContentValues, whereClause: String?, whereArgs: Array<String>?): Int
}
