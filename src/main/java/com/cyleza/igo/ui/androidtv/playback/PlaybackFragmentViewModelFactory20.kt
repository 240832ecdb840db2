/*
 * Returns a ViewModelProvider.Factory for a view model. It takes the lazily resolved owner's
 * default factory if available, else the fragment's default factory.
 */
package com.cyleza.igo.ui.androidtv.playback

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class PlaybackFragmentViewModelFactory20(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory {
        // The first invocation forces the lazy owner. An owner that is not a
        // HasDefaultViewModelProviderFactory makes the fragment's factory apply.
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
