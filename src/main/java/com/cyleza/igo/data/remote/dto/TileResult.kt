package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/**
 * Property names are the JSON keys, so renaming or correcting any of them stops it from binding.
 * Missing or null values for Title, Publication, PublishDate, EndPublishDate or Images make the
 * generated adapter throw, while every nullable field is simply left null. Moshi has no built-in
 * java.time support, so parsing needs a LocalDateTime adapter registered with Moshi.
 */
@JsonClass(generateAdapter = true)
data class TileResult(
    val Title: String,
    val Subtitle: String?,
    val OrginalTitle: String?,
    val ShortDescription: String?,
    val TinyDescription: String?,
    val Categories: List<TileCategory>?,
    val Countries: List<TileCountry>?,
    val Year: Int?,
    val DurationSeconds: Int?,
    val AgeRating: Int?,
    val HasPlayableStream: Boolean?,
    val AvailableSubtitles: List<TileMediaTrack>?,
    val HasSubtitles: Boolean?,
    val AvailableAudioTracks: List<TileMediaTrack>?,
    val IsAdultContent: Boolean?,
    val DisabledPlayerFeatures: Int?,
    val PurchaseOptions: List<TilePurchaseOption>?,
    val IsRegionRestrictionEnabled: Boolean?,
    val RegionRestrictions: List<TileRegionRestriction>?,
    val Publication: List<TilePublicationPeriod>,
    val PublishDate: LocalDateTime,
    val EndPublishDate: LocalDateTime,
    val Images: List<TileImage>,
    val Series: TileSeries?,
    val Season: TileSeason?,
    val NextEpisode: TileEpisode?,
    val PreviousEpisode: TileEpisode?,
    val EpisodeNumber: String?,
    val PremiereDate: LocalDateTime?,
    val ProductCodenames: List<String>?,
    val TileChannel: TileChannel?,
    val Start: LocalDateTime?,
    val Stop: LocalDateTime?,
    val IsTimeshiftEnabled: Boolean?,
    val TimeshiftSeconds: Int?,
    val IsBlackouted: Boolean?,
    val IsLiveEvent: Boolean?,
    val IsPpv: Boolean?,
    val PpvPlayerAvailabilityStartDate: LocalDateTime?,
    val PpvPlayerAvailabilityEndDate: LocalDateTime?,
    val MediaFiles: List<MediaFileResult>?,
    val FirstEpisode: TileEpisode?,
    val LastEpisode: TileEpisode?,
    val IsCatchupEnabled: Boolean?,
    val CatchupAvailableTo: LocalDateTime?,
    val CatchupAvailableFrom: LocalDateTime?,
    val IsNpvrEnabled: Boolean?,
    val IsSeriesRecordingEnabled: Boolean?,
    val IsTimeshiftEnabledForCatchup: Boolean?,
    val IsTimeshiftEnabledForNpvr: Boolean?,
    val MediaFileTimeMarkers: List<MediaFileTimeMarkers>?,
    val OrderNumber: Int?,
    val AdProtectionMarkersEnabled: Boolean?
) : BaseTileResult()
