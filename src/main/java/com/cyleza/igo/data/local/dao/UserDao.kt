/*
 * Room data access for a single stored user: read it once or observe it as a Flow, and delete it.
 */
package com.cyleza.igo.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import com.cyleza.igo.data.local.Database
import com.cyleza.igo.data.model.User
import kotlinx.coroutines.flow.Flow

@Dao
@RewriteQueriesToDropUnusedColumns
abstract class UserDao(db: Database) : BaseDao<User>(db) {
    /**
     * LIMIT 1 treats the table as holding one user; the Flow emits null while the table is empty.
     */
    @Query("SELECT * FROM user LIMIT 1")
    abstract fun loadUser(): Flow<User?>

    @Query("SELECT * FROM user LIMIT 1")
    abstract suspend fun getUser(): User?

    @Query("DELETE FROM user")
    abstract suspend fun truncate()
}
