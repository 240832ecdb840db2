/*
 * Yields the view model store of the lazily resolved owner; the first call resolves that owner.
 */
package com.cyleza.igo.ui.androidtv.playback

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class ViewModelStoreLambda(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
    ) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
