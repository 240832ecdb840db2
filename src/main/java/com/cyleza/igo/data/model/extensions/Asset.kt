package com.cyleza.igo.data.model.extensions

import com.cyleza.igo.data.model.Asset
import java.time.Duration
import java.time.LocalDateTime
import java.util.Locale

/**
 * Indicates whether the asset can be catched up.
 *
 * A program is catchupable unless its catchupable property is explicitly `false`.
 *
 * @return `true` is catchupable, `false` otherwise
 *
 * @see Asset.isCatchup
 */
val Asset.isCatchupable: Boolean get() = (type == Asset.Type.Prg && catchupable != false)

/**
 * Indicates whether the asset is already recorded.
 *
 * @return `true` if the asset is already recorded, `false` otherwise
 */
val Asset.isRecorded: Boolean get() = (type == Asset.Type.Prg && recordingStatus == Asset.RecordingStatus.Recorded)

/**
 * Indicates whether the asset has been watched.
 *
 * @return `true` is the asset has been watched, `false` otherwise
 */
val Asset.isWatched: Boolean get() = (type == Asset.Type.Prg || type == Asset.Type.Vod) && watched == true

/**
 * Indicates the ratio of watch progress and duration.
 *
 * @return the ratio of watch progress and duration, `null` when the asset's duration is `null`
 */
val Asset.watchProgressFactor: Float? get() = duration?.let { duration -> (watchProgress ?: 0).toFloat() / duration }

/**
 * Indicates whether the asset can be watched in catchup mode.
 *
 * @return `true` if the asset can be watched in catchup mode, `false` otherwise.
 *
 * @see Asset.isCatchupable
 */
fun Asset.isCatchup(time: LocalDateTime): Boolean {
    // Catchup starts at broadcastEndTime inclusive, so a program still on air is never catchup; a
    // null end time also gives false.
    return (type == Asset.Type.Prg && broadcastEndTime != null && !time.isBefore(broadcastEndTime) && isAvailable(time))
}

/**
 * Indicates whether the asset can be played.
 *
 * Availability is different from broadcasting, which is only valid for programs.
 * In general, a media is available when there is a given
 * time mark between a start - end values. The the media is unavailable before a given time stamp and after.
 *
 * @return `true` if the asset's media can be played, `false` otherwise
 */
fun Asset.isAvailable(time: LocalDateTime): Boolean {
    // The window is half-open: availableFrom is inclusive, availableTo exclusive. A null bound
    // leaves that side open, so with both null the asset is always available.
    return !(
        (this.availableFrom != null && time.isBefore(this.availableFrom)) ||
            (this.availableTo != null && !time.isBefore(this.availableTo))
        )
}

/**
 * Indicates whether this asset is before premier.
 *
 * @return `true` if the asset is before premier, `false` otherwise
 */
fun Asset.isBeforePremiere(time: LocalDateTime) = premiere?.let { time.isBefore(it) } == true

/**
 * Indicates whether the current program is broadcasting.
 *
 * @return `true` if the current program is broadcasting, `false` otherwise
 *
 * @see broadcastStartTime
 * @see broadcastEndTime
 */
fun Asset.isBroadcast(time: LocalDateTime): Boolean =
    type == Asset.Type.Prg && broadcastStartTime != null && broadcastEndTime != null && !time.isBefore(broadcastStartTime) && time.isBefore(
        broadcastEndTime
    )

/**
 * Same half-open window as isBroadcast, but over the PPV player dates; a null isPpv counts as not
 * PPV.
 */
fun Asset.isPpvBroadcast(time: LocalDateTime): Boolean =
    type == Asset.Type.Prg &&
        isPpv == true &&
        ppvPlayerAvailabilityStartDate != null &&
        ppvPlayerAvailabilityEndDate != null &&
        !time.isBefore(ppvPlayerAvailabilityStartDate) &&
        time.isBefore(ppvPlayerAvailabilityEndDate)

/**
 * Indicates the ratio of broadcasting time and the time since broadcasting started.
 *
 * If the current program is not broadcasting, the method returns `null`.
 *
 * @return the ratio of broadcasting time and the time since broadcasting started, `null` if the program is not broadcasting
 *
 * @see [isBroadcast]
 */
fun Asset.broadcastProgressFactor(time: LocalDateTime): Float? {
    // This guard also ensures both broadcast times are non-null before Duration.between uses them.
    if (!isBroadcast(time)) return null

    // Uses whole seconds, e.g. start 20:00, end 21:00, time 20:15 gives 900 / 3600 = 0.25. Because
    // isBroadcast excludes the end time, the result stays below 1.
    return (
        Duration.between(broadcastStartTime, time).seconds.toFloat() /
            Duration.between(broadcastStartTime, broadcastEndTime).seconds
        )
}

/**
 * Expects the "type.number" form, e.g. "prg.123" gives 123. Without a dot the whole string is
 * parsed, and a non-numeric tail throws NumberFormatException.
 */
fun normalizeId(denormalizedId: String): Int = denormalizedId.substringAfter(".").toInt()

/**
 * Only a null input gives null; a malformed id still throws like normalizeId.
 */
fun normalizeIdOrNull(denormalizedId: String?): Int? = denormalizedId?.substringAfter(".")?.toInt()

/**
 * Reads the prefix before the first dot, e.g. "vod.7" gives Vod; an unknown prefix gives null.
 */
fun normalizeAssetType(denormalizedId: String): Asset.Type? = assetTypeFromString(denormalizedId.substringBefore("."))

/**
 * Builds the form the normalize functions read back, e.g. a type whose toString is "Prg" with 123
 * gives "prg.123".
 */
fun denormalizeId(assetType: Asset.Type, normalizedId: Int): String =
    "${assetType.toString().lowercase(Locale.ROOT)}.$normalizedId"

/**
 * Matching ignores case, so "PRG" and "prg" both map to Prg.
 */
internal fun assetTypeFromString(typeString: String): Asset.Type? {
    return when (typeString.lowercase(Locale.ROOT)) {
        "prg" -> Asset.Type.Prg
        "vod" -> Asset.Type.Vod
        "ser" -> Asset.Type.Ser
        "chn" -> Asset.Type.Chn
        else -> null
    }
}

/**
 * Same as normalizeIdOrNull, under the name the view models call.
 */
fun normalizeId_2(denormalizedId: String?): Int? = normalizeIdOrNull(denormalizedId)

/**
 * Function form of watchProgressFactor for callers that ask for it by its getter name.
 */
@JvmName("watchProgressFactorOf")
fun Asset.getWatchProgressFactor(): Float? = watchProgressFactor
