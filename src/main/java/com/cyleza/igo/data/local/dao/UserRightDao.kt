/*
 * Room data access for user rights: observe all rows as a Flow that re-emits on table changes, or
 * delete them all.
 */
package com.cyleza.igo.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import com.cyleza.igo.data.local.Database
import com.cyleza.igo.data.model.UserRight
import kotlinx.coroutines.flow.Flow

@Dao
@RewriteQueriesToDropUnusedColumns
abstract class UserRightDao(db: Database) : BaseDao<UserRight>(db) {

    /**
     * Emits the full table with no ordering, and an empty list when no rights are stored.
     */
    @Query("SELECT * FROM user_right")
    abstract fun loadAllUserRights(): Flow<List<UserRight>>

    @Query("DELETE FROM user_right")
    abstract suspend fun truncate()
}
