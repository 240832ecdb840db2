/*
 * Backs the Android TV player screen. It keeps the asset ID taken from saved state, asks the
 * playback repository to acquire content and licence data, and turns the player's and the asset's
 * track lists into selectable audio and subtitle models published through LiveData. Player state
 * changes come in through onStateChange, which forwards play, pause and stop to the repository in
 * viewModelScope and then notifies the registered listeners. Track building expects player and
 * asset lists of the same length for each track type; a mismatch leaves the previous LiveData
 * values in place. Clearing the view model sends onDestroy to every listener still registered.
 */
package com.cyleza.igo.ui.androidtv.playback

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.cyleza.igo.data.DrmLicenseRequestInfo
import com.cyleza.igo.data.IPlaybackRepository
import com.cyleza.igo.data.ISectionRepository
import com.cyleza.igo.data.LiveAdvertTimeMarker
import com.cyleza.igo.data.model.MediaTrack
import com.cyleza.igo.data.model.Section
import com.cyleza.igo.utils.IFailure
import com.cyleza.igo.utils.ResourceUtils
import com.cyleza.igo.utils.Result
import com.cyleza.igo.utils.uppercaseFirstChar

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class PlaybackViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    internal val playbackRepository: IPlaybackRepository,
    private val sectionRepository: ISectionRepository
) : AndroidViewModel(application), PlaybackStateMachine {
    /**
     * Holds the subtitle menu: an "off" entry first, then one entry per visible asset text track.
     * It is set through value, so onTracksChanged must run on the main thread.
     */
    val subtitlesLiveData: MutableLiveData<List<TrackModel>> = MutableLiveData()
    val audioTrackLiveData: MutableLiveData<List<TrackModel>> = MutableLiveData()
    /**
     * Converted from the repository flow; asLiveData collects it only while the LiveData has
     * active observers.
     */
    val liveAdvertTimeMarkers: LiveData<List<LiveAdvertTimeMarker>> =
        playbackRepository.liveAdvertTimeMarkers.asLiveData()

    /**
     * Set when a stop arrives so that the pause following it is not reported to the repository;
     * the next pause event clears it.
     */
    internal var shouldIgnoreNextPauseEvent = false
    private var assetId: String

    init {
        // A missing "assetId" argument makes construction fail with IllegalArgumentException.
        assetId = savedStateHandle["assetId"] ?: throw IllegalArgumentException("Missing Asset ID")
        Timber.d("Create")
    }

    data class TrackModel(
        val index: Int,
        val name: String,
        var isSelected: Boolean,
        val language: String,
        val subtype: MediaTrack.Subtype?
    )

    /**
     * Runs the repository call under viewModelScope's context, so it uses that scope's dispatcher
     * and is cancelled with it when the view model is cleared. It uses the current assetId,
     * including one set by updateAssetId.
     */
    suspend fun acquireContent(): Result<DrmLicenseRequestInfo?> = withContext(viewModelScope.coroutineContext) {
        playbackRepository.acquireContent(assetId)
    }

    fun setupCap(
        playerProgressHandler: suspend () -> Int,
        playbackErrorHandler: (IFailure) -> Unit,
    ) = playbackRepository.setupCap(playerProgressHandler, playbackErrorHandler)

    /**
     * A plain ArrayList iterated by onStateChange and onCleared, so a listener must not add or
     * remove listeners from inside its callback.
     */
    private val playbackStateListeners = arrayListOf<PlaybackStateListener>()

    fun addPlaybackStateListener(listener: PlaybackStateListener) {
        playbackStateListeners.add(listener)
    }

    fun onTracksChanged(
        playerTracks: Map<MediaTrack.Type, List<TrackSelectionHelper.TrackData>>?,
        assetTracks: List<MediaTrack>?
    ) {
        // If either list is null, nothing is published and the previous track menus stay as they
        // were.
        playerTracks ?: return
        assetTracks ?: return

        // Asset tracks are split by type here so each loader compares its player list only with
        // the asset tracks of the same type.
        onSubtitlesLoaded(
            playerTracks[MediaTrack.Type.Text],
            assetTracks.filter { it.type == MediaTrack.Type.Text })
        onAudioTracksLoaded(
            playerTracks[MediaTrack.Type.Audio],
            assetTracks.filter { mediaTrack -> mediaTrack.type == MediaTrack.Type.Audio })
    }

    fun updateAssetId(assetId: String) {
        this.assetId = assetId
    }

    suspend fun nowOnTvSection(): Section? = sectionRepository.section(Section.Type.NowOnTvOnPlayer)

    private fun onAudioTracksLoaded(
        playerTracks: List<TrackSelectionHelper.TrackData>?,
        assetTracks: List<MediaTrack>
    ) {
        playerTracks ?: return
        // Player and asset lists are matched by position, so differing sizes abort without
        // touching audioTrackLiveData.
        if (playerTracks.size != assetTracks.size) {
            Timber.w("Tracks obtained from acquireContent and in GetTiles MUST have the same size")
            return
        }

        val tracks = mutableListOf<TrackModel>()
        var hasNullLanguage = false
        var defaultTrackExist = false
        for ((index, audioTrack) in assetTracks.withIndex()) {
            val lang = audioTrack.language ?: ""
            // Tracks with a null or blank language are skipped and get no menu entry.
            if (lang.isBlank() || hasNullLanguage) {
                continue
            }
            hasNullLanguage = audioTrack.language == null
            // Only the first track whose language equals the default language, and whose subtype
            // matches when a default subtype is set, is selected. Example: tracks [en/Original,
            // pl/Dubbing, pl/VoiceOver] with default "pl" and no default subtype select index 1
            // only; with default subtype VoiceOver, index 2.
            val defaultTrackSelected =
                if (defaultTrackExist) false else lang == playbackRepository.defaultAudioTrackLanguage &&
                        (playbackRepository.defaultAudioTrackSubtype == null || playbackRepository.defaultAudioTrackSubtype == audioTrack.subType)
            defaultTrackExist =
                if (defaultTrackSelected) true else defaultTrackExist
            // Selection is decided before this visibility check, so a hidden track matching the
            // default still keeps every later track unselected. TrackModel.index keeps the
            // position in the asset list, so skipped or hidden tracks leave gaps.
            if (audioTrack.isVisible == true)
                tracks.add(
                    TrackModel(
                        index = index,
                        name = getAudioTrackDescription(
                            audioTrack.language,
                            audioTrack.subType
                        ),
                        isSelected = defaultTrackSelected,
                        language = lang,
                        subtype = audioTrack.subType
                    )
                )
        }

        audioTrackLiveData.value = tracks
    }

    private fun onSubtitlesLoaded(
        playerTracks: List<TrackSelectionHelper.TrackData>?,
        assetTracks: List<MediaTrack>
    ) {
        playerTracks ?: return
        // As with audio, lists are matched by position, and a size mismatch leaves
        // subtitlesLiveData unchanged.
        if (playerTracks.size != assetTracks.size) {
            Timber.w("Tracks obtained from acquireContent and in GetTiles MUST have the same size")
            return
        }
        val modelTracks = mutableListOf<TrackModel>()
        var hasNullLanguage = false
        var defaultTrackSelected = false

        // The first entry turns subtitles off, so asset track indices are shifted by one.
        modelTracks.add(
            TrackModel(
                index = 0,
                ResourceUtils.getString(
                    getApplication<Application>().applicationContext,
                    "atv.subtitleOff"
                ),
                playbackRepository.defaultSubtitlesEnabled != true,
                "",
                MediaTrack.Subtype.Subtitles
            )
        )

        for ((index, subtitle) in assetTracks.withIndex()) {
            val lang = subtitle.language ?: ""
            if (lang.isBlank() || hasNullLanguage) {
                continue
            }

            hasNullLanguage = subtitle.language == null
            // An asset subtitle is preselected only when defaultSubtitlesEnabled is exactly true,
            // and then only the first one matching the default language (and subtype, if set).
            // Example: enabled, default "de", tracks [en, de] gives off unselected and entry 2
            // selected; if no track matches, no entry is selected, not even off.
            val currentTrackIsDefault = if (playbackRepository.defaultSubtitlesEnabled != true) {
                false
            } else if (defaultTrackSelected) {
                false
            } else {
                playbackRepository.defaultSubtitlesEnabled == true && lang == playbackRepository.defaultSubtitlesTrackLanguage && (playbackRepository.defaultSubtitlesTrackSubtype == null || playbackRepository.defaultSubtitlesTrackSubtype == subtitle.subType)
            }
            defaultTrackSelected =
                if (currentTrackIsDefault) true else defaultTrackSelected

            if (subtitle.isVisible == true)
                // Entry 0 is the off choice, so asset position 0 becomes index 1.
                modelTracks.add(
                    TrackModel(
                        index = index + 1,
                        name =
                        getSubtitleDescription(subtitle.language, subtitle.subType),
                        isSelected = currentTrackIsDefault,
                        language = lang,
                        subtype = subtitle.subType
                    )
                )
        }

        subtitlesLiveData.value = modelTracks
    }

    private fun getAudioTrackDescription(
        language: String?,
        mediaTrackSubtype: MediaTrack.Subtype?
    ): String {
        var trackDescription: String
        val context = getApplication<Application>().applicationContext
        // A null or blank language returns early; onAudioTracksLoaded never passes one because it
        // skips such tracks.
        if (language.isNullOrBlank())
            return "atv.audioUnknownLanguageOn"
        else {
            // The resource key is built from the language code with its first character
            // upper-cased, for example "en" gives "atv.audioEn", which is then resolved through
            // ResourceUtils.
            with(StringBuilder()) {
                append("atv.audio")
                append(language.uppercaseFirstChar())
                trackDescription = this.toString()
            }
            trackDescription = ResourceUtils.getString(context, trackDescription)
            // Original, Dubbing, VoiceOver and AudioDescription append " - " and a localized
            // label; any other subtype, or null, leaves only the language name. For example, "en"
            // with Dubbing yields the resolved "atv.audioEn" text followed by " - " and the
            // resolved "atv.audioDubbing" text.
            when (mediaTrackSubtype) {
                MediaTrack.Subtype.Original -> {
                    trackDescription += " - " + ResourceUtils.getString(
                        context,
                        "atv.audioOriginal"
                    )
                }
                MediaTrack.Subtype.Dubbing -> {
                    trackDescription += " - " + ResourceUtils.getString(
                        context,
                        "atv.audioDubbing"
                    )
                }
                MediaTrack.Subtype.VoiceOver -> {
                    trackDescription += " - " + ResourceUtils.getString(
                        context,
                        "atv.audioLector"
                    )
                }
                MediaTrack.Subtype.AudioDescription -> {
                    trackDescription += " - " + ResourceUtils.getString(
                        context,
                        "atv.audioDescription"
                    )
                }
                else -> {
                    // do nothing
                }
            }
            return trackDescription
        }
    }

    private fun getSubtitleDescription(
        language: String?,
        mediaTrackSubtype: MediaTrack.Subtype?
    ): String {
        val context = getApplication<Application>().applicationContext
        val unknownLanguageKey = "atv.subtiltesUnknownLanguageOn"
        var trackDescription: String
        if (language.isNullOrBlank())
            return ResourceUtils.getString(context, unknownLanguageKey)
        else {
            // Same key scheme as audio: "de" becomes "atv.subtitlesDe".
            with(StringBuilder()) {
                append("atv.subtitles")
                append(language.uppercaseFirstChar())
                trackDescription = this.toString()
            }
            trackDescription = ResourceUtils.getString(context, trackDescription)
            // Subtitles, ClosedCaptions and Metadata append " - " and a localized label; other
            // subtypes add nothing.
            when (mediaTrackSubtype) {
                MediaTrack.Subtype.Subtitles -> {
                    trackDescription += " - " + ResourceUtils.getString(
                        context,
                        "atv.subtitlesSubtitles"
                    )
                }
                MediaTrack.Subtype.ClosedCaptions -> {
                    trackDescription += " - " + ResourceUtils.getString(
                        context,
                        "atv.subtitlesClosedCaptions"
                    )
                }
                MediaTrack.Subtype.Metadata -> {
                    trackDescription += " - " + ResourceUtils.getString(
                        context,
                        "atv.subtitlesMetadata"
                    )
                }
                else -> {}
            }
        }

        return trackDescription
    }

    fun removePlaybackStateListener(listener: PlaybackStateListener) {
        playbackStateListeners.remove(listener)
    }

    override fun onStateChange(state: VideoPlaybackState) {
        Timber.d("Playback state machine updated to $state")
        // Repository work runs in a coroutine; the listeners below are notified without waiting
        // for it to complete.
        viewModelScope.launch {
            when (state) {
                is VideoPlaybackState.Play -> {
                    playbackRepository.handlePlayAsync()
                }
                is VideoPlaybackState.Pause -> {
                    // Only a pause not preceded by a stop reaches the repository; the flag is
                    // cleared either way, so exactly one pause is ignored per stop.
                    if (!shouldIgnoreNextPauseEvent) {
                        playbackRepository.handlePauseAsync()
                    }
                    shouldIgnoreNextPauseEvent = false
                }
                is VideoPlaybackState.Stop -> {
                    // The flag is set inside the coroutine, so it takes effect only once this
                    // block runs.
                    shouldIgnoreNextPauseEvent = true
                    // The player's final progress is handed over before stop handling starts.
                    playbackRepository.setPlaybackProgressWhileDestroying(state.playbackProgress)
                    playbackRepository.handleStopAsync()
                }
                else -> {}
            }
        }

        // Listeners receive every state, including those the when above ignores.
        playbackStateListeners.forEach { listener ->
            listener.onChanged(state)
        }
    }

    override fun onCleared() {
        // Listeners are not removed here; each one receives onDestroy once when the view model is
        // cleared.
        playbackStateListeners.forEach { listener ->
            listener.onDestroy()
        }
    }
}
