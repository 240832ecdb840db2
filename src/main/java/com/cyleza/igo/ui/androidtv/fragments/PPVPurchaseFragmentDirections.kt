/*
 * Lists the navigation actions that can be taken from the purchase screen, and each one forwards
 * to the global action of the same name in NavGraphDirections with its arguments unchanged. The
 * fragment uses actionToPlayback to leave for playback, both when an asset is ready and when no
 * purchase is needed.
 */
package com.cyleza.igo.ui.androidtv.fragments

import androidx.navigation.NavDirections
import com.cyleza.igo.data.model.TileSize
import com.cyleza.igo.ui.androidtv.NavGraphDirections
import com.cyleza.igo.ui.androidtv.playback.ChannelSwitchDirection
import com.cyleza.igo.ui.androidtv.playback.PlaybackMode

/**
 * The private constructor means the class is never instantiated, and callers use only the
 * companion functions.
 */
class PPVPurchaseFragmentDirections private constructor() {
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
     * pinConfirmed defaults to false and channelSwitchDirection to Forward, so
     * actionToPlayback(id, mode) is the same as passing both defaults explicitly.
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
     * Passes the section id and the tile size straight through.
     */
    fun actionToTileGrid(sectionId: String, tileSize: TileSize): NavDirections =
        NavGraphDirections.actionToTileGrid(sectionId, tileSize)

    fun actionToMaintenance(): NavDirections = NavGraphDirections.actionToMaintenance()

    fun actionToPriceList(): NavDirections = NavGraphDirections.actionToPriceList()

    /**
     * Supplies the asset id, which is the only argument that PPVPurchaseFragmentArgs reads.
     */
    fun actionToPpvPurchase(assetId: String): NavDirections =
        NavGraphDirections.actionToPpvPurchase(assetId)
  }
}
