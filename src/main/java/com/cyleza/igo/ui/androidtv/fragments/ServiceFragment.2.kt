package com.cyleza.igo.ui.androidtv.fragments

/**
 * Row left padding equals the row height (48); headers indent by 16.
 */
private const val ROW_HEIGHT = 48

private const val HEADER_PADDING_LEFT = 16

private const val ROW_PADDING_LEFT = 48
