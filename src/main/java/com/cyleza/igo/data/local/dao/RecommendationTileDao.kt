/*
 * Room data access for recommendation tiles, keyed to lists by listType rather than by list id.
 * Tiles can be read singly, all together or per type. They can be deleted all at once or per type,
 * alongside the list operations in RecommendationListDao.
 */
package com.cyleza.igo.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import com.cyleza.igo.data.local.Database
import com.cyleza.igo.data.model.RecommendationList
import com.cyleza.igo.data.model.RecommendationTile

@Dao
@RewriteQueriesToDropUnusedColumns
abstract class RecommendationTileDao(db: Database) : BaseDao<RecommendationTile>(db) {

    /**
     * Null when no tile has this id.
     */
    @Query("SELECT * FROM recommendation_tiles WHERE id = :id")
    abstract suspend fun tile(id: Long): RecommendationTile?

    @Query("SELECT * FROM recommendation_tiles")
    abstract suspend fun tiles(): List<RecommendationTile>

    /**
     * Clears every tile regardless of list type.
     */
    @Query("DELETE FROM recommendation_tiles")
    abstract suspend fun truncate()

    /**
     * Gathers the tiles for one list type; an empty list when none are stored.
     */
    @Query("SELECT * FROM recommendation_tiles WHERE listType = :listType")
    abstract suspend fun tilesForListType(listType: RecommendationList.Type): List<RecommendationTile>

    /**
     * Deletes tiles of a single list type, leaving other types untouched.
     */
    @Query("DELETE FROM recommendation_tiles WHERE listType = :listType")
    abstract suspend fun deleteTilesForListType(listType: RecommendationList.Type)
}
