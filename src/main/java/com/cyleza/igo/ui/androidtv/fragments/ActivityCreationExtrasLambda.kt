/*
 * Supplies CreationExtras for a fragment's view model. It uses the caller's producer when one is
 * given, and otherwise the host activity's default extras, which needs the fragment to be
 * attached.
 */
package com.cyleza.igo.ui.androidtv.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

internal class ActivityCreationExtrasLambda(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment,
) : Lambda<CreationExtras>(0),
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return (
            (
                extrasProducer?.invoke()
                    ?: (fragment.requireActivity().defaultViewModelCreationExtras)
            )
        )
    }
}
