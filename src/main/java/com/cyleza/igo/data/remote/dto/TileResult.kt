/*
 * Holds one tile record decoded from remote JSON. It covers catalogue metadata, publication
 * windows, series and episode links, channel schedule times, catch-up, timeshift, recording and
 * pay-per-view flags, and media files, and it extends BaseTileResult.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/**
 * Moshi generates this adapter at build time, and each JSON key must match its property name
 * exactly, orginalTitle included. A nullable property may be null or absent. A missing or null
 * title, publication, publishDate, endPublishDate or images makes decoding throw
 * JsonDataException. Moshi has no built-in java.time support, so the Moshi instance needs a
 * registered LocalDateTime adapter.
 */
@JsonClass(generateAdapter = true)
data class TileResult(
    val title: String,
    val subtitle: String?,
    val orginalTitle: String?,
    val shortDescription: String?,
    val tinyDescription: String?,
    val categories: List<TileCategory>?,
    val countries: List<TileCountry>?,
    val year: Int?,
    val durationSeconds: Int?,
    val ageRating: Int?,
    val hasPlayableStream: Boolean?,
    val availableSubtitles: List<TileMediaTrack>?,
    val hasSubtitles: Boolean?,
    val availableAudioTracks: List<TileMediaTrack>?,
    val isAdultContent: Boolean?,
    val disabledPlayerFeatures: Int?,
    val purchaseOptions: List<TilePurchaseOption>?,
    val isRegionRestrictionEnabled: Boolean?,
    val regionRestrictions: List<TileRegionRestriction>?,
    val publication: List<TilePublicationPeriod>,
    val publishDate: LocalDateTime,
    val endPublishDate: LocalDateTime,
    val images: List<TileImage>,
    val series: TileSeries?,
    val season: TileSeason?,
    val nextEpisode: TileEpisode?,
    val previousEpisode: TileEpisode?,
    val episodeNumber: String?,
    val premiereDate: LocalDateTime?,
    val productCodenames: List<String>?,
    val tileChannel: TileChannel?,
    val start: LocalDateTime?,
    val stop: LocalDateTime?,
    val isTimeshiftEnabled: Boolean?,
    val timeshiftSeconds: Int?,
    val isBlackouted: Boolean?,
    val isLiveEvent: Boolean?,
    val isPpv: Boolean?,
    val ppvPlayerAvailabilityStartDate: LocalDateTime?,
    val ppvPlayerAvailabilityEndDate: LocalDateTime?,
    val mediaFiles: List<MediaFileResult>?,
    val firstEpisode: TileEpisode?,
    val lastEpisode: TileEpisode?,
    val isCatchupEnabled: Boolean?,
    val catchupAvailableTo: LocalDateTime?,
    val catchupAvailableFrom: LocalDateTime?,
    val isNpvrEnabled: Boolean?,
    val isSeriesRecordingEnabled: Boolean?,
    val isTimeshiftEnabledForCatchup: Boolean?,
    val isTimeshiftEnabledForNpvr: Boolean?,
    val mediaFileTimeMarkers: List<MediaFileTimeMarkers>?,
    val orderNumber: Int?,
    val adProtectionMarkersEnabled: Boolean?
) : BaseTileResult()
