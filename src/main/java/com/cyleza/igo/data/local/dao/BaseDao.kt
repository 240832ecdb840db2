package com.cyleza.igo.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import com.cyleza.igo.data.local.Database

/**
 * Shared write methods for every DAO. Inserts replace on key conflict.
 */
@Dao
abstract class BaseDao<T>(private val db: Database) {

    /**
     * Returns one row id per element in input order, with -1 for a row not inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(obj: Array<T>): LongArray

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(obj: T): Long

    @Update
    abstract suspend fun update(obj: Array<T>)

    @Update
    abstract suspend fun update(obj: T)

    @Delete
    abstract suspend fun delete(obj: Array<T>)

    @Delete
    abstract suspend fun delete(obj: T)

    fun enableForeignKeyConstraints() {
        enableForeignKeyConstraints(true)
    }

    fun disableForeignKeyConstraints() {
        enableForeignKeyConstraints(false)
    }

    private fun enableForeignKeyConstraints(enabled: Boolean) {
        (if (enabled) "ON" else "OFF").let { db.query("PRAGMA foreign_keys=$it;", emptyArray()) }
    }

}
