/*
 * Room cache lookups for per-channel program fetches. Each row records the channel, the requested
 * date and when it was synced. The two public cached overloads turn a current time and a retention
 * period into a cutoff. They pass it to the matching protected query, so only rows synced after
 * the cutoff count as valid. One overload fixes the channel and takes several dates; the other
 * fixes the date and takes several channels.
 */
package com.cyleza.igo.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import com.cyleza.igo.data.local.Database
import com.cyleza.igo.data.model.ProgramsForChannel
import java.time.LocalDateTime
import kotlin.time.Duration

@Dao
@RewriteQueriesToDropUnusedColumns
abstract class ProgramsForChannelDao(db: Database) : BaseDao<ProgramsForChannel>(db) {

    /**
     * Strictly greater than the cutoff, so a row synced exactly at invalidFrom is treated as
     * expired.
     */
    @Query(
        """SELECT * FROM programs_for_channel
                                WHERE synced_at > :invalidFrom
                                AND requested_date IN (:requestedDates)
                                AND channel_codename == :channelCodename
                           """
    )
    protected abstract suspend fun _cached(
        invalidFrom: LocalDateTime,
        channelCodename: String,
        vararg requestedDates: LocalDateTime
    ): List<ProgramsForChannel>

    @Query(
        """SELECT * FROM programs_for_channel
                                WHERE synced_at > :invalidFrom
                                AND requested_date == :requestedDate
                                AND channel_codename IN (:channelCodenames)
                           """
    )
    protected abstract suspend fun _cached(
        invalidFrom: LocalDateTime,
        requestedDate: LocalDateTime,
        vararg channelCodenames: String
    ): List<ProgramsForChannel>

    /**
     * Example: currentTime 12:00:00 with a 90-minute retention gives invalidFrom 10:30:00, and
     * only rows synced after that are returned. inWholeSeconds drops any sub-second part of the
     * retention.
     */
    suspend fun cached(
        currentTime: LocalDateTime,
        retentionPeriod: Duration,
        channelCodename: String,
        requestedDates: Array<LocalDateTime>
    ) = _cached(
        currentTime.minusSeconds(retentionPeriod.inWholeSeconds),
        channelCodename,
        *requestedDates
    )

    /**
     * Same cutoff arithmetic as above, but the date is fixed and the channel set varies; channels
     * without a fresh row are absent from the result.
     */
    suspend fun cached(
        currentTime: LocalDateTime,
        retentionPeriod: Duration,
        requestedDate: LocalDateTime,
        channelCodenames: Array<String>
    ) = _cached(
        currentTime.minusSeconds(retentionPeriod.inWholeSeconds),
        requestedDate,
        *channelCodenames
    )

}
