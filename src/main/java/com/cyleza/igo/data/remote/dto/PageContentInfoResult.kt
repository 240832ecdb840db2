/*
 * Holds a page codename plus an optional title and lead text.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageContentInfoResult(
    val codename: String,
    val title: String?,
    val lead: String?
)
