package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonClass

/**
 * Response model for deleting recording.
 */
@JsonClass(generateAdapter = true)
class DeleteRecordingResponse: ServiceResponse()
