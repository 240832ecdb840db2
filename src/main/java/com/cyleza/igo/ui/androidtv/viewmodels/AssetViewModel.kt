/*
 * Loads one asset, chosen by the saved "assetId" argument, when the view model starts and
 * publishes it through a flow that waits until that first load is done. For Prg assets it keeps
 * swapping in whatever program is now on air on the same broadcast channel.
 * updateChannelSwitchAssets reads that current asset and the now-on-TV list to pick neighbouring
 * playable channels, storing them in properties the caller reads afterwards. The other suspend
 * functions forward to the repositories in the view model's coroutine context.
 */
package com.cyleza.igo.ui.androidtv.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.cyleza.igo.data.IAssetRepository
import com.cyleza.igo.data.IConfigurationRepository
import com.cyleza.igo.data.IEpgRepository
import com.cyleza.igo.data.IRecordingsRepository
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.model.Program
import com.cyleza.igo.utils.Result
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow

class AssetViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val assetRepository: IAssetRepository,
    private val configurationRepository: IConfigurationRepository,
    private val epgRepository: IEpgRepository,
    private val recordingsRepository: IRecordingsRepository,
) : ViewModel() {
    /**
     * Construction fails with IllegalArgumentException when the saved state lacks "assetId", so
     * every member below can rely on it being set.
     */
    private val assetId: String = savedStateHandle.get<String>("assetId")
        ?: throw IllegalArgumentException("Missing Asset ID")

    /**
     * Completed exactly once in init, so collectors that start earlier suspend instead of seeing a
     * placeholder asset.
     */
    private val _asset = CompletableDeferred<MutableStateFlow<Asset>>()
    /**
     * Each collection awaits the deferred and then mirrors the state flow, so it never completes
     * and starts with the latest asset.
     */
    val asset: Flow<Asset> = flow { emitAll(_asset.await()) }

    /**
     * <p/>
     * Data structure:
     * - Pair.first: [Asset] of the previous channel switch. Null means there is no previous channel.
     * - Pair.second: [Asset] of the next channel switch. Null means there is no next channel.
     * </>
     * <p> [channelSwitchAssets] is only filled when [Asset.type] is [Asset.Type.Prg]. </p>
     */
    var channelSwitchAssets: Pair<Asset?, Asset?> = Pair(null, null)
        private set
    /**
     * First channel after the current one, in rotation order, that is playable and has restriction
     * flags of 0; null if there is none or the asset is not Prg.
     */
    var assetOfNextAvailableChannel: Asset? = null
        private set

    // Scans the channels currently on air for the previous, the next and the next available playable channel
    suspend fun updateChannelSwitchAssets(
        uiStateViewModel: UIStateViewModel,
        parentalControlViewModel: ParentalControlViewModel
    ) {
        var previousAsset: Asset? = null
        var nextAsset: Asset? = null
        // Reset here so an old value does not survive a run that finds nothing; the two neighbours
        // are locals and are published together at the end.
        assetOfNextAvailableChannel = null
        val asset = asset.first()
        if (asset.type == Asset.Type.Prg) {
            // An empty list, or a current channel that is missing from it, leaves all three
            // results null.
            epgRepository.nowOnTv.first().takeIf { it.isNotEmpty() }
                ?.let { youIndexesOnTv ->
                    val youIndexOnTv =
                        youIndexesOnTv.indexOfFirst { it.channelId == asset.broadcastChannelId }
                            .takeIf { it != -1 } ?: return@let

                    // Rotates the list to start at the current channel. Example: channels [A, B,
                    // C, D] with C current at index 2 give [C, D] + [A, B] = [C, D, A, B].
                    // removeAll then drops C, leaving [D, A, B], so next scans forward from D and
                    // previous scans backward from B, both wrapping around.
                    val youIndexesOnTvReordered = youIndexesOnTv.subList(
                        youIndexOnTv, youIndexesOnTv.size
                    ).toMutableList().also {
                        it.addAll(youIndexesOnTv.subList(0, youIndexOnTv))
                        it.removeAll { it.channelId == asset.broadcastChannelId }
                    }

                    // With only one other channel, previous stays null, so that channel is offered
                    // only as next.
                    if (youIndexesOnTvReordered.size > 1) {
                        // The labelled run lets return@previous end the forEach at the first
                        // match; each candidate costs one repository lookup until a playable asset
                        // is found.
                        run previous@{
                            youIndexesOnTvReordered.asReversed()
                                .forEach { youIndex: Program ->
                                    assetRepository.asset(youIndex.id).firstOrNull()
                                        ?.takeIf { uiStateViewModel.canPlay(it) }
                                        ?.let { youIndexAsset ->
                                            previousAsset = youIndexAsset
                                            return@previous
                                        }
                                }
                        }
                    }

                    run next@{
                        youIndexesOnTvReordered
                            .forEach { youIndex: Program ->
                                assetRepository.asset(youIndex.id).firstOrNull()
                                    ?.takeIf { uiStateViewModel.canPlay(it) }
                                    ?.let { youIndexAsset ->
                                        nextAsset = youIndexAsset
                                        return@next
                                    }
                            }
                    }
                    run nextAvailable@{
                        youIndexesOnTvReordered
                            .forEach { youIndex: Program ->
                                assetRepository.asset(youIndex.id).firstOrNull()?.let { youIndexAsset ->
                                    if (uiStateViewModel.canPlay(youIndexAsset) && parentalControlViewModel.getRestrictionInfo(
                                            youIndexAsset, youIndexAsset.broadcastChannelId?.let {
                                                // Resolves to the member function asset(id), not the
                                                // local val, and takes the first emission of the
                                                // channel's asset flow; a null broadcastChannelId
                                                // passes null.
                                                asset(it).firstOrNull()
                                            }).flags == 0
                                    ) {
                                        assetOfNextAvailableChannel = youIndexAsset
                                        return@nextAvailable
                                    }
                                }
                            }
                    }
                }
        }

        channelSwitchAssets = Pair(previousAsset, nextAsset)
    }

    /**
     * <p/>
     * Returns the episode to watch for the [Asset] of this screen.
     * </>
     */
    suspend fun episodeToWatch() = withContext(viewModelScope.coroutineContext) {
        configurationRepository.getEpisodeToWatch(assetId)
    }

    /**
     * Running in viewModelScope's context ties the call to the view model's job, so it is
     * cancelled when the view model is cleared.
     */
    suspend fun asset(id: String) = withContext(viewModelScope.coroutineContext) {
        assetRepository.asset(id)
    }

    suspend fun scheduleRecording(asset: Asset): Result<Unit> = withContext(viewModelScope.coroutineContext) {
        recordingsRepository.scheduleRecording(asset)
    }

    suspend fun deleteRecording(asset: Asset): Result<Unit> = withContext(viewModelScope.coroutineContext) {
        recordingsRepository.deleteRecording(asset)
    }

    suspend fun scheduleSeriesRecording(asset: Asset): Result<Unit> = withContext(viewModelScope.coroutineContext) {
        recordingsRepository.scheduleSeriesRecording(asset)
    }

    suspend fun deleteRecordingOrder(asset: Asset): Result<Unit> = withContext(viewModelScope.coroutineContext) {
        recordingsRepository.deleteRecordingOrder(asset)
    }

    /**
     * Independent of _asset: it forces a refresh, drops null emissions and does not follow the
     * on-air updates made in init.
     */
    val assetLiveData: LiveData<Asset> = liveData {
        emitSource(assetRepository.asset(assetId, forceRefresh = true).filterNotNull().asLiveData())
    }

    init {
        viewModelScope.launch {
            // Waits for the first non-null asset, so complete is reached only once.
            val asset = assetRepository.asset(assetId).filterNotNull().first()
            _asset.complete(
                MutableStateFlow(asset)
            )

            if (asset.type == Asset.Type.Prg) {
                launch {
                    // collectLatest cancels a lookup still in progress when a newer now-on-TV list
                    // arrives. It matches against the originally loaded asset's channel and
                    // re-emits that asset when the channel is not on air.
                    epgRepository.nowOnTv
                        .collectLatest { nowOnTvPrograms ->
                            _asset.await().emit(nowOnTvPrograms.indexOfFirst { program ->
                                program.channelId == asset.broadcastChannelId
                            }.takeIf { it != -1 }?.let { assetRepository.asset(nowOnTvPrograms[it].id).first() }
                                ?: asset)
                        }
                }
            }
        }
    }
}
