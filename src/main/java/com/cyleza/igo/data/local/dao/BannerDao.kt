/*
 * Streams one section's banners, joined with their assets and ordered by position, and can clear
 * the whole Banner table.
 */
package com.cyleza.igo.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import com.cyleza.igo.data.local.Database
import com.cyleza.igo.data.model.Banner
import com.cyleza.igo.data.model.BannerWithAsset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

@Dao
abstract class BannerDao(db: Database) : BaseDao<Banner>(db) {

    @Query("SELECT * FROM Banner WHERE sectionId = :sectionId ORDER BY position ASC")
    protected abstract fun _bannersForSection(sectionId: Long): Flow<List<BannerWithAsset>>
    /**
     * Room re-emits after any Banner change, including changes in other sections, and
     * distinctUntilChanged drops lists equal to the previous one.
     */
    fun bannersForSection(sectionId: Long) = _bannersForSection(sectionId).distinctUntilChanged()

    @Query("DELETE FROM Banner")
    abstract suspend fun truncate()
}
