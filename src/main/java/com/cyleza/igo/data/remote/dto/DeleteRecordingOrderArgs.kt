package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

/**
 * Request args model for deleting recording order.
 */
@JsonClass(generateAdapter = true)
data class DeleteRecordingOrderArgs(
    val platformCodename: String,
    val token: String,
    val recordingOrderId: Int,
    val deleteRelatedRecordings: DeleteRelatedRecording?)
