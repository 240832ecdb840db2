/*
 * Holds one page's configuration as parsed from JSON: template and page codenames, names and
 * translations, optional SEO fields, menu placement flags and user visibility.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

/**
 * The Moshi-generated adapter throws when a non-null property such as name or isInMenu is missing
 * or null in the JSON, while the nullable properties accept absence.
 */
@JsonClass(generateAdapter = true)
data class PlatformPagesConfigItems(
    val templateCodename: String,
    val name: String,
    val translatedCodenames: Map<String,String>,
    val originalName: String,
    val pageCodename: String?,
    val seoTitle: String?,
    val seoDescription: String?,
    val seoKeywords: String?,
    val seoImageUrl: String?,
    val robotTags: String?,
    val parameters: Map<String,String>?,
    val isInMenu: Boolean,
    val isInMorePage: Boolean,
    val isInContextMenu: Boolean,
    val visibilityForUser: SectionTarget,
    val collectionCodename: String?
)
