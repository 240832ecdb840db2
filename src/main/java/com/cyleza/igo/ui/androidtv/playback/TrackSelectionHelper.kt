/*
 * Turns the player's mapped tracks into per-type lists of labelled choices, and applies the user's
 * picks back to the track selector. retrieveTracks must run first: it walks each renderer, builds
 * TrackData lists, and stores the renderer index, track groups and list for each type in the
 * audioData, videoData and textData fields. selectAudioTrack, selectSubtitlesTrack and
 * hideSubtitles read that stored state to build new DefaultTrackSelector parameters. Until
 * retrieval has stored a type, they return without setting anything. Track labels come from
 * buildTrackName and its helpers, which read Format fields.
 */
package com.cyleza.igo.ui.androidtv.playback

import android.text.TextUtils
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.util.MimeTypes
import com.cyleza.igo.data.model.MediaTrack
import timber.log.Timber

class TrackSelectionHelper(private val player: ExoPlayer,private val tracksSelector: DefaultTrackSelector) {
    /**
     * Set only by retrieveTracks and kept between calls. Each stays null until a renderer of that
     * type with at least one track group has been seen.
     */
    private var videoData: TrackMap? = null
    private var textData: TrackMap? = null
    private var audioData: TrackMap? = null

    /**
     * Returns null when no mapping is given. Otherwise it returns a map with all three types,
     * where a type with no matching renderer gets an empty list.
     */
    fun retrieveTracks(mappedTrackInfo: MappingTrackSelector.MappedTrackInfo?): Map<MediaTrack.Type, List<TrackData>>? {
        if(mappedTrackInfo == null) {
            return null
        }
        var audioTracks : List<TrackData> = emptyList()
        var textTracks : List<TrackData> = emptyList()
        var videoTracks : List<TrackData> = emptyList()

        for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
            val rendererTrackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
            if (rendererTrackGroups.length > 0) {
                // If two renderers share a type, the later one replaces both the returned list and
                // the stored TrackMap. Renderers of other types are skipped.
                when (player.getRendererType(rendererIndex)) {
                    C.TRACK_TYPE_AUDIO -> {
                        Timber.v("Found audio tracks:")
                        audioTracks = getListWithTrackNames(rendererTrackGroups)
                        audioData = TrackMap(rendererIndex, rendererTrackGroups, audioTracks)
                    }
                    C.TRACK_TYPE_VIDEO -> {
                        Timber.v("Found video tracks:")
                        videoTracks = getListWithQualities(rendererTrackGroups)
                        videoData = TrackMap(rendererIndex, rendererTrackGroups, videoTracks)
                    }
                    C.TRACK_TYPE_TEXT -> {
                        Timber.v("Found captions:")
                        textTracks = getListWithTrackNames(rendererTrackGroups)
                        textData = TrackMap(rendererIndex, rendererTrackGroups, textTracks)
                    }
                }
            }
        }

