/*
 * Response body of an acquire-content call. Every field is nullable, and the Result status comes
 * from the inherited ServiceResponse.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AcquireContentResponse(
    val mediaFiles: List<MediaFileResult>?,
    val signature: String?,
    val cap: CAPSessionInfo?,
    val drmInfo: List<DrmLicenseAcquisitionInfo>?,
    val additionalInfo: Map<String, Any>?
) : ServiceResponse()
