package com.cyleza.igo.ui.androidtv.presenters

/**
 * Private top-level constants are file-scoped, so reusing BannerPresenter's names does not clash.
 */
private const val TITLE_LOGO_WIDTH = 780
private const val TITLE_LOGO_HEIGHT = 220
private const val TITLE_MARGIN_TOP = 16
private const val TITLE_LOGO_FADE_DURATION = 500

private const val BROADCAST_START_TIME_MARGIN_LEFT = 16

private const val CHANNEL_LOGO_WIDTH = 280
private const val CHANNEL_LOGO_HEIGHT = 140
private const val CHANNEL_LOGO_FADE_DURATION = 500
