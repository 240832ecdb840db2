package com.cyleza.igo.data

import com.cyleza.igo.data.model.MediaTrack
import com.cyleza.igo.utils.IFailure
import com.cyleza.igo.utils.Result
import kotlinx.coroutines.flow.MutableSharedFlow

interface IPlaybackRepository {

    /**
     * Null is a valid state for this progress value.
     */
    var playbackProgressWhileDestroying: Int?
    var defaultAudioTrackSubtype: MediaTrack.Subtype
    /**
     * Language fields are nullable, but the subtype fields always hold a value.
     */
    var defaultAudioTrackLanguage: String?
    var defaultSubtitlesTrackSubtype: MediaTrack.Subtype
    var defaultSubtitlesTrackLanguage: String?
    var defaultSubtitlesEnabled: Boolean?


    // TODO: Move to extension
    val liveAdvertTimeMarkers: MutableSharedFlow<List<LiveAdvertTimeMarker>>

    suspend fun acquireContent(assetId: String): Result<DrmLicenseRequestInfo>

    suspend fun handlePlayAsync()

    suspend fun handlePauseAsync()

    suspend fun handleStopAsync()

    /**
     * The progress supplier suspends and may return null. The error handler is a plain callback.
     */
    fun setupCap(playerProgressHandler: suspend () -> Int?,
                 playbackErrorHandler: (failure: IFailure) -> Unit)

    var assetId: String?
}
