package com.cyleza.igo.ui.androidtv.fragments

/**
 * Same 92 x 46 size that ChunkCollector passes to resize for channel logos.
 */
private const val CHANNEL_LOGO_WIDTH = 92
private const val CHANNEL_LOGO_HEIGHT = 46
