/*
 * Acts as a failure callback. Each call launches handleStartFailure on the fragment's lifecycle
 * scope with the main dispatcher, so the navigation and UI work run on the main thread.
 */
package com.cyleza.igo.ui.androidtv.playback

import androidx.lifecycle.lifecycleScope
import com.cyleza.igo.utils.IFailure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PlaybackFragmentOnStartFailureHandler(
    private val fragment: PlaybackFragment,
) : (IFailure) -> Unit {
    override fun invoke(error: IFailure) {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            fragment.handleStartFailure(error)
        }
    }
}
