/*
 * A thin view-model facade over the EPG repository. Channel listing and per-day programs pass
 * straight through, and the repository's Result and Flow come back unchanged. The current live
 * program is picked from the repository's now-on-TV stream.
 */
package com.cyleza.igo.ui.androidtv.viewmodels

import androidx.lifecycle.ViewModel
import com.cyleza.igo.data.IEpgRepository
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.model.Program
import com.cyleza.igo.utils.Result
import com.cyleza.igo.utils.Settings
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class EpgViewModel @Inject constructor(
    val settings: Settings,
    private val epgRepository: IEpgRepository,
) : ViewModel() {
    suspend fun getAvailableChannels(forceRefresh: Boolean): Result<List<Asset>> {
        return epgRepository.fetchAvailableChannels(forceRefresh)
    }

    suspend fun getProgramsForDay(
        channels: List<Asset>,
        date: LocalDateTime,
        scope: CoroutineScope,
        chunkSize: Int,
    ): Flow<Result<Map<Asset, List<Asset>?>>> {
        return epgRepository.fetchProgramsForDay(channels, date, scope, chunkSize)
    }

    suspend fun getCurrentLiveProgramForChannel(channelId: String): Program? {
        // Suspends until nowOnTv emits a non-empty list. It then returns that list's first program
        // for the channel, or null if none matches. If the stream only ever emits empty lists, the
        // call keeps waiting.
        return epgRepository.nowOnTv.first { it.isNotEmpty() }.firstOrNull { it.channelId == channelId }
    }
}
