/*
 * Picks creation extras for a view model scoped to the fragment's activity.
 */
package com.cyleza.igo.ui.androidtv.playback

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasLambda3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke() : CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        // Used only when no producer was passed; requireActivity throws if the fragment is
        // unattached.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
