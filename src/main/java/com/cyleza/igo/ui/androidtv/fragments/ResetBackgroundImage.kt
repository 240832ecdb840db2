/*
 * Sets the guide background back to the fragment's default background image.
 */
package com.cyleza.igo.ui.androidtv.fragments

internal fun GridEpgFragment.resetBackgroundImage() {
    setBackgroundImage(defaultBackgroundImage)
}
