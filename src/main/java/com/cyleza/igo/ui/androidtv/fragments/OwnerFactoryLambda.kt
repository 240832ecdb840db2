/*
 * Picks the view model factory: the owner's default factory when the owner resolved through the
 * Lazy implements HasDefaultViewModelProviderFactory, and otherwise the fragment's own default
 * factory. Each call reads the Lazy value, which is computed at most once.
 */
package com.cyleza.igo.ui.androidtv.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

internal class OwnerFactoryLambda(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<ViewModelProvider.Factory>(0),
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return (
            ownerDelegate.value
                .run {
                    (this as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory
                }
                ?: (fragment.defaultViewModelProviderFactory)
            )
    }
}
