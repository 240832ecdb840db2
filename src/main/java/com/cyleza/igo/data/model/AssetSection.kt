package com.cyleza.igo.data.model

/**
 * Link between an asset and a section.
 */
data class AssetSection(val assetId: String, val sectionId: Long)
