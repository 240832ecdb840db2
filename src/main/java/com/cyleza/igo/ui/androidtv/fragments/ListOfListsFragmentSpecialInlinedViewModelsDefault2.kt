/*
 * Forwards each call to ownerProducer, so the owner is fetched from it rather than cached here.
 */
package com.cyleza.igo.ui.androidtv.fragments

import androidx.lifecycle.ViewModelStoreOwner

class ListOfListsFragmentSpecialInlinedViewModelsDefault2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
