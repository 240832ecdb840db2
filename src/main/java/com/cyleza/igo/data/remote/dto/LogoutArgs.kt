/*
 * Request body that carries an optional token under the lowercase key token.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogoutArgs(val token: String?)
