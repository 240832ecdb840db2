package com.cyleza.igo.ui.androidtv.fragments

/**
 * These three ids must stay distinct from each other so a selected action can be told apart from
 * the others.
 */
private const val ACTION_UPDATE = 5L
private const val ACTION_CONTINUE = 6L
private const val ACTION_CLOSE = 7L
