/*
 * Contract for loading assets by id, either as a batch wrapped in a Result or as a flow for one
 * asset whose value may be null.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.utils.Result
import kotlinx.coroutines.flow.Flow
import kotlin.time.Duration

interface IAssetRepository {

    suspend fun fetchAssets(assetIds: List<String>): Result<List<Asset>>

    suspend fun asset(assetId: String, forceRefresh: Boolean = false): Flow<Asset?>

    /**
     * Maps a list of asset types to a Duration, the same type syncAssets takes as its cache
     * retention period.
     */
    fun chooseRetentionPeriod(types: List<Asset.Type>) : Duration
    suspend fun syncAssets(cacheRetentionPeriod: Duration,
                           assetIds: List<String>): Result<List<Asset>>
}
