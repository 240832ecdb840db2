/*
 * Picks creation extras for a lazily resolved store owner: the caller's producer first, then the
 * owner's defaults, else empty extras.
 */
package com.cyleza.igo.ui.androidtv.playback

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

class ViewModelExtrasLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke() : CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        val owner = ownerDelegate.value

        // Owners that don't implement HasDefaultViewModelProviderFactory have no default extras,
        // so CreationExtras.Empty is returned.
        return owner.let { (it as? HasDefaultViewModelProviderFactory) }
                ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
