package com.cyleza.igo.ui.androidtv.fragments

/**
 * File-private, so only code in this file reads this top offset.
 */
private const val STICKY_MENU_OFFSET_TOP = 72
