/*
 * Produces CreationExtras for an activity-scoped view model, preferring an extras producer
 * supplied by the caller.
 */
package com.cyleza.igo.ui.androidtv.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ListOfListsFragmentSpecialInlinedActivityViewModelsDefault2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // When extrasProducer is null, the host activity's default creation extras are used
        // instead.
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
