/*
 * Room data access for tiles, each tying an asset to a section with an order. One-shot queries
 * return plain tiles, tiles mapped as TileWithAsset, a single tile, or the asset ids in a section.
 * The observable variant joins assets and passes through distinctUntilChanged, so collectors see
 * only changed lists.
 */
package com.cyleza.igo.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import com.cyleza.igo.data.local.Database
import com.cyleza.igo.data.model.Tile
import com.cyleza.igo.data.model.TileWithAsset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

@Dao
@RewriteQueriesToDropUnusedColumns
abstract class TileDao(db: Database) : BaseDao<Tile>(db) {

    @Query(
        "SELECT * FROM tile WHERE section_id = :sectionId ORDER BY `order`"
    )
    /**
     * Rows come back in the tile order column.
     */
    abstract suspend fun getTilesForSection(sectionId: Long): List<Tile>

    @Query(
        "SELECT * FROM tile WHERE section_id = :sectionId ORDER BY `order`"
    )
    /**
     * Same SQL as getTilesForSection, but each row is mapped to TileWithAsset.
     */
    abstract suspend fun getTilesWithAssetsForSection(sectionId: Long): List<TileWithAsset>

    @Query(
        "SELECT * FROM tile WHERE asset_id = :assetId AND section_id = :sectionId"
    )
    /**
     * Null when the asset has no tile in that section.
     */
    abstract suspend fun getTile(sectionId: Long, assetId: String): Tile?

    @Query(
        "SELECT t.* FROM tile t JOIN assets a ON t.asset_id = a.id WHERE t.section_id = :sectionId ORDER BY t.`order`"
    )
    /**
     * The INNER JOIN drops tiles whose asset_id has no row in assets.
     */
    protected abstract fun _tilesForSection(sectionId: Long): Flow<List<TileWithAsset>>

    /**
     * Returns asset_id values, not tile ids, in no defined order.
     */
    @Query("SELECT asset_id FROM tile WHERE section_id = :sectionId")
    abstract suspend fun tileIdsForSection(sectionId: Long): List<String>

    /**
     * Room re-emits on any write to the queried tables; distinctUntilChanged suppresses
     * consecutive emissions whose lists are equal.
     */
    fun tilesForSection(sectionId: Long): Flow<List<TileWithAsset>> =
        _tilesForSection(sectionId).distinctUntilChanged()

    @Query("DELETE FROM tile")
    abstract suspend fun truncate()
}
