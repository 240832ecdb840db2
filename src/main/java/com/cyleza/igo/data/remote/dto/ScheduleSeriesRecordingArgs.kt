package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

/**
 * Property names are sent verbatim as the JSON keys.
 */
@JsonClass(generateAdapter = true)
data class ScheduleSeriesRecordingArgs(
        val PlatformCodename: String,
        val Token: String,
        val EpisodeIdOfSeries: EntityIdentifier)
