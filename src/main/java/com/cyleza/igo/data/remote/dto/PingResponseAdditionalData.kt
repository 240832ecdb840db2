/*
 * Optional extra data in a ping reply: a nullable list of PlaybackConditionEntry items.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PingResponseAdditionalData (
    val adverts : List<PlaybackConditionEntry>?
)
