/*
 * Gives the playback screen its navigation actions. Each one passes its arguments unchanged to the
 * matching NavGraphDirections factory and returns the NavDirections it gets back, so these routes
 * behave the same as the graph-wide ones. The private constructor means nothing creates an
 * instance, so callers use the companion functions, for example
 * PlaybackFragmentDirections.actionToSearch().
 */
package com.cyleza.igo.ui.androidtv.playback

import androidx.navigation.NavDirections
import com.cyleza.igo.data.model.TileSize
import com.cyleza.igo.ui.androidtv.NavGraphDirections

class PlaybackFragmentDirections private constructor() {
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
     * pinConfirmed defaults to false and channelSwitchDirection defaults to Forward. A call with
     * only assetId and playbackMode therefore gets those two values. All four arguments go to
     * NavGraphDirections in the same order.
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
     * sectionId and tileSize are forwarded as given, with no checks made here.
     */
    fun actionToTileGrid(sectionId: String, tileSize: TileSize): NavDirections =
        NavGraphDirections.actionToTileGrid(sectionId, tileSize)

    fun actionToMaintenance(): NavDirections = NavGraphDirections.actionToMaintenance()

    fun actionToPriceList(): NavDirections = NavGraphDirections.actionToPriceList()

    fun actionToPpvPurchase(assetId: String): NavDirections =
        NavGraphDirections.actionToPpvPurchase(assetId)
  }
}
