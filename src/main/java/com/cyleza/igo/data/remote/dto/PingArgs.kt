/*
 * Holds the arguments of a ping request; only sessionId and signature may be null, and signature
 * can be reassigned.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PingArgs(
    val sessionId : String?,
    val durationSeconds : Int,
    val progressSeconds : Int,
    val counter : Int,
    var signature : String?,
    val status : EventType
)
