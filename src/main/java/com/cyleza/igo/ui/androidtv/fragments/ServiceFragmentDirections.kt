/*
 * Provides the navigation actions available from the service screen, each forwarding its arguments
 * unchanged to the matching NavGraphDirections function and returning that result. No state is
 * kept, and the functions can be called in any order. Callers get NavDirections objects without
 * naming the global graph class, and the argument lists mirror those of NavGraphDirections.
 */
package com.cyleza.igo.ui.androidtv.fragments

import androidx.navigation.NavDirections
import com.cyleza.igo.data.model.TileSize
import com.cyleza.igo.ui.androidtv.NavGraphDirections
import com.cyleza.igo.ui.androidtv.playback.ChannelSwitchDirection
import com.cyleza.igo.ui.androidtv.playback.PlaybackMode

/**
 * The private constructor means the class is never instantiated, so all use goes through the
 * companion functions.
 */
class ServiceFragmentDirections private constructor() {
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
     * pinConfirmed defaults to false and channelSwitchDirection to Forward, so a call such as
     * actionToPlayback(id, mode) forwards (id, mode, false, Forward) to NavGraphDirections.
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
     * Both arguments are required and have no defaults, matching the two fields that
     * TileGridFragmentArgs carries for the same destination.
     */
    public fun actionToTileGrid(sectionId: String, tileSize: TileSize): NavDirections =
        NavGraphDirections.actionToTileGrid(sectionId, tileSize)

    public fun actionToMaintenance(): NavDirections = NavGraphDirections.actionToMaintenance()

    public fun actionToPriceList(): NavDirections = NavGraphDirections.actionToPriceList()

    public fun actionToPpvPurchase(assetId: String): NavDirections =
        NavGraphDirections.actionToPpvPurchase(assetId)
  }
}
