/*
 * Returns the ViewModelStore of the owner held in the Lazy, which resolves the owner on first use,
 * so view models are stored in that owner's scope.
 */
package com.cyleza.igo.ui.androidtv.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

internal class OwnerStoreLambda(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return (
            ownerDelegate.value
                .viewModelStore
        )
    }
}
