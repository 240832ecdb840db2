/*
 * Room data access for the page table: observe all pages or one page by id as Flows that re-emit
 * on table changes, or wipe every row.
 */
package com.cyleza.igo.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import com.cyleza.igo.data.local.Database
import com.cyleza.igo.data.model.Page
import kotlinx.coroutines.flow.Flow

@Dao
@RewriteQueriesToDropUnusedColumns
abstract class PageDao(db: Database) : BaseDao<Page>(db) {

    @Query("SELECT * FROM page")
    abstract fun pages(): Flow<List<Page>>

    /**
     * The Flow tracks one row by primary id.
     */
    @Query("SELECT * FROM page WHERE id = :pageId")
    abstract fun page(pageId: Long): Flow<Page>

    @Query("DELETE FROM page")
    abstract suspend fun truncate()
}
