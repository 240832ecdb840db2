/*
 * Leaves the playback screen, passes the failure to the UI state view model as a Result.Failure,
 * then sends its message with code -1.
 */
package com.cyleza.igo.ui.androidtv.playback

import androidx.navigation.fragment.findNavController
import com.cyleza.igo.utils.IFailure
import com.cyleza.igo.utils.Result

internal suspend fun PlaybackFragment.handleStartFailure(error: IFailure) {
    findNavController().popBackStack()
    uiStateViewModel.handleResultError(Result.Failure(error))
    youboraViewModel.sendError(-1, error.message)
}
