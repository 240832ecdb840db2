/*
 * Response body with a required product list plus the inherited service result.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetProductsV2Result(
    val products: List<ProductResult>
) : ServiceResponse()
