/*
 * Calls the given producer on every invocation and returns the ViewModelStoreOwner it yields, with
 * no caching of its own.
 */
package com.cyleza.igo.ui.androidtv.fragments

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

internal class OwnerLambda(
    private val ownerProducer: Function0<ViewModelStoreOwner>,
) : Lambda<ViewModelStoreOwner>(0),
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return (ownerProducer.invoke())
    }
}
