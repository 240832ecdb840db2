/*
 * Decides whether an asset action may play straight away or must first pass a PIN. It looks up the
 * broadcast channel's asset when the action has a channel id, so parental restrictions can weigh
 * both assets. If restriction flags are set or the playback limit is exceeded, it queues a login
 * state for users who are not authenticated, then queues a PIN prompt. Otherwise it starts
 * playback at once.
 */
package com.cyleza.igo.ui.androidtv.fragments

import com.cyleza.igo.ui.androidtv.viewmodels.UIState
import com.cyleza.igo.utils.ResourceUtils

import kotlinx.coroutines.flow.firstOrNull

internal suspend fun AssetFragment.checkPlaybackRestrictions(playbackAction: AssetFragment.AssetAction) {
    val asset = playbackAction.asset.broadcastChannelId?.let { assetViewModel.asset(it).firstOrNull() }

        val restrictionInfo = parentalControlViewModel.getRestrictionInfo(playbackAction.asset, asset)
        val isPlaybackLimitExceeded = parentalControlViewModel.isPlaybackLimitExceededNow()
        when {
            restrictionInfo.flags != 0 || isPlaybackLimitExceeded -> {
                when (userProfileViewModel.isAuthenticated.value) {
                    true -> {}
                    else -> uiStateViewModel.pushState(UIState.Login(configurationViewModel.settings.defaultLogInMethod))
                }
                // Restriction flags take priority and show their own message key. The limit
                // message, built from three strings, is used only when the flags are zero.
                val message = when {
                    restrictionInfo.flags != 0 -> ResourceUtils.getString(requireContext(), restrictionInfo.messageKey)
                    else -> "${ResourceUtils.getString(requireContext(), "atv.playbackLimitPinMessage")} ${ResourceUtils.getString(requireContext(), "atv.changePlaybackLimitMessage")} ${ResourceUtils.getString(requireContext(), "atv.settingsPinLink")}."
                }
                uiStateViewModel.pushState(
                    UIState.Pin(
                        message = message,
                        showNextChannelButton = false,
                        pinFragmentSelectListener = object : PinFragment.IPinFragmentSelectListener {
                            override fun onCancel() {
                                // Cancelling only clears the fragment's in-progress flag; playback
                                // is not started.
                                isPlaybackActionInProgress = false
                            }

                            override fun onPinConfirmed() {
                                // The pin has been confirmed so reset the playback limit counter
                                if (isPlaybackLimitExceeded)
                                    parentalControlViewModel.resetPlaybackLimitCounter()

                                // After the PIN is confirmed, playback starts with true as its
                                // third argument, while the unrestricted path passes false.
                                startPlayback(this@checkPlaybackRestrictions, playbackAction, true)
                            }

                            override fun onGoToNextChannel() {

                            }
                        }))
            }
            else -> startPlayback(this, playbackAction, false)
        }
}
