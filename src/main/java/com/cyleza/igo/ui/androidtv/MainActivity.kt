package com.cyleza.igo.ui.androidtv

import androidx.fragment.app.Fragment

private const val KEY_DOWN_INTERVAL = 250

private var isActivityStopped = false

/**
 * Top-level flag shared across the whole process, not held per activity or fragment.
 */
private var isBackPressedForbidden = false

/**
 * Forbids onBackPressed in every activity
 */
fun Fragment.forbidBackPressed() {
    isBackPressedForbidden = true

}

/**
 * Permit back press immediately
 */
fun Fragment.permitBackPressed() {
    isBackPressedForbidden = false

}
