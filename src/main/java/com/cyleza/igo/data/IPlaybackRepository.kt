/*
 * Contract for playback state and session handling. Default audio and subtitle track preferences,
 * the progress kept while the player is destroyed and the current assetId are mutable properties.
 * acquireContent turns an asset id into optional DRM licence request info, and three suspend
 * handlers react to play, pause and stop. setupCap receives callbacks for reading progress and
 * reporting errors.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.model.MediaTrack
import com.cyleza.igo.utils.IFailure
import com.cyleza.igo.utils.Result
import kotlinx.coroutines.flow.MutableSharedFlow

interface IPlaybackRepository {

    var playbackProgressWhileDestroying: Int?
    var defaultAudioTrackSubtype: MediaTrack.Subtype?
    var defaultAudioTrackLanguage: String?
    var defaultSubtitlesTrackSubtype: MediaTrack.Subtype?
    var defaultSubtitlesTrackLanguage: String?
    var defaultSubtitlesEnabled: Boolean?


    // TODO: Move to extension
    val liveAdvertTimeMarkers: MutableSharedFlow<List<LiveAdvertTimeMarker>>

    /**
     * A successful result may still carry null instead of licence info.
     */
    suspend fun acquireContent(assetId: String): Result<DrmLicenseRequestInfo?>

    suspend fun handlePlayAsync()

    suspend fun handlePauseAsync()

    suspend fun handleStopAsync()

    /**
     * Takes a non-null Int, while the property of the same meaning above also accepts null.
     */
    fun setPlaybackProgressWhileDestroying(progress: Int)

    /**
     * The progress supplier suspends. The error handler is a plain callback.
     */
    fun setupCap(playerProgressHandler: suspend () -> Int,
                 playbackErrorHandler: (failure: IFailure) -> Unit)

    var assetId: String?
}
