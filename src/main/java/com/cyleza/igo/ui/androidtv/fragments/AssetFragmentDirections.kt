/*
 * Gives the asset screen typed navigation actions to the global destinations, so that code here
 * can start playback, open a purchase or jump to other screens. Every method forwards its
 * arguments unchanged to the same-named NavGraphDirections method and returns that NavDirections
 * for a NavController to use. No routing logic or argument checking happens in this class, so
 * changes to routes belong in NavGraphDirections and the graph.
 */
package com.cyleza.igo.ui.androidtv.fragments

import androidx.navigation.NavDirections
import com.cyleza.igo.data.model.TileSize
import com.cyleza.igo.ui.androidtv.NavGraphDirections
import com.cyleza.igo.ui.androidtv.playback.ChannelSwitchDirection
import com.cyleza.igo.ui.androidtv.playback.PlaybackMode

/**
 * The private constructor blocks instances, so all use goes through the companion.
 */
public class AssetFragmentDirections private constructor() {
  public companion object {
    public fun actionToAppUpdate(): NavDirections =
        NavGraphDirections.actionToAppUpdate()

    public fun actionToLandingPage(): NavDirections =
        NavGraphDirections.actionToLandingPage()

    public fun actionToLogInWithCredentials(): NavDirections =
        NavGraphDirections.actionToLogInWithCredentials()

    public fun actionToLogInWithCode(): NavDirections =
        NavGraphDirections.actionToLogInWithCode()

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
     * The defaults mean a plain call with an id and a mode goes in with pinConfirmed = false and
     * the Forward switch direction. Callers must pass true themselves to mark the PIN as already
     * confirmed.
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

    public fun actionToTileGrid(sectionId: String, tileSize: TileSize): NavDirections =
        NavGraphDirections.actionToTileGrid(sectionId, tileSize)

    public fun actionToMaintenance(): NavDirections = NavGraphDirections.actionToMaintenance()

    public fun actionToPriceList(): NavDirections = NavGraphDirections.actionToPriceList()

    /**
     * The asset id is passed through unchanged to the pay-per-view purchase destination.
     */
    public fun actionToPpvPurchase(assetId: String): NavDirections =
        NavGraphDirections.actionToPpvPurchase(assetId)
  }
}
