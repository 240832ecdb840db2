/*
 * Returns the fragment it was built with, unchanged, on every call.
 */
package com.cyleza.igo.ui.androidtv.playback

import androidx.fragment.app.Fragment

class ViewModelOwnerFragmentLambda1(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
