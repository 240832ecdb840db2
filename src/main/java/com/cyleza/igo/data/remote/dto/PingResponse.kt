/*
 * Carries a ping reply: seconds left, a counter, a nullable signature, an Int playback condition
 * and optional extra data, as a ServiceResponse.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PingResponse(
    val timeLeftSeconds : Int,
    val signature : String?,
    val counter : Int,
    val playbackCondition : Int,
    val ext : PingResponseAdditionalData?
) : ServiceResponse()
