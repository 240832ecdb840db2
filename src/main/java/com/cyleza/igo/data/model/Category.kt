package com.cyleza.igo.data.model

/**
 * A category of an asset, stored inside the Asset row as JSON.
 */
data class Category(
    val name: String,
    val codename: String,
    val typeCodename: String?,
    val imageUrl: String?,
)
