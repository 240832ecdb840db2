/*
 * Reads the ViewModelStore from an owner that is resolved lazily.
 */
package com.cyleza.igo.ui.androidtv.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ListOfListsFragmentSpecialInlinedViewModelsDefault3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Reading value runs the owner producer only on first access; later calls reuse that same
        // owner.
        val owner = ownerDelegate.value
        return owner.viewModelStore
    }
}
