/*
 * Scheduling request with three non-null fields; Moshi rejects JSON that is missing any of them.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleRecordingArgs(
    val platformCodename: String,
    val token: String,
    val epgId: EntityIdentifier
)
