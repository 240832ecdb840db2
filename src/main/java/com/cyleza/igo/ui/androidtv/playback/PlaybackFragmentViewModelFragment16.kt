/*
 * Wraps a fragment as a no-argument function that returns that same fragment.
 */
package com.cyleza.igo.ui.androidtv.playback

import androidx.fragment.app.Fragment

class PlaybackFragmentViewModelFragment16(
    private val fragment: Fragment
) : (() -> Fragment) {
    override fun invoke(): Fragment {
        return fragment
    }
}
