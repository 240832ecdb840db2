package com.cyleza.igo.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import com.cyleza.igo.data.local.Database

/**
 * Shared insert, delete and update for every DAO below. Inserts skip conflicting rows and return
 * -1 for them instead of failing.
 */
@Dao
abstract class BaseDao<in T>(db: Database) {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(item: T): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(vararg items: T): LongArray

    @Delete
    abstract suspend fun delete(item: T):Int

    @Delete
    abstract suspend fun delete(items: Array<out T>):Int

    @Update(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun update(item: T) : Int

    @Update(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun update(vararg items: T) : Int

}

/**
 * Insert first and fall back to update when the insert was ignored (-1), so an existing row is
 * overwritten in place rather than deleted.
 */
suspend inline fun <T> BaseDao<T>.insertOrUpdate(obj: T) {
    val id = insert(obj)
    if (id == -1L) {
        update(obj)
    }
}

/**
 * T is reified because toTypedArray needs the element type. The returned ids line up with obj by
 * index.
 */
suspend inline fun <reified T> BaseDao<T>.insertOrUpdate(obj: Array<T>) {
    val ids = insert(*obj)

    // Items whose insert was ignored (id -1) already exist and get updated instead
    val idsError = ids
        .withIndex()
        .filter { it.value == -1L }
        .map { obj[it.index] }
        .toTypedArray()

    update(*idsError)
}
