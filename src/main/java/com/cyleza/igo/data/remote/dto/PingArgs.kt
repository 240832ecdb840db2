package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

/**
 * Property names are the JSON keys; renaming one changes the wire format.
 */
@JsonClass(generateAdapter = true)
data class PingArgs(
    val SessionId : String?,
    val DurationSeconds : Int,
    val ProgressSeconds : Int,
    val Counter : Int,
    var Signature : String?,
    val Status : EventType
)
