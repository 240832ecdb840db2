package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

/**
 * Request args model for deleting recording order.
 */
@JsonClass(generateAdapter = true)
internal data class DeleteRecordingOrderArgs(
    val PlatformCodename: String,
    val Token: String,
    val RecordingOrderId: Int,
    val DeleteRelatedRecordings: DeleteRelatedRecording?)
