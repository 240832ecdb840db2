package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

/**
 * Only Id is required; every other field may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class SlotResult(
    /**
     * The unique identifier
     */
    val id: Int,
    /**
     * The slot name
     */
    val name: String?,
    /**
     * The slot codename
     */
    val codename: String?,
    /**
     * The template codename
     */
    val template: String?,
    /**
     * The assigned toplist codename
     */
    val toplistCodename: String?
)
