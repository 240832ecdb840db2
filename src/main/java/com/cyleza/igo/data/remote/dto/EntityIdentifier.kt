/*
 * Identifies an entity by an optional id and codename, both defaulting to null.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EntityIdentifier(
    val id: Int? = null,
    val codename: String? = null,
)
