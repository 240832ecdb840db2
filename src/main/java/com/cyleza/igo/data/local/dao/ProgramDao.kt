/*
 * Room data access for broadcast programs. Per-channel listings are observed as a Flow sorted by
 * timeframe. Time-based lookups are one-shot suspend queries sorted by channel codename, so rows
 * for the same channel come out grouped.
 */
package com.cyleza.igo.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import com.cyleza.igo.data.local.Database
import com.cyleza.igo.data.model.Program
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow

@Dao
@RewriteQueriesToDropUnusedColumns
abstract class ProgramDao(db: Database) : BaseDao<Program>(db) {

    @Query(
        "SELECT * FROM program WHERE channel_codename = :channelId ORDER BY timeframe ASC"
    )
    abstract fun programsForChannel(channelId: String): Flow<List<Program>>

    /**
     * One-shot snapshot of the programs whose timeframe contains the given moment, as the SQL
     * expresses it, grouped by channel.
     */
    @Query(
        "SELECT * FROM program WHERE :time IN timeframe ORDER BY channel_codename ASC"
    )
    abstract suspend fun programsAtTime(time: LocalDateTime): List<Program>

    /**
     * Keeps programs whose timeframe upper bound lies after the given time, so programs already
     * running still qualify.
     */
    @Query(
        "SELECT * FROM program WHERE upper(timeframe) > :time ORDER BY channel_codename ASC"
    )
    abstract suspend fun programsAfterTime(time: LocalDateTime): List<Program>

    @Query("DELETE FROM program")
    abstract suspend fun truncate()
}
