/*
 * Models one recommendation tile on a home-screen list, holding its asset, text, image, provider
 * id, list type and display enums. Equality and hashing are written out by hand over all twelve
 * constructor properties, so tiles with the same values compare equal and can be used as set or
 * map keys.
 */
package com.cyleza.igo.data.model

import android.net.Uri

/**
 * The last three properties default to null, so callers may leave them out.
 */
data class RecommendationTile(
    val id: Long,
    val assetId: String,
    val title: String,
    val description: String?,
    val imageUri: Uri?,
    val internalProviderId: String,
    val homescreenListType: RecommendationList.Type,
    val programType: ProgramType,
    val aspectRatio: AspectRatio,
    val watchNextContentType: WatchNextContentType? = null,
    val assetLastEngagementTime: Long? = null,
    val channelID: String? = null,
) {
    /**
     * Two tiles are equal only when every one of the twelve properties matches, and nullable
     * properties also match when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other gives a null class here, so the method returns false.
        if (javaClass != other?.javaClass) return false

        other as RecommendationTile

        if (id != other.id) return false
        if (assetId != other.assetId) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (imageUri != other.imageUri) return false
        if (internalProviderId != other.internalProviderId) return false
        if (homescreenListType != other.homescreenListType) return false
        if (programType != other.programType) return false
        if (aspectRatio != other.aspectRatio) return false
        if (watchNextContentType != other.watchNextContentType) return false
        if (assetLastEngagementTime != other.assetLastEngagementTime) return false
        if (channelID != other.channelID) return false

        return true
    }

    /**
     * Keep this in step with equals: a property added to one but not the other could give equal
     * tiles different hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + assetId.hashCode()
        result = 31 * result + title.hashCode()
        // A null property adds 0, so a null description leaves this step at 31 times the running
        // result.
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (imageUri?.hashCode() ?: 0)
        result = 31 * result + internalProviderId.hashCode()
        result = 31 * result + homescreenListType.hashCode()
        result = 31 * result + programType.hashCode()
        result = 31 * result + aspectRatio.hashCode()
        result = 31 * result + (watchNextContentType?.hashCode() ?: 0)
        result = 31 * result + (assetLastEngagementTime?.hashCode() ?: 0)
        result = 31 * result + (channelID?.hashCode() ?: 0)
        return result
    }

    enum class ProgramType {
        TYPE_MOVIE,
        TYPE_TV_SERIES,
        TYPE_TV_EPISODE,
        TYPE_CLIP,
        TYPE_CHANNEL,
    }

    enum class AspectRatio {
        ASPECT_RATIO_16_9,
        ASPECT_RATIO_3_2,
        ASPECT_RATIO_4_3,
        ASPECT_RATIO_1_1,
        ASPECT_RATIO_2_3,
        ASPECT_RATIO_MOVIE_POSTER,
    }

    enum class WatchNextContentType {
        WATCH_NEXT_TYPE_CONTINUE,
        WATCH_NEXT_TYPE_NEXT,
        WATCH_NEXT_TYPE_NEW,
        WATCH_NEXT_TYPE_WATCHLIST,
    }
}
