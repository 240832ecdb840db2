/*
 * Moshi data record carrying a platform codename, token and recording id.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteRecordingArgs(
    val platformCodename: String,
    val token: String,
    val recordingId: Int
)
