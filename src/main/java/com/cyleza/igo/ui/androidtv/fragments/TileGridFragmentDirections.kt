/*
 * Provides the tile grid screen's navigation targets as NavDirections objects. Each function
 * forwards its arguments unchanged to the same-named function on NavGraphDirections, so the screen
 * reaches the shared destinations through its own class. Nothing is stored, so the functions can
 * be called in any order. The private constructor leaves the companion object as the only way to
 * use it.
 */
package com.cyleza.igo.ui.androidtv.fragments

import androidx.navigation.NavDirections
import com.cyleza.igo.data.model.TileSize
import com.cyleza.igo.ui.androidtv.NavGraphDirections
import com.cyleza.igo.ui.androidtv.playback.ChannelSwitchDirection
import com.cyleza.igo.ui.androidtv.playback.PlaybackMode

class TileGridFragmentDirections private constructor() {
    companion object {
        fun actionToAppUpdate(): NavDirections = NavGraphDirections.actionToAppUpdate()
        fun actionToLandingPage(): NavDirections = NavGraphDirections.actionToLandingPage()
        fun actionToLogInWithCredentials(): NavDirections = NavGraphDirections.actionToLogInWithCredentials()
        fun actionToLogInWithCode(): NavDirections = NavGraphDirections.actionToLogInWithCode()
        fun actionToSearch(): NavDirections = NavGraphDirections.actionToSearch()
        fun actionToError(): NavDirections = NavGraphDirections.actionToError()
        fun actionToAgreements(): NavDirections = NavGraphDirections.actionToAgreements()
        fun actionToPin(): NavDirections = NavGraphDirections.actionToPin()
        fun actionToMain(): NavDirections = NavGraphDirections.actionToMain()
        fun actionToMainFromLanding(): NavDirections = NavGraphDirections.actionToMainFromLanding()
        /**
         * The asset id passes through unchanged; any checks on it happen inside
         * NavGraphDirections.
         */
        fun actionToAsset(assetId: String): NavDirections = NavGraphDirections.actionToAsset(assetId)
        /**
         * The defaults fill the optional arguments, so actionToPlayback(id, mode) equals
         * NavGraphDirections.actionToPlayback(id, mode, false, ChannelSwitchDirection.Forward).
         */
        fun actionToPlayback(
            assetId: String,
            playbackMode: PlaybackMode,
            pinConfirmed: Boolean = false,
            channelSwitchDirection: ChannelSwitchDirection = ChannelSwitchDirection.Forward,
        ): NavDirections = NavGraphDirections.actionToPlayback(assetId, playbackMode, pinConfirmed, channelSwitchDirection)
        fun actionToService(): NavDirections = NavGraphDirections.actionToService()
        fun actionToBottomDialog(): NavDirections = NavGraphDirections.actionToBottomDialog()
        /**
         * Lets one tile grid open another, carrying the section id and tile size to the new
         * destination.
         */
        fun actionToTileGrid(sectionId: String, tileSize: TileSize): NavDirections = NavGraphDirections.actionToTileGrid(sectionId, tileSize)
        fun actionToMaintenance(): NavDirections = NavGraphDirections.actionToMaintenance()
        fun actionToPriceList(): NavDirections = NavGraphDirections.actionToPriceList()
        fun actionToPpvPurchase(assetId: String): NavDirections = NavGraphDirections.actionToPpvPurchase(assetId)
    }
}
