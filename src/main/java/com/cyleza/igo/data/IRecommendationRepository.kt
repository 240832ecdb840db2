/*
 * Contract for recommendation tiles and lists, read as a whole, by tile id or by list type. List
 * details are added and removed by type, and list contents have both a load and a fetch variant
 * for the same type.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.model.RecommendationList
import com.cyleza.igo.data.model.RecommendationTile

interface IRecommendationRepository {

    /**
     * Only tiles and tile lookups may return null; the list-details and per-type content calls
     * return non-null lists.
     */
    suspend fun tiles(): List<RecommendationTile>?
    suspend fun listsDetails(): List<RecommendationList>
    suspend fun tile(id: Long): RecommendationTile?
    suspend fun listContentsForType(listType: RecommendationList.Type): List<RecommendationTile>
    suspend fun listDetailsForType(listType: RecommendationList.Type): RecommendationList?
    suspend fun fetchListContentsForType(listType: RecommendationList.Type): List<RecommendationTile>
    suspend fun addListDetails(recommendationList: RecommendationList)
    suspend fun removeListDetailsForType(channelType: RecommendationList.Type)
}
