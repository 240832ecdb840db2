/*
 * Narrows any tile size to the one used in grid layouts: every photo size and NowOnTvV3 become
 * PhotoS, and every poster size becomes PosterM.
 */
package com.cyleza.igo.ui.androidtv.utils

import com.cyleza.igo.data.model.TileSize

object TileUtils {
    /**
     * The when has no else, so new TileSize values must be mapped here.
     */
    fun chooseGridTileSize(tileSize: TileSize): TileSize =
        when (tileSize) {
            TileSize.PhotoXS -> TileSize.PhotoS
            TileSize.PhotoXSv2 -> TileSize.PhotoS
            TileSize.PhotoS -> TileSize.PhotoS
            TileSize.PhotoM -> TileSize.PhotoS
            TileSize.PhotoL -> TileSize.PhotoS

            TileSize.PosterXS -> TileSize.PosterM
            TileSize.PosterXSv3 -> TileSize.PosterM
            TileSize.PosterS -> TileSize.PosterM
            TileSize.PosterM -> TileSize.PosterM
            TileSize.PosterL -> TileSize.PosterM

            TileSize.NowOnTvV3 -> TileSize.PhotoS
        }
}
