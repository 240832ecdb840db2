/*
 * Fades the ad-info popup in or out and sets its visibility to match isVisible, acting only when
 * the requested state differs from the current one.
 */
package com.cyleza.igo.ui.androidtv.playback

import android.view.View
import android.view.animation.AnimationUtils
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.ui.androidtv.utils.UiUtils

fun PlaybackFragment.updateAdEndingPopup(isVisible: Boolean) {
    // Skipping unchanged states keeps the fade from replaying on repeated calls.
    if (isVisible != (adInfoPopup.visibility == View.VISIBLE)) {
        if (isVisible) {
            val anim = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
            adInfoPopup.startAnimation(anim)
        } else {
            val anim = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_out)
            adInfoPopup.startAnimation(anim)
        }

        UiUtils.setVisible(adInfoPopup, isVisible)
    }
}
