package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonClass

/**
 * Keys match these capitalized names exactly, and all three are required.
 */
@JsonClass(generateAdapter = true)
data class SearchResponse(val SearchGroups: List<SearchGroupResult>,
                          val Tags: List<String>,
                          val IsFuzzySearch: Boolean) : ServiceResponse()
