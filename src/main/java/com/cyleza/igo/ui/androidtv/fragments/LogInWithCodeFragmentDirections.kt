/*
 * Exposes the navigation actions available from the log-in-with-code screen by forwarding each
 * call to the matching global action in NavGraphDirections. The private constructor leaves the
 * companion object as the only entry point, so callers write
 * LogInWithCodeFragmentDirections.actionToX(). Every method only builds a NavDirections value for
 * a NavController to follow; none of them navigates by itself.
 */
package com.cyleza.igo.ui.androidtv.fragments

import androidx.navigation.NavDirections

import com.cyleza.igo.data.model.TileSize
import com.cyleza.igo.ui.androidtv.NavGraphDirections
import com.cyleza.igo.ui.androidtv.playback.ChannelSwitchDirection
import com.cyleza.igo.ui.androidtv.playback.PlaybackMode

class LogInWithCodeFragmentDirections private constructor() {
    companion object {
        fun actionToAppUpdate(): NavDirections {
            return NavGraphDirections.actionToAppUpdate()
        }

        fun actionToLandingPage(): NavDirections {
            return NavGraphDirections.actionToLandingPage()
        }

        fun actionToLogInWithCredentials(): NavDirections {
            return NavGraphDirections.actionToLogInWithCredentials()
        }

        fun actionToLogInWithCode(): NavDirections {
            return NavGraphDirections.actionToLogInWithCode()
        }

        fun actionToSearch(): NavDirections {
            return NavGraphDirections.actionToSearch()
        }

        fun actionToError(): NavDirections {
            return NavGraphDirections.actionToError()
        }

        fun actionToAgreements(): NavDirections {
            return NavGraphDirections.actionToAgreements()
        }

        fun actionToPin(): NavDirections {
            return NavGraphDirections.actionToPin()
        }

        fun actionToMain(): NavDirections {
            return NavGraphDirections.actionToMain()
        }

        /**
         * This is a separate global action from actionToMain, and each one returns its own action
         * from NavGraphDirections.
         */
        fun actionToMainFromLanding(): NavDirections {
            return NavGraphDirections.actionToMainFromLanding()
        }

        /**
         * assetId is passed unchanged as the destination's argument.
         */
        fun actionToAsset(assetId: String): NavDirections {
            return NavGraphDirections.actionToAsset(assetId)
        }

        /**
         * pinConfirmed defaults to false and channelSwitchDirection to Forward, so a call that
         * gives only assetId and playbackMode carries false and Forward in its arguments.
         */
        fun actionToPlayback(
            assetId: String,
            playbackMode: PlaybackMode,
            pinConfirmed: Boolean = false,
            channelSwitchDirection: ChannelSwitchDirection = ChannelSwitchDirection.Forward
        ): NavDirections {
            return NavGraphDirections.actionToPlayback(
                assetId,
                playbackMode,
                pinConfirmed,
                channelSwitchDirection
            )
        }

        fun actionToService(): NavDirections {
            return NavGraphDirections.actionToService()
        }

        fun actionToBottomDialog(): NavDirections {
            return NavGraphDirections.actionToBottomDialog()
        }

        /**
         * sectionId and tileSize become the tile grid destination's arguments as given.
         */
        fun actionToTileGrid(sectionId: String, tileSize: TileSize): NavDirections {
            return NavGraphDirections.actionToTileGrid(sectionId, tileSize)
        }

        fun actionToMaintenance(): NavDirections {
            return NavGraphDirections.actionToMaintenance()
        }

        fun actionToPriceList(): NavDirections {
            return NavGraphDirections.actionToPriceList()
        }

        /**
         * assetId is passed unchanged to the purchase destination.
         */
        fun actionToPpvPurchase(assetId: String): NavDirections {
            return NavGraphDirections.actionToPpvPurchase(assetId)
        }
    }
}
