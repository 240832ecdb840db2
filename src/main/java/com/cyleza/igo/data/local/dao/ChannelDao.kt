/*
 * Room data access for the channel table, inherited helpers coming from BaseDao: suspend calls
 * count and wipe rows, while the Flow queries keep emitting fresh results whenever Room sees the
 * channel table change.
 */
package com.cyleza.igo.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import com.cyleza.igo.data.local.Database
import com.cyleza.igo.data.model.Channel
import kotlinx.coroutines.flow.Flow

@Dao
@RewriteQueriesToDropUnusedColumns
abstract class ChannelDao(db: Database) : BaseDao<Channel>(db) {
    
    /**
     * COUNT(codename) counts only rows whose codename is not null.
     */
    @Query("SELECT COUNT(codename) FROM channel")
    abstract suspend fun count(): Int

    @Query("SELECT * FROM channel WHERE codename = :channelId")
    abstract fun channel(channelId: String) : Flow<Channel>

    /**
     * Room binds one placeholder per vararg id; ids without a matching row are simply missing from
     * the emitted list.
     */
    @Query("SELECT * FROM channel WHERE codename IN (:channelId)")
    abstract fun channels(vararg channelId: String) : Flow<List<Channel>>

    @Query("SELECT * FROM channel")
    abstract fun channels(): Flow<List<Channel>>

    @Query("DELETE FROM channel")
    abstract suspend fun truncate()
}
