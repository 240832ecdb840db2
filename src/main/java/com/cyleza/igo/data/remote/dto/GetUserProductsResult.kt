/*
 * Holds the user's product list as a response that extends ServiceResponse.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetUserProductsResult(
    val products: List<UserProductResult>
) : ServiceResponse()
