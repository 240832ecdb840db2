/*
 * Reads and updates cached Asset rows on top of BaseDao's generic insert, update and delete.
 * Flow-returning queries re-emit whenever Room sees the Asset table change, while suspend queries
 * return a single snapshot. save() performs an upsert: it inserts first and then updates the rows
 * whose insert was ignored.
 */
package com.cyleza.igo.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import com.cyleza.igo.data.local.Database
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.model.Asset.RecordingStatus
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import kotlin.time.Duration

@Dao
abstract class AssetDao(db: Database) : BaseDao<Asset>(db) {

    @Query("SELECT * FROM Asset WHERE isFavourite = 1")
    abstract suspend fun favourites(): List<Asset>

    /**
     * AND binds tighter than OR. The first branch matches assets with progress, no recording
     * status and isWatched not 1 (NULL counts as not watched). The second branch matches every
     * favourite that has a recording status.
     */
    @Query("SELECT * FROM Asset WHERE progress IS NOT NULL and isWatched IS NOT 1 and recordingStatus IS NULL OR (recordingStatus IS NOT NULL and isFavourite = 1)")
    abstract suspend fun continuables(): List<Asset>

    /**
     * Because this returns a Flow, observers get a new list after addToLocked or removeFromLocked
     * changes the table.
     */
    @Query("SELECT * FROM Asset WHERE isLocked = 1")
    abstract fun locked(): Flow<List<Asset>>

    @Query("SELECT * FROM Asset WHERE id IN (:assetId)")
    abstract fun assets(vararg assetId: String): Flow<List<Asset>>

    @Query("SELECT * FROM Asset WHERE id = :assetId")
    abstract fun asset(assetId: String): Flow<Asset?>

    /**
     * isWatched <> 1 is not true for NULL, so episodes with no watched value are skipped. Of the
     * rest, the one with the lowest season and then the lowest episode is returned, or null if
     * none remain.
     */
    @Query("SELECT * FROM Asset WHERE parentId = :seriesId AND isWatched <> 1 ORDER BY season ASC, episodeNum ASC LIMIT 1")
    abstract suspend fun getEpisodeToWatch(seriesId: String): Asset?

    /**
     * @return assets which have one of the given recordingStatus
     */
    @Query("SELECT * FROM asset WHERE recordingStatus IN (:recordingStatus)")
    protected abstract suspend fun _withRecordingStatus(recordingStatus: Array<RecordingStatus>): List<Asset>
    suspend fun recordedOrScheduled(): List<Asset> =
        _withRecordingStatus(arrayOf(RecordingStatus.Recorded, RecordingStatus.Scheduled))

    /**
     * @return asset ids from the given list that have localMetadataUpdate.cacheDate timestamp older than the invalidFrom parameter
     */
    @Query("SELECT id FROM Asset where DATETIME(localMetadataUpdate, 'unixepoch') < DATETIME(:invalidFrom, 'unixepoch') AND id IN (:assetId)")
    protected abstract suspend fun _cached(
        invalidFrom: LocalDateTime,
        vararg assetId: String
    ): List<String>

    /**
     * Returns ids from the given list whose cacheDate is older than the given retention period
     * @return list of ids that should be (re)cached.
     */
    suspend fun cached(
        time: LocalDateTime,
        retentionPeriod: Duration,
        vararg assetId: String
    ): List<String> {
        // The cutoff is time minus the retention period in whole seconds. For example, time
        // 12:00:00 with a 90.5 s retention gives 11:58:30, and the ids whose stored update time is
        // earlier than that are returned.
        val invalidFrom = time.minusSeconds(retentionPeriod.inWholeSeconds)
        return _cached(invalidFrom, *assetId)
    }

    /**
     * Ids with no matching row are simply not matched by the WHERE clause, so no row is created
     * for them.
     */
    @Query("UPDATE Asset SET isLocked  = 1 WHERE id IN (:assetIds)")
    abstract suspend fun addToLocked(assetIds: Array<String>)

    @Query("UPDATE Asset SET isLocked  = 0 WHERE id IN (:assetIds)")
    abstract suspend fun removeFromLocked(assetIds: Array<String>)

    @Query("UPDATE Asset SET isFavourite  = 1 WHERE id IN (:assetIds)")
    abstract suspend fun addToFavourites(assetIds: Array<String>)

    @Query("UPDATE Asset SET isFavourite  = 0 WHERE id IN (:assetIds)")
    abstract suspend fun removeFromFavourites(assetIds: Array<String>)

    @Query("UPDATE Asset SET isWatched = :isWatched WHERE id = :assetId")
    abstract suspend fun updateIsWatched(assetId: String, isWatched: Boolean)

    @Query("DELETE FROM Asset")
    abstract suspend fun truncate()

    @Query("UPDATE Asset SET progress = :progress WHERE id = :assetId")
    abstract suspend fun updateWatchProgress(assetId: String, progress: Int)

    /**
     * Inserts all assets with conflicts ignored. insert returns -1 at each index whose row already
     * existed, and the assets at those same indexes are then written through update, so each asset
     * is stored once whether it was new or not.
     */
    suspend fun save(vararg asset: Asset) {
        disableForeignKeyConstraints()

        val assets = asset.copyOf()
        insert(*assets.copyOf())
            .withIndex()
            .filter { it.value == -1L } // fix ids already used
            .map { assets[it.index] }
            .toTypedArray()
            .let { update(*it.copyOf()) }

        enableForeignKeyConstraints()
    }

}
