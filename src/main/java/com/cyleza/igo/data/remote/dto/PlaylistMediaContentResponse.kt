/*
 * Response type for playlist media content that adds nothing to ServiceResponse.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PlaylistMediaContentResponse : ServiceResponse()
