package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonClass

/**
 * Property names double as JSON keys, matched case-sensitively.
 */
@JsonClass(generateAdapter = true)
data class PingResponse(
    val TimeLeftSeconds : Int,
    val Signature : String?,
    val Counter : Int,
    val PlaybackCondition : Int,
    val Ext : PingResponseAdditionalData?
) : ServiceResponse()
