/*
 * Companion-only holder of navigation actions offered from the bottom dialog fragment. Every
 * function forwards unchanged to the same-named function on NavGraphDirections, so destinations,
 * argument bundling and action ids are all decided there. Callers only choose which action to
 * build and then hand the NavDirections to a NavController.
 */
package com.cyleza.igo.ui.androidtv.fragments

import androidx.navigation.NavDirections
import com.cyleza.igo.data.model.TileSize
import com.cyleza.igo.ui.androidtv.NavGraphDirections
import com.cyleza.igo.ui.androidtv.playback.ChannelSwitchDirection
import com.cyleza.igo.ui.androidtv.playback.PlaybackMode

/**
 * The private constructor means the class is never instantiated; only the companion functions are
 * used.
 */
class BottomDialogFragmentDirections private constructor() {
  companion object {
    public fun actionToAppUpdate(): NavDirections = NavGraphDirections.actionToAppUpdate()

    public fun actionToLandingPage(): NavDirections = NavGraphDirections.actionToLandingPage()

    public fun actionToLogInWithCredentials(): NavDirections =
        NavGraphDirections.actionToLogInWithCredentials()

    public fun actionToLogInWithCode(): NavDirections = NavGraphDirections.actionToLogInWithCode()

    public fun actionToSearch(): NavDirections = NavGraphDirections.actionToSearch()

    public fun actionToError(): NavDirections = NavGraphDirections.actionToError()

    public fun actionToAgreements(): NavDirections = NavGraphDirections.actionToAgreements()

    public fun actionToPin(): NavDirections = NavGraphDirections.actionToPin()

    public fun actionToMain(): NavDirections = NavGraphDirections.actionToMain()

    public fun actionToMainFromLanding(): NavDirections =
        NavGraphDirections.actionToMainFromLanding()

    public fun actionToAsset(assetId: String): NavDirections =
        NavGraphDirections.actionToAsset(assetId)

    /**
     * When the caller omits them, pinConfirmed defaults to false and channelSwitchDirection to
     * Forward. Both are always passed explicitly to NavGraphDirections, so the forwarded call
     * never falls back on its own defaults.
     */
    public fun actionToPlayback(
        assetId: String,
        playbackMode: PlaybackMode,
        pinConfirmed: Boolean = false,
        channelSwitchDirection: ChannelSwitchDirection = ChannelSwitchDirection.Forward,
    ): NavDirections = NavGraphDirections.actionToPlayback(assetId, playbackMode, pinConfirmed,
        channelSwitchDirection)

    public fun actionToService(): NavDirections = NavGraphDirections.actionToService()

    public fun actionToBottomDialog(): NavDirections = NavGraphDirections.actionToBottomDialog()

    /**
     * Both arguments are forwarded as they are; no check is made on sectionId.
     */
    public fun actionToTileGrid(sectionId: String, tileSize: TileSize): NavDirections =
        NavGraphDirections.actionToTileGrid(sectionId, tileSize)

    public fun actionToMaintenance(): NavDirections = NavGraphDirections.actionToMaintenance()

    public fun actionToPriceList(): NavDirections = NavGraphDirections.actionToPriceList()

    public fun actionToPpvPurchase(assetId: String): NavDirections =
        NavGraphDirections.actionToPpvPurchase(assetId)
  }
}
