/*
 * Yields the host activity's ViewModelStore, so view models obtained through it are scoped to the
 * activity rather than to the fragment.
 */
package com.cyleza.igo.ui.androidtv.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

internal class ActivityViewModelStoreLambda(
    private val fragment: Fragment,
) : Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return (fragment.requireActivity().viewModelStore)
    }
}
