package com.cyleza.igo.ui.androidtv.playback

private const val CAP_ENABLED = true

private const val PLAYER_UPDATE_INTERVAL_MILLIS = 50

private const val SKIP_SECONDS = 30

/**
 * Time markers are checked once a second, far less often than the 50 ms player update interval.
 */
private const val TIME_MARKER_CHECK_INTERVAL_MILLIS = 1_000
