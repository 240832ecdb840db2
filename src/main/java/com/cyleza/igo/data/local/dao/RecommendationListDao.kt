/*
 * Room data access for recommendation lists, one-shot suspend calls only. A list is looked up by
 * id or by its listType. Rows can be deleted all at once or for one type, which lets a list of a
 * given type be replaced.
 */
package com.cyleza.igo.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import com.cyleza.igo.data.local.Database
import com.cyleza.igo.data.model.RecommendationList

@Dao
@RewriteQueriesToDropUnusedColumns
abstract class RecommendationListDao(db: Database) : BaseDao<RecommendationList>(db) {
    /**
     * Null when no list has this id.
     */
    @Query("SELECT * FROM recommendation_lists WHERE id = :id")
    abstract suspend fun list(id: Long): RecommendationList?

    @Query("SELECT * FROM recommendation_lists")
    abstract suspend fun lists(): List<RecommendationList>

    /**
     * Returns a single nullable row; if several lists share a type, Room maps only the first row
     * the query yields, and null when there is none.
     */
    @Query("SELECT * FROM recommendation_lists WHERE listType = :listType")
    abstract suspend fun listForType(listType: RecommendationList.Type): RecommendationList?

    @Query("DELETE FROM recommendation_lists")
    abstract suspend fun truncate()

    /**
     * Removes only the list rows of this type; tiles stored for the type are handled by
     * RecommendationTileDao.
     */
    @Query("DELETE FROM recommendation_lists WHERE listType = :listType")
    abstract suspend fun deleteListForType(listType: RecommendationList.Type)
}
