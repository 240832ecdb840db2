/*
 * Request arguments that identify a series through one episode, plus the platform codename and
 * token.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleSeriesRecordingArgs(
        val platformCodename: String,
        val token: String,
        val episodeIdOfSeries: EntityIdentifier)
