/*
 * Response carrying the list of items to continue, plus the inherited service result.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetContinueContentsResponse(
    val continueList: List<ContinueResult>
) : ServiceResponse()
