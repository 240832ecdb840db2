/*
 * Supplies the fragment's arguments bundle on demand, throwing IllegalStateException when the
 * fragment was given no arguments.
 */
package com.cyleza.igo.ui.androidtv.playback

import android.os.Bundle

import androidx.fragment.app.Fragment

class NavArgsBundleLambda(private val fragment: Fragment): () -> Bundle {
    override fun invoke(): Bundle {
        val bundle = fragment.arguments
        return bundle
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
