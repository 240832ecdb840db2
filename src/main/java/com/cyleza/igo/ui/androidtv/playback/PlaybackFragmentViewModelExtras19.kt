/*
 * Supplies CreationExtras for a view model. A caller-given producer wins, then the owner's default
 * extras, and otherwise an empty set.
 */
package com.cyleza.igo.ui.androidtv.playback

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class PlaybackFragmentViewModelExtras19(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        // The lazy owner is read only when no producer was passed. Owners without default extras
        // fall through to CreationExtras.Empty.
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
