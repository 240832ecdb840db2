/*
 * Holds one recording's ids and status; when parsing, RecordingResultJsonAdapter requires
 * recordingId and status and leaves the other two ids optional.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecordingResult(
    var programId: Int?,
    var recordingId: Int,
    var recordingOrderId: Int?,
    var status: RecordingStatus
)
