/*
 * Lists the navigation actions that can be taken from the search screen, and each one forwards to
 * the global action of the same name in NavGraphDirections. Functions taking arguments pass them
 * along in the order received, and the rest take none.
 */
package com.cyleza.igo.ui.androidtv.fragments

import androidx.navigation.NavDirections
import com.cyleza.igo.data.model.TileSize
import com.cyleza.igo.ui.androidtv.NavGraphDirections
import com.cyleza.igo.ui.androidtv.playback.ChannelSwitchDirection
import com.cyleza.igo.ui.androidtv.playback.PlaybackMode

/**
 * The private constructor prevents instances, so only the companion functions are used.
 */
class SearchFragmentDirections private constructor() {
  companion object {
    fun actionToAppUpdate(): NavDirections = NavGraphDirections.actionToAppUpdate()

    fun actionToLandingPage(): NavDirections = NavGraphDirections.actionToLandingPage()

    fun actionToLogInWithCredentials(): NavDirections =
        NavGraphDirections.actionToLogInWithCredentials()

    fun actionToLogInWithCode(): NavDirections = NavGraphDirections.actionToLogInWithCode()

    fun actionToSearch(): NavDirections = NavGraphDirections.actionToSearch()

    fun actionToError(): NavDirections = NavGraphDirections.actionToError()

    fun actionToAgreements(): NavDirections = NavGraphDirections.actionToAgreements()

    fun actionToPin(): NavDirections = NavGraphDirections.actionToPin()

    fun actionToMain(): NavDirections = NavGraphDirections.actionToMain()

    fun actionToMainFromLanding(): NavDirections = NavGraphDirections.actionToMainFromLanding()

    fun actionToAsset(assetId: String): NavDirections = NavGraphDirections.actionToAsset(assetId)

    /**
     * pinConfirmed falls back to false and channelSwitchDirection to Forward when omitted, so a
     * call with only the id and mode uses both defaults.
     */
    fun actionToPlayback(
      assetId: String,
      playbackMode: PlaybackMode,
      pinConfirmed: Boolean = false,
      channelSwitchDirection: ChannelSwitchDirection = ChannelSwitchDirection.Forward
    ): NavDirections = NavGraphDirections.actionToPlayback(assetId, playbackMode, pinConfirmed,
        channelSwitchDirection)

    fun actionToService(): NavDirections = NavGraphDirections.actionToService()

    fun actionToBottomDialog(): NavDirections = NavGraphDirections.actionToBottomDialog()

    /**
     * Forwards the section id and the tile size without changing them.
     */
    fun actionToTileGrid(sectionId: String, tileSize: TileSize): NavDirections =
        NavGraphDirections.actionToTileGrid(sectionId, tileSize)

    fun actionToMaintenance(): NavDirections = NavGraphDirections.actionToMaintenance()

    fun actionToPriceList(): NavDirections = NavGraphDirections.actionToPriceList()

    fun actionToPpvPurchase(assetId: String): NavDirections =
        NavGraphDirections.actionToPpvPurchase(assetId)
  }
}
