package com.cyleza.igo.ui.androidtv.playback

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import com.cyleza.igo.ui.androidtv.MainActivity
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.ui.androidtv.utils.UiUtils
import kotlinx.coroutines.delay

/**
 * Suspends for up to 300 ms when showing over the controls overlay, so it must be called from a
 * coroutine.
 */
suspend fun PlaybackFragment.updateSkipPopup(isVisible: Boolean) {

    if (isVisible == (skipPopup.visibility == View.VISIBLE)) {
        // no changes necessary
        return
    }

    // The extra key processor on MainActivity follows the popup: it is cleared when hiding and
    // installed when showing.
    if (!isVisible) {
        var anim = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_out)
        skipPopup.startAnimation(anim)

        (activity as? MainActivity)?.setAdditionalOnKeyDownProcessor(null)
    } else {
        if (isControlsOverlayVisible()) {
            delay(300L)
        }

        var anim = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
        skipPopup.startAnimation(anim)

        if (isUIControlsVisible.value == false) {
            // companion control buttons are not visible, make sure focus latches to our button
            skipPopup.findViewById<Button>(R.id.skip_button).requestFocus()
        }

        (activity as? MainActivity)?.setAdditionalOnKeyDownProcessor(additionalKeyDownProcessor)
    }

    // Visibility is set only after the wait and the fade have started, so the check above sees the
    // old state until then.
    UiUtils.setVisible(skipPopup, isVisible)
}
