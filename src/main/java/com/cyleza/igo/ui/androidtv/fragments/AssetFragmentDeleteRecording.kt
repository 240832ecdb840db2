/*
 * Deletes the recording behind an asset action while the progress bar is shown. A failure is
 * passed to the UI state model's error handling. A success shows a toast whose string key depends
 * on whether the recording is past, current or future.
 */
package com.cyleza.igo.ui.androidtv.fragments

import com.cyleza.igo.ui.androidtv.viewmodels.UIStateViewModel
import com.cyleza.igo.utils.ResourceUtils
import com.cyleza.igo.utils.Result

internal suspend fun AssetFragment.deleteRecording(action: AssetFragment.AssetAction) {
    progressBarManager.show()
    when (val result = assetViewModel.deleteRecording(action.asset)) {
        is Result.Failure -> uiStateViewModel.handleResultError(result)
        is Result.Success -> uiStateViewModel.displayToastMessage(
            ResourceUtils.getString(requireContext(), when (uiStateViewModel.npvrRecordingType(action.asset)) {
                UIStateViewModel.NpvrRecordingType.Past -> "atv.npvrCancelRecordingToastPast"
                UIStateViewModel.NpvrRecordingType.Current -> "atv.npvrCancelRecordingToastCurrent"
                UIStateViewModel.NpvrRecordingType.Future -> "atv.npvrCancelRecordingToastFuture"
                else -> ""
            })
        )
    }
    // The progress bar is hidden after either result, because both branches return normally.
    progressBarManager.hide()
}
