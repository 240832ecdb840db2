/*
 * Maps each TileSize to a default width and height pair, built from the private size constants
 * below. Photo picture sizes keep a 16:9 ratio (256x144 up to 480x270) and poster picture sizes
 * keep a 2:3 ratio (120x180 up to 270x405). Most pairs combine a picture width with a default tile
 * height, which adds room below the image. PosterXSv3 and PosterL instead use both picture
 * dimensions, and NowOnTvV3 uses a tile width and tile height.
 */
package com.cyleza.igo.ui.androidtv.presenters

import com.cyleza.igo.data.model.TileSize

/**
 * The when has no else branch, so it must list every TileSize value, and a newly added value will
 * not compile until it gets a pair here; for example PhotoM gives (384, 326) and PosterS gives
 * (180, 380).
 */
internal fun tileDefaultDimensionForType(tileSize: TileSize): Pair<Int, Int> =
    when (tileSize) {
        TileSize.PhotoXS -> Pair(PHOTO_XS_PICTURE_WIDTH, PHOTO_XS_DEFAULT_TILE_HEIGHT)
        TileSize.PhotoXSv2 -> Pair(PHOTO_XSv2_PICTURE_WIDTH, PHOTO_XSv2_DEFAULT_TILE_HEIGHT)
        TileSize.PhotoS -> Pair(PHOTO_S_PICTURE_WIDTH, PHOTO_S_DEFAULT_TILE_HEIGHT)
        TileSize.PhotoM -> Pair(PHOTO_M_PICTURE_WIDTH, PHOTO_M_DEFAULT_TILE_HEIGHT)
        TileSize.PhotoL -> Pair(PHOTO_L_PICTURE_WIDTH, PHOTO_L_DEFAULT_TILE_HEIGHT)

        TileSize.PosterXS -> Pair(POSTER_XS_PICTURE_WIDTH, POSTER_XS_DEFAULT_TILE_HEIGHT)
        TileSize.PosterXSv3 -> Pair(POSTER_XSv3_PICTURE_WIDTH, POSTER_XSv3_PICTURE_HEIGHT)
        TileSize.PosterS -> Pair(POSTER_S_PICTURE_WIDTH, POSTER_S_DEFAULT_TILE_HEIGHT)
        TileSize.PosterM -> Pair(POSTER_M_PICTURE_WIDTH, POSTER_M_DEFAULT_TILE_HEIGHT)
        TileSize.PosterL -> Pair(POSTER_L_PICTURE_WIDTH, POSTER_L_PICTURE_HEIGHT)

        TileSize.NowOnTvV3 -> Pair(TILE_NOTV_v3_DEFAULT_TILE_WIDTH, TILE_NOTV_v3_DEFAULT_TILE_HEIGHT)
    }


private const val CATEGORY_IMAGE_SIZE_L = 80
private const val CATEGORY_IMAGE_SIZE_M = 80
private const val CATEGORY_IMAGE_SIZE_S = 70
private const val CATEGORY_IMAGE_SIZE_XS = 60

private const val CHANNEL_LOGO_HEIGHT = 32
private const val CHANNEL_LOGO_WIDTH = 64

private const val CHANNEL_LOGO_NOTW_HEIGHT = 72
private const val CHANNEL_LOGO_NOTW_WIDTH = 144

private const val SHRINK_RESUME_PROGRESS_BAR_BY = 64

private const val IMAGE_FADE_DURATION = 1000

private const val PHOTO_XS_DEFAULT_TILE_HEIGHT = 254
/**
 * This evaluates to 424; the height below evaluates to 88 + 30 + 8 = 126, which is the height
 * PhotoXSv2 returns.
 */
private const val PHOTO_XSv2_DEFAULT_TILE_WIDTH = 250 + 174
private const val PHOTO_XSv2_DEFAULT_TILE_HEIGHT = 88 + 30 + 8

private const val PHOTO_S_DEFAULT_TILE_HEIGHT = 290
private const val PHOTO_M_DEFAULT_TILE_HEIGHT = 326
private const val PHOTO_L_DEFAULT_TILE_HEIGHT = 334

private const val POSTER_XS_DEFAULT_TILE_WIDTH = 320
private const val POSTER_XS_DEFAULT_TILE_HEIGHT = 180
private const val POSTER_S_DEFAULT_TILE_HEIGHT = 380
private const val POSTER_M_DEFAULT_TILE_HEIGHT = 446

private const val TILE_NOTV_v3_DEFAULT_TILE_WIDTH = 256
private const val TILE_NOTV_v3_DEFAULT_TILE_HEIGHT = 294

/**
 * Each maximum is its default height plus a fixed margin, e.g. PhotoL allows 334 + 5 = 339 and
 * PosterM allows 446 + 61 = 507.
 */
private const val PHOTO_L_MAX_TILE_HEIGHT = PHOTO_L_DEFAULT_TILE_HEIGHT + 5
private const val PHOTO_M_MAX_TILE_HEIGHT = PHOTO_M_DEFAULT_TILE_HEIGHT + 4
private const val PHOTO_S_MAX_TILE_HEIGHT = PHOTO_S_DEFAULT_TILE_HEIGHT + 37
private const val POSTER_M_MAX_TILE_HEIGHT = POSTER_M_DEFAULT_TILE_HEIGHT + 61
private const val POSTER_S_MAX_TILE_HEIGHT = POSTER_S_DEFAULT_TILE_HEIGHT + 37

private const val PHOTO_XS_PICTURE_WIDTH = 256
private const val PHOTO_XS_PICTURE_HEIGHT = 144

private const val PHOTO_XSv2_PICTURE_WIDTH = 242
private const val PHOTO_XSv2_PICTURE_HEIGHT = 136

private const val PHOTO_S_PICTURE_WIDTH = 320
private const val PHOTO_S_PICTURE_HEIGHT = 180

private const val PHOTO_M_PICTURE_WIDTH = 384
private const val PHOTO_M_PICTURE_HEIGHT = 216

private const val PHOTO_L_PICTURE_WIDTH = 480
private const val PHOTO_L_PICTURE_HEIGHT = 270

private const val POSTER_XS_PICTURE_WIDTH = 120
private const val POSTER_XS_PICTURE_HEIGHT = 180

private const val POSTER_XSv3_PICTURE_WIDTH = 150
private const val POSTER_XSv3_PICTURE_HEIGHT = 225

private const val POSTER_S_PICTURE_WIDTH = 180
private const val POSTER_S_PICTURE_HEIGHT = 270

private const val POSTER_M_PICTURE_WIDTH = 240
private const val POSTER_M_PICTURE_HEIGHT = 360

private const val POSTER_L_PICTURE_WIDTH = 270
private const val POSTER_L_PICTURE_HEIGHT = 405
