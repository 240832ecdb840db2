/*
 * Session settings decoded from JSON: an optional URL and session id, plus four required integers
 * for interval, retries and timeouts.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CAPSessionInfo(
    val CAPPublicUrl: String?,
    val CAPIntervalSeconds: Int,
    val CAPRetryCount: Int,
    val CAPRetrySeconds: Int,
    val CAPConnectionTimeoutSeconds: Int,
    val sessionId: String?
)
