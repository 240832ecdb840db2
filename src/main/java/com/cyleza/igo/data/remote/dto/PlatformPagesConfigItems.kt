package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

/**
 * Property names double as JSON keys; non-null fields missing or null in the JSON make Moshi's
 * generated adapter throw.
 */
@JsonClass(generateAdapter = true)
data class PlatformPagesConfigItems(
    val TemplateCodename: String,
    val Name: String,
    val TranslatedCodenames: Map<String,String>,
    val OriginalName: String,
    val PageCodename: String?,
    val SeoTitle: String?,
    val SeoDescription: String?,
    val SeoKeywords: String?,
    val SeoImageUrl: String?,
    val RobotTags: String?,
    val Parameters: Map<String,String>?,
    val IsInMenu: Boolean,
    val IsInMorePage: Boolean,
    val IsInContextMenu: Boolean,
    val VisibilityForUser: SectionTarget,
    val CollectionCodename: String?
)
