/*
 * Wraps an owner producer and calls it afresh on every invoke, without caching the result.
 */
package com.cyleza.igo.ui.androidtv.playback

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerLambda(
    private val ownerProducer: () -> ViewModelStoreOwner
    ) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
