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
    val Id: Int,
    /**
     * The slot name
     */
    val Name: String?,
    /**
     * The slot codename
     */
    val Codename: String?,
    /**
     * The template codename
     */
    val Template: String?,
    /**
     * The assigned toplist codename
     */
    val ToplistCodename: String?
)
