/*
 * Lists the navigation actions that can be taken from the PIN screen, and each one forwards to the
 * global action of the same name in NavGraphDirections without changing its arguments. The
 * functions are stateless, so they can be called in any order, and each call builds a fresh
 * NavDirections to pass to a NavController.
 */
package com.cyleza.igo.ui.androidtv.fragments

import androidx.navigation.NavDirections
import com.cyleza.igo.data.model.TileSize
import com.cyleza.igo.ui.androidtv.NavGraphDirections
import com.cyleza.igo.ui.androidtv.playback.ChannelSwitchDirection
import com.cyleza.igo.ui.androidtv.playback.PlaybackMode

/**
 * With a private constructor, only the companion functions are reachable.
 */
class PinFragmentDirections private constructor() {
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
     * Unless overridden, pinConfirmed is false and channelSwitchDirection is Forward, so a
     * two-argument call is the same as passing both defaults explicitly.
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
     * Passes the section id and the tile size through untouched.
     */
    fun actionToTileGrid(sectionId: String, tileSize: TileSize): NavDirections =
        NavGraphDirections.actionToTileGrid(sectionId, tileSize)

    fun actionToMaintenance(): NavDirections = NavGraphDirections.actionToMaintenance()

    fun actionToPriceList(): NavDirections = NavGraphDirections.actionToPriceList()

    /**
     * Passes the asset id on for the purchase screen, which requires it.
     */
    fun actionToPpvPurchase(assetId: String): NavDirections =
        NavGraphDirections.actionToPpvPurchase(assetId)
  }
}
