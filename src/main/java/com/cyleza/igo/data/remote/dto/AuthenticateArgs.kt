/*
 * Credentials and options sent to authenticate, with a JSON adapter generated for them.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthenticateArgs(
    val platformCodename: String,
    val login: String,
    val password: String,
    val longExpiration: Boolean
)
