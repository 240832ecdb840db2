package com.cyleza.igo.data.model

/**
 * Velikosti pro design dlaždic.
 */
enum class TileSize {
    /**
     * Fotka velikost M.
     */
    PhotoM,
    /**
     * Poster velikost M.
     */
    PosterM,
    /**
     * Fotka velikost S.
     */
    PhotoS,
    /**
     * Poster velikost S.
     */
    PosterS,
    /**
     * Poster velikost XS v3.
     */
    PosterXSv3,
    /**
     * Poster velikost Large.
     */
    PosterL,
    /**
     * Fotka velikost Large.
     */
    PhotoL,
    /**
     * Fotka velikost XS.
     */
    PhotoXS,
    /**
     * Poster velikost XS.
     */
    PosterXS,
    /**
     * Fotka velikost XS v2.
     */
    PhotoXSv2,
    /**
     * Now on TV V3.
     */
    NowOnTvV3
}
