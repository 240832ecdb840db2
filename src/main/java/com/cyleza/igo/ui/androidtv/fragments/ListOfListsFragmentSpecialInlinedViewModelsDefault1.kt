/*
 * Returns the same fragment it was built with on every call.
 */
package com.cyleza.igo.ui.androidtv.fragments

import androidx.fragment.app.Fragment

class ListOfListsFragmentSpecialInlinedViewModelsDefault1(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
