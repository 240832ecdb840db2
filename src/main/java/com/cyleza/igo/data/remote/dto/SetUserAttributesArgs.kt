/*
 * Holds a token, platform codename and attribute map for JSON conversion by a generated Moshi
 * adapter.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.adapters.SerializeNull
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetUserAttributesArgs(
    val token: String,
    val platformCodename: String,
    @SerializeNull
    val attributes: Map<String, Any?>
)
