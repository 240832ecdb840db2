package com.cyleza.igo.data.model

/**
 * Dlaždice více.
 *
 * @property targetList Kódové jméno seznamu pro zobrazení všech položek.
 * @property tileSize Velikost pro design dlaždice.
 */
data class TileMore(
    val targetList: String,
    val tileSize: TileSize
) : ITile
