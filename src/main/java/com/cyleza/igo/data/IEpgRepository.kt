/*
 * Contract for the programme guide: a nowOnTv flow refreshed on demand, lookups of available
 * channels and the available day range, and loading of programmes per day. fetchProgramsForDay
 * takes channels, a date, a coroutine scope and a chunk size, and returns a flow of results
 * mapping channel assets to nullable programme lists.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.model.Program
import com.cyleza.igo.utils.Result
import java.time.LocalDateTime
import kotlin.Pair
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface IEpgRepository {

    suspend fun refreshNowOnTv(includeNextPrograms: Boolean=false)

    val nowOnTv: Flow<List<Program>>

    suspend fun fetchNowOnTv(
        delay: Long,
        token: String?): Result<Unit>

    suspend fun fetchAvailableChannels(
        forceRefresh: Boolean
    ): Result<List<Asset>>

    suspend fun fetchAvailableDays(): Result<Pair<LocalDateTime, LocalDateTime>>

    /**
     * Returns plain strings, not programme objects, for the programmes after the given one on that
     * channel.
     */
    suspend fun getNextProgramsOnChannel(
        programId: String, dateTime: LocalDateTime, channelCodename: String
    ): Result<List<String>>

    /**
     * The result is a flow, so several results can arrive for one call.
     */
    suspend fun fetchProgramsForDay(
        channels: List<Asset>,
        date: LocalDateTime,
        scope: CoroutineScope,
        chunkSize: Int
    ): Flow<Result<Map<Asset, List<Asset>?>>>

}
