/*
 * Shows or hides the playback screen's ad info popup with a fade animation, then applies the new
 * visibility through UiUtils.
 */
package com.cyleza.igo.ui.androidtv.playback

import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.ui.androidtv.utils.UiUtils

// Fades the ad info popup in or out only when its visibility actually changes.
internal fun PlaybackFragment.updateAdBeginningPopup(isVisible: Boolean) {
    if (isVisible == adInfoPopup.isVisible)
        return
    if (isVisible) {
        val animFadeIn = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
        adInfoPopup.startAnimation(animFadeIn)
    } else {
        val animFadeOut = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_out)
        adInfoPopup.startAnimation(animFadeOut)
    }

    // Both branches share this single visibility update, which runs only after the matching
    // animation has started.
    UiUtils.setVisible(adInfoPopup, isVisible)
}
