/*
 * Lists the navigation actions available from the error screen, and each one forwards to the
 * NavGraphDirections factory of the same name with its arguments unchanged. The private
 * constructor prevents instances, so callers use the companion functions, for example
 * ErrorFragmentDirections.actionToService(). @CheckResult marks every returned NavDirections as a
 * value meant for navigate, not to be discarded.
 */
package com.cyleza.igo.ui.androidtv.fragments

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.cyleza.igo.data.model.TileSize
import com.cyleza.igo.ui.androidtv.NavGraphDirections
import com.cyleza.igo.ui.androidtv.playback.ChannelSwitchDirection
import com.cyleza.igo.ui.androidtv.playback.PlaybackMode

/**
 * This silences the unnecessary-variable inspection for the whole class.
 */
@Suppress("UnnecessaryVariable")
class ErrorFragmentDirections private constructor() {
  companion object {
    @CheckResult
    public fun actionToAppUpdate(): NavDirections = NavGraphDirections.actionToAppUpdate()

    @CheckResult
    public fun actionToLandingPage(): NavDirections = NavGraphDirections.actionToLandingPage()

    @CheckResult
    public fun actionToLogInWithCredentials(): NavDirections =
        NavGraphDirections.actionToLogInWithCredentials()

    @CheckResult
    public fun actionToLogInWithCode(): NavDirections = NavGraphDirections.actionToLogInWithCode()

    @CheckResult
    public fun actionToSearch(): NavDirections = NavGraphDirections.actionToSearch()

    @CheckResult
    public fun actionToError(): NavDirections = NavGraphDirections.actionToError()

    @CheckResult
    public fun actionToAgreements(): NavDirections = NavGraphDirections.actionToAgreements()

    @CheckResult
    public fun actionToPin(): NavDirections = NavGraphDirections.actionToPin()

    @CheckResult
    public fun actionToMain(): NavDirections = NavGraphDirections.actionToMain()

    @CheckResult
    public fun actionToMainFromLanding(): NavDirections = NavGraphDirections.actionToMainFromLanding()

    /**
     * The assetId is handed to the graph action exactly as given, with no check here for an empty
     * string.
     */
    @CheckResult
    public fun actionToAsset(assetId: String): NavDirections = NavGraphDirections.actionToAsset(assetId)

    /**
     * pinConfirmed defaults to false and channelSwitchDirection defaults to Forward. So
     * actionToPlayback(id, mode) passes those two defaults on to the graph action.
     */
    @CheckResult
    public fun actionToPlayback(
      assetId: String,
      playbackMode: PlaybackMode,
      pinConfirmed: Boolean = false,
      channelSwitchDirection: ChannelSwitchDirection = ChannelSwitchDirection.Forward,
    ): NavDirections = NavGraphDirections.actionToPlayback(assetId, playbackMode, pinConfirmed,
        channelSwitchDirection)

    @CheckResult
    public fun actionToService(): NavDirections = NavGraphDirections.actionToService()

    @CheckResult
    public fun actionToBottomDialog(): NavDirections = NavGraphDirections.actionToBottomDialog()

    /**
     * Both sectionId and tileSize are passed through unchanged, and any checking is left to the
     * graph action.
     */
    @CheckResult
    public fun actionToTileGrid(sectionId: String, tileSize: TileSize): NavDirections =
        NavGraphDirections.actionToTileGrid(sectionId, tileSize)

    @CheckResult
    public fun actionToMaintenance(): NavDirections = NavGraphDirections.actionToMaintenance()

    @CheckResult
    public fun actionToPriceList(): NavDirections = NavGraphDirections.actionToPriceList()

    @CheckResult
    public fun actionToPpvPurchase(assetId: String): NavDirections =
        NavGraphDirections.actionToPpvPurchase(assetId)
  }
}
