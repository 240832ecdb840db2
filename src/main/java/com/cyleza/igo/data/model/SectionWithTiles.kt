package com.cyleza.igo.data.model

/**
 * Sekce s dlaždicemi.
 */
data class SectionWithTiles(
    val section: Section,
    val tiles: List<TileWithAsset>
)
