/*
 * Returns the host activity's default ViewModelProvider.Factory, read fresh on each call;
 * requireActivity throws IllegalStateException if the fragment is detached at that moment.
 */
package com.cyleza.igo.ui.androidtv.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

internal class ActivityViewModelFactoryLambda(
    private val fragment: Fragment,
) : Lambda<ViewModelProvider.Factory>(0),
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return (fragment.requireActivity().defaultViewModelProviderFactory)
    }
}
