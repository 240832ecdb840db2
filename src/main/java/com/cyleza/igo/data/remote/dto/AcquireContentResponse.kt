package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonClass

/**
 * Result is inherited from ServiceResponse, so the adapter sets it after construction.
 */
@JsonClass(generateAdapter = true)
data class AcquireContentResponse(
    val MediaFiles: List<MediaFileResult>?,
    val Signature: String?,
    val Cap: CAPSessionInfo?,
    val DrmInfo: List<DrmLicenseAcquisitionInfo>?,
    val AdditionalInfo: Map<String, Any>?
) : ServiceResponse()
