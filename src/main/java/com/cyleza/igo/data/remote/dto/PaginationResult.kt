/*
 * Carries four required integers describing one page of paged results.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaginationResult(
    val page: Int,
    val totalPages: Int,
    val limit: Int,
    val totalItems: Int
)
