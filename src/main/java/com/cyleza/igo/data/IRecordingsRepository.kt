/*
 * Contract for recordings: a flow of recorded assets, scheduling of single or series recordings,
 * deletion of a recording or its order, and a refresh returning a nullable failure.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.utils.IFailure
import com.cyleza.igo.utils.Result
import kotlinx.coroutines.flow.Flow

interface IRecordingsRepository {

    val recordings: Flow<List<Asset>>

    suspend fun scheduleRecording(asset: Asset): Result<Unit>
    suspend fun scheduleSeriesRecording(asset: Asset): Result<Unit>
    suspend fun deleteRecording(asset: Asset): Result<Unit>
    suspend fun deleteRecordingOrder(asset: Asset): Result<Unit>
    suspend fun refreshRecordings(): IFailure?
}
