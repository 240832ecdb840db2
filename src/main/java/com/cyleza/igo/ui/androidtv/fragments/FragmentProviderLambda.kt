/*
 * Returns the same fragment it was constructed with on every call, without any lookup or lifecycle
 * check.
 */
package com.cyleza.igo.ui.androidtv.fragments

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

internal class FragmentProviderLambda(
    private val fragment: Fragment,
) : Lambda<Fragment>(0),
    Function0<Fragment> {
    override fun invoke(): Fragment {
        return (fragment)
    }
}
