/*
 * Holds recordings and pagination, both nullable and reassignable; Moshi serializes it through a
 * companion adapter class.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetRecordingsResponse(
    var recordings: List<RecordingResult>?,
    var pagination: PaginationResult?
) : ServiceResponse()
