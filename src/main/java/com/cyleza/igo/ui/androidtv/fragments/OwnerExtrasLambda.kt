/*
 * Chooses CreationExtras in three steps: the producer's extras when a producer is given, then the
 * owner's default extras when the Lazy owner implements HasDefaultViewModelProviderFactory, and
 * otherwise CreationExtras.Empty. The owner is resolved only when no producer is given.
 */
package com.cyleza.igo.ui.androidtv.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

internal class OwnerExtrasLambda(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<CreationExtras>(0),
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return (
            extrasProducer
                ?.invoke()
                ?: ownerDelegate.value
                    .run {
                        (this as? HasDefaultViewModelProviderFactory)
                            ?.defaultViewModelCreationExtras
                    }
                ?: (CreationExtras.Empty)
            )
    }
}
