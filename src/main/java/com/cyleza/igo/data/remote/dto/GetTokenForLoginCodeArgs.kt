/*
 * Holds the login code, login key and platform codename, all three required non-null strings.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetTokenForLoginCodeArgs (
    val loginCode: String,
    val loginKey: String,
    val platformCodename: String
)
