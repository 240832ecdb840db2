/*
 * Provides the navigation actions reachable from the agreements screen, each built by delegating
 * to the shared NavGraphDirections so that destinations and argument handling live in one place.
 * The private constructor leaves the companion functions as the only entry points, and each
 * returns a NavDirections that a NavController consumes to move to that destination.
 */
package com.cyleza.igo.ui.androidtv.fragments

import androidx.navigation.NavDirections
import com.cyleza.igo.data.model.TileSize
import com.cyleza.igo.ui.androidtv.NavGraphDirections
import com.cyleza.igo.ui.androidtv.playback.ChannelSwitchDirection
import com.cyleza.igo.ui.androidtv.playback.PlaybackMode

class AgreementsFragmentDirections private constructor() {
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

    /**
     * The asset id is forwarded unchanged and is not validated here, so an empty id reaches the
     * destination as it is.
     */
    fun actionToAsset(assetId: String): NavDirections = NavGraphDirections.actionToAsset(assetId)

    /**
     * This is the only action with default arguments: calling actionToPlayback(id, mode) passes
     * pinConfirmed = false and ChannelSwitchDirection.Forward, in the same order
     * NavGraphDirections takes them.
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
     * The section id and tile size are both passed straight through to the shared graph action.
     */
    fun actionToTileGrid(sectionId: String, tileSize: TileSize): NavDirections =
        NavGraphDirections.actionToTileGrid(sectionId, tileSize)

    fun actionToMaintenance(): NavDirections = NavGraphDirections.actionToMaintenance()

    fun actionToPriceList(): NavDirections = NavGraphDirections.actionToPriceList()

    fun actionToPpvPurchase(assetId: String): NavDirections =
        NavGraphDirections.actionToPpvPurchase(assetId)
  }
}
