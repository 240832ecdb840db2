/*
 * Each invoke delegates straight to ownerProducer, so repeated calls may yield different owners if
 * the producer does.
 */
package com.cyleza.igo.ui.androidtv.playback

import androidx.lifecycle.ViewModelStoreOwner

class PlaybackFragmentViewModelOwner7(
    private val ownerProducer: () -> ViewModelStoreOwner
) : (() -> ViewModelStoreOwner) {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
