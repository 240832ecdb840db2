package com.cyleza.igo.data

/**
 * Server-side playlist names shared by the repository's fetch, set and remove calls.
 */
internal const val LOCKED_CHANNELS_PLAYLIST = "locked-channels"
internal const val FAVOURITES_PLAYLIST = "favourites"
