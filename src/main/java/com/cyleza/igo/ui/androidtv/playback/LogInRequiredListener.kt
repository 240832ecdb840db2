/*
 * Handles bottom dialog buttons: positive pushes a Login UI state with the configured default
 * login method; negative does nothing.
 */
package com.cyleza.igo.ui.androidtv.playback

import com.cyleza.igo.ui.androidtv.fragments.BottomDialogFragment
import com.cyleza.igo.ui.androidtv.viewmodels.UIState

import kotlinx.coroutines.delay

class LogInRequiredListener(
    private val fragment: PlaybackFragment
    ) : BottomDialogFragment.BottomDialogSelectListener {
    override fun positiveButtonClicked() {
        fragment.uiStateViewModel.runOnActivityScope {
            // Wait briefly before showing the login screen.
            delay(500)
            // The settings are read after the delay, not at click time.
            fragment.uiStateViewModel.pushState(
                UIState.Login(fragment.configurationViewModel.settings.defaultLogInMethod)
            )
        }
    }
    override fun negativeButtonClicked() = Unit
}
