/*
 * A sentinel limit value in seconds that means no watch-time limit.
 */
package com.cyleza.igo.ui.androidtv.viewmodels

const val PlaybackLimitDisabled: Long = -1
