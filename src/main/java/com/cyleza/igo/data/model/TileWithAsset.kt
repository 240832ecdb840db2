package com.cyleza.igo.data.model

/**
 * Dlaždice s assetem.
 */
data class TileWithAsset(val tile: Tile, val asset: Asset) : ITile