        return mapOf(
                MediaTrack.Type.Audio to audioTracks,
                MediaTrack.Type.Video to videoTracks,
                MediaTrack.Type.Text to textTracks,
        )
    }

    /**
     * Disables the whole text renderer rather than clearing an override. selectTrack turns the
     * renderer back on when a caption is picked.
     */
    fun hideSubtitles() {
        val trackParams = tracksSelector.buildUponParameters()
        val textData = this.textData
        if(textData == null) {
            return
        }
        trackParams.setRendererDisabled(textData.rendererIndex, true)
        tracksSelector.setParameters(trackParams)
    }

    private fun selectTrack(trackMap: TrackMap?, visibleIndex: Int) {
        if(trackMap == null) {
            return
        }
        // visibleIndex is the flat position shown to the user, so it is mapped back to its group
        // and track. With no match, such as an out-of-range index or a null list, the override
        // falls back to group 0, track 0.
        val trackIndexData = trackMap.tracksData?.firstOrNull { t -> t.visibleIndex == visibleIndex }
        val selectionOverride = DefaultTrackSelector.SelectionOverride(trackIndexData?.groupIndex ?: 0 , trackIndexData?.trackIndex ?: 0)

        val trackParams = tracksSelector.buildUponParameters()
        // The renderer is re-enabled because hideSubtitles may have disabled it. The override then
        // selects the one chosen track within the stored groups.
        trackParams.setRendererDisabled(trackMap.rendererIndex, false)
        trackParams.setSelectionOverride(trackMap.rendererIndex, trackMap.tracks, selectionOverride)
        tracksSelector.setParameters(trackParams)
    }

    fun selectSubtitlesTrack(captionsTrackIndex: Int) {
        selectTrack(textData, captionsTrackIndex)
    }

    fun selectAudioTrack(audioTrackIndex: Int) {
        selectTrack(audioData, audioTrackIndex)
    }

    private fun getListWithQualities(trackGroups: TrackGroupArray): List<TrackData> {
        val trackDataList = mutableListOf<TrackData>()
        // Numbering runs across all groups. For example, groups of 3 and 2 tracks give visible
        // indices 0 to 4, and index 3 maps to group 1, track 0.
        var visibleTrackIndex = 0
        for (trackGroupIndex in 0 until trackGroups.length) {
            val trackGroup = trackGroups[trackGroupIndex]

            for (trackIndex in 0 until trackGroup.length) {
                val trackName = buildTrackName(trackGroup.getFormat(trackIndex))
                // Field mapping as written: VideoQuality takes the bitrate, Bitrate takes the
                // track index, and Index takes the height, with an unknown height stored as 0.
                val data = QualityModel(
                        VideoQuality = trackGroup.getFormat(trackIndex).bitrate,
                        Bitrate = trackIndex,
                        Index = if (trackGroup.getFormat(trackIndex).height == Format.NO_VALUE)  0 else  trackGroup.getFormat(trackIndex).height
                )
                val trackDataItem = TrackData(
                        visibleIndex = visibleTrackIndex,
                        groupIndex = trackGroupIndex,
                        trackIndex = trackIndex,
                        trackName = trackName,
                        additionalData = data
                )
                trackDataList.add(trackDataItem);

                Timber.v(trackName)
                visibleTrackIndex++
            }
        }
        return trackDataList
    }

    /**
     * Uses the same flat numbering as getListWithQualities but attaches no extra data.
     * retrieveTracks uses it for audio and captions.
     */
    private fun getListWithTrackNames(trackGroups: TrackGroupArray): List<TrackData> {
        val trackDataList = mutableListOf<TrackData>()
        var visibleTrackIndex = 0
        for (trackGroupIndex in 0 until trackGroups.length) {
            val trackGroup = trackGroups[trackGroupIndex]
            for (trackIndex in 0 until trackGroup.length) {
                val trackName = buildTrackName(trackGroup.getFormat(trackIndex))
                val trackDataItem = TrackData(
                        visibleIndex = visibleTrackIndex,
                        groupIndex = trackGroupIndex,
                        trackIndex = trackIndex,
                        trackName = trackName,
                        additionalData = null
                )
                trackDataList.add(trackDataItem);
                Timber.v(trackName)
                visibleTrackIndex++
            }
        }
        return trackDataList
    }

    inner class QualityModel(
            val VideoQuality: Int,
            val Bitrate: Int,
            val Index: Int
    )

    inner class TrackMap(val rendererIndex: Int, val tracks: TrackGroupArray, val tracksData: List<TrackData>?)

    inner class TrackData(
            val visibleIndex: Int,
            val groupIndex: Int,
            val trackIndex: Int,
            val trackName: String,
            val additionalData: Any?
    )

    /**
     * Unknown parts become empty strings and are dropped before joining. For example, a 1920x1080
     * video at 5000000 bit/s with id 1 gives "1920x1080, 5.00Mbit, id:1". An audio track gives
     * something like "en, 2ch, 48000Hz, id:2", and any other type shows only its language.
     */
    private fun buildTrackName(format: Format): String {
        val trackName: String
        if (MimeTypes.isVideo(format.sampleMimeType)) {
            trackName = listOf(
                    buildResolutionString(format),
                    buildBitrateString(format),
                    buildTrackIdString(format)
            ).filter { it.isNotEmpty() }.joinToString(", ")
        } else if (MimeTypes.isAudio(format.sampleMimeType)) {
            trackName = listOf(
                    buildLanguageString(format),
                    buildAudioPropertyString(format),
                    buildTrackIdString(format)
            ).filter { it.isNotEmpty() }.joinToString(", ")
        } else {
            trackName = buildLanguageString(format)
        }
        /**
         * A track with no usable field is labelled "unknown" instead of getting an empty label.
         */
        return if (trackName.isEmpty()) "unknown" else trackName
    }

    private fun buildResolutionString(format: Format): String {
        // Both dimensions must be known; a width or height alone gives no resolution text.
        return if (format.width == Format.NO_VALUE || format.height == Format.NO_VALUE)
            ""
        else
            "${format.width}x${format.height}"
    }

    private fun buildAudioPropertyString(format: Format): String {
        // Needs both channel count and sample rate; if either is missing, the whole audio part is
        // left out.
        return if (format.channelCount == Format.NO_VALUE
                || format.sampleRate == Format.NO_VALUE
        )
            ""
        else
            "${format.channelCount}ch, ${format.sampleRate}Hz"
    }

    private fun buildLanguageString(format: Format): String {
        // A null or empty language becomes empty, and the undetermined code "und" is dropped too.
        // So the !! below only ever sees a non-null value.
        val emptyStringIfNull = if (TextUtils.isEmpty(format.language)) "" else format.language
        return if (emptyStringIfNull == "und") "" else emptyStringIfNull!!
    }

    private fun buildBitrateString(format: Format): String {
        // The bitrate is in bits per second and is shown in megabits with two decimals. For
        // example, 2500000 gives "2.50Mbit".
        return if (format.bitrate == Format.NO_VALUE)
            ""
        else
            String.format("%.2fMbit", format.bitrate.toFloat() / 1000000)
    }

    private fun buildTrackIdString(format: Format): String {
        // The format id appears with an "id:" prefix only when it is present.
        return if (format.id == null) "" else "id:${format.id}"
    }

}
