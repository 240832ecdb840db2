/*
 * Supplies the host activity's default ViewModelProvider.Factory, so activity-scoped view models
 * are built by the activity's factory.
 */
package com.cyleza.igo.ui.androidtv.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ListOfListsFragmentSpecialInlinedActivityViewModelsDefault3(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // The factory is resolved on every invoke, so the fragment must be attached at that
        // moment.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
