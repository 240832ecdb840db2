/*
 * Gives every entity DAO insert, update and delete, plus switches for SQLite foreign key
 * enforcement. The insertOrUpdate extensions build an upsert from an insert that ignores conflicts
 * followed by an update.
 */
package com.cyleza.igo.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import com.cyleza.igo.data.local.Database

@Dao
abstract class BaseDao<T>(private val db: Database) {

    /**
     * With IGNORE, a conflicting row is skipped and its slot in the result is -1, which save and
     * insertOrUpdate use to find rows that need an update.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(vararg obj: T): LongArray

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(obj: T): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun update(vararg obj: T)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun update(obj: T)

    @Delete
    abstract suspend fun delete(vararg obj: T)

    @Delete
    abstract suspend fun delete(obj: T)

    fun enableForeignKeyConstraints() {
        enableForeignKeyConstraints(true)
    }

    fun disableForeignKeyConstraints() {
        enableForeignKeyConstraints(false)
    }

    private fun enableForeignKeyConstraints(enabled: Boolean) {
        (if (enabled) "ON" else "OFF").let { mode ->
            db.query("PRAGMA foreign_keys=$mode;", emptyArray()).use { cursor -> cursor.moveToFirst() }
        }
    }

}

suspend inline fun <T> BaseDao<T>.insertOrUpdate(obj: T) {
    val id = insert(obj)
    if (id == -1L) {
        update(obj)
    }
}

suspend inline fun <reified T> BaseDao<T>.insertOrUpdate(obj: Array<T>) {
    val ids = insert(*obj)

    // Items whose insert was ignored (id -1) already exist and get updated instead
    val idsError = ids
        .withIndex()
        .filter { it.value == -1L }
        .map { obj[it.index] }
        .toTypedArray()

    // When no insert conflicted, idsError is empty and update is called with no objects.
    update(*idsError)
}
