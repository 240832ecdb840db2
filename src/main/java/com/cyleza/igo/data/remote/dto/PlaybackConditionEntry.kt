package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

/**
 * Playback condition with optional start and stop offsets in seconds.
 */
@JsonClass(generateAdapter = true)
data class PlaybackConditionEntry(
    val startSeconds: Int?,
    val stopSeconds: Int?,
    val playbackConditionFlag: Int,
)
