/*
 * Response body with a nullable playlist media list plus the inherited service result.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetPlaylistMediaContentsResponse(
    val mediaContents: List<PlaylistMediaContentResult>?
) : ServiceResponse()
