/*
 * Provides the view model store from a lazy owner. The owner is created on first invoke and reused
 * afterwards.
 */
package com.cyleza.igo.ui.androidtv.playback

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class PlaybackFragmentViewModelStore3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
