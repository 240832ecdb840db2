/*
 * Exposes the app-wide navigation actions under this fragment's own directions class. Every call
 * is forwarded unchanged to NavGraphDirections. The private constructor leaves the companion
 * object as the only entry point, so callers use LandingPageFragmentDirections.actionToX().
 */
package com.cyleza.igo.ui.androidtv.fragments

import com.cyleza.igo.data.model.TileSize
import com.cyleza.igo.ui.androidtv.NavGraphDirections
import com.cyleza.igo.ui.androidtv.playback.ChannelSwitchDirection
import com.cyleza.igo.ui.androidtv.playback.PlaybackMode

class LandingPageFragmentDirections private constructor() {
    companion object {
        fun actionToAppUpdate() = NavGraphDirections.actionToAppUpdate()

        fun actionToLandingPage() = NavGraphDirections.actionToLandingPage()

        fun actionToLogInWithCredentials() = NavGraphDirections.actionToLogInWithCredentials()

        fun actionToLogInWithCode() = NavGraphDirections.actionToLogInWithCode()

        fun actionToSearch() = NavGraphDirections.actionToSearch()

        fun actionToError() = NavGraphDirections.actionToError()

        fun actionToAgreements() = NavGraphDirections.actionToAgreements()

        fun actionToPin() = NavGraphDirections.actionToPin()

        fun actionToMain() = NavGraphDirections.actionToMain()

        /**
         * Kept separate from actionToMain because the graph defines a distinct action for leaving
         * the landing page.
         */
        fun actionToMainFromLanding() = NavGraphDirections.actionToMainFromLanding()

        fun actionToAsset(assetId: String) = NavGraphDirections.actionToAsset(assetId)

        /**
         * With the defaults, a plain call plays without a confirmed PIN and switches channels
         * forward; all four values are always passed through to the graph.
         */
        fun actionToPlayback(
            assetId: String,
            playbackMode: PlaybackMode,
            pinConfirmed: Boolean = false,
            channelSwitchDirection: ChannelSwitchDirection = ChannelSwitchDirection.Forward,
        ) = NavGraphDirections.actionToPlayback(assetId, playbackMode, pinConfirmed, channelSwitchDirection)

        fun actionToService() = NavGraphDirections.actionToService()

        fun actionToBottomDialog() = NavGraphDirections.actionToBottomDialog()

        /**
         * The section id and tile size are forwarded as the destination's arguments.
         */
        fun actionToTileGrid(sectionId: String, tileSize: TileSize) = NavGraphDirections.actionToTileGrid(sectionId, tileSize)

        fun actionToMaintenance() = NavGraphDirections.actionToMaintenance()

        fun actionToPriceList() = NavGraphDirections.actionToPriceList()

        /**
         * The asset id identifies the pay-per-view item to purchase.
         */
        fun actionToPpvPurchase(assetId: String) = NavGraphDirections.actionToPpvPurchase(assetId)
    }
}
