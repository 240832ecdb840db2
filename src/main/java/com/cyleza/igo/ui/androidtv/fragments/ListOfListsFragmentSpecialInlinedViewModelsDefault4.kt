/*
 * Chooses CreationExtras for a view model: an explicit producer wins, otherwise the owner's
 * default extras, otherwise an empty set.
 */
package com.cyleza.igo.ui.androidtv.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelStoreOwner

class ListOfListsFragmentSpecialInlinedViewModelsDefault4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: run {
                val owner = ownerDelegate.value
                // An owner that does not implement HasDefaultViewModelProviderFactory gives null
                // here, which leads to CreationExtras.Empty.
                val factory = owner as? HasDefaultViewModelProviderFactory
                factory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
    }
}
