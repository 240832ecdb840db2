/*
 * Defines the left padding, in pixels, of a live start time.
 */
@file:JvmName("PlaybackDescriptionPresenterKt")

package com.cyleza.igo.ui.androidtv.playback

const val BROADCAST_START_TIME_MARGIN_LEFT = 16
