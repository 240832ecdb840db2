/*
 * Search reply carrying result groups, tag strings and a fuzzy-search flag, handled as a
 * ServiceResponse.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResponse(val searchGroups: List<SearchGroupResult>,
                          val tags: List<String>,
                          val isFuzzySearch: Boolean) : ServiceResponse()
