/*
 * Hands the host activity's ViewModelStore to callers that invoke it as a no-argument function.
 */
package com.cyleza.igo.ui.androidtv.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ListOfListsFragmentSpecialInlinedActivityViewModelsDefault1(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // requireActivity throws IllegalStateException if the fragment is not attached when this
        // runs.
        return fragment.requireActivity().viewModelStore
    }
}
