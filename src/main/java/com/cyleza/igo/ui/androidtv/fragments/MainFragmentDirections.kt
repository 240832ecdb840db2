/*
 * Forwards each navigation action to the matching global action in NavGraphDirections under a
 * main-screen name, so main-screen code builds its NavDirections from here. Every function only
 * relays its arguments and returns what the graph builds. Asset ids, section ids, tile sizes and
 * playback settings pass through unchanged. Any change to a global action's parameters must be
 * repeated in this class.
 */
package com.cyleza.igo.ui.androidtv.fragments

import androidx.navigation.NavDirections
import com.cyleza.igo.data.model.TileSize
import com.cyleza.igo.ui.androidtv.NavGraphDirections
import com.cyleza.igo.ui.androidtv.playback.ChannelSwitchDirection
import com.cyleza.igo.ui.androidtv.playback.PlaybackMode

/**
 * The private constructor keeps it a holder of companion functions only.
 */
class MainFragmentDirections private constructor() {
    companion object {

        fun actionToAppUpdate(): NavDirections {
            return NavGraphDirections.actionToAppUpdate();
        }

        fun actionToLandingPage(): NavDirections {
            return NavGraphDirections.actionToLandingPage();
        }

        fun actionToLogInWithCredentials(): NavDirections {
            return NavGraphDirections.actionToLogInWithCredentials();
        }

        fun actionToLogInWithCode(): NavDirections {
            return NavGraphDirections.actionToLogInWithCode();
        }

        fun actionToSearch(): NavDirections {
            return NavGraphDirections.actionToSearch();
        }

        fun actionToError(): NavDirections {
            return NavGraphDirections.actionToError();
        }

        fun actionToAgreements(): NavDirections {
            return NavGraphDirections.actionToAgreements();
        }

        fun actionToPin(): NavDirections {
            return NavGraphDirections.actionToPin();
        }

        fun actionToMain(): NavDirections {
            return NavGraphDirections.actionToMain();
        }

        fun actionToMainFromLanding(): NavDirections {
            return NavGraphDirections.actionToMainFromLanding();
        }

        fun actionToAsset(assetId: String): NavDirections {
            return NavGraphDirections.actionToAsset(assetId);
        }

        /**
         * Callers that omit the last two arguments get an unconfirmed PIN and forward channel
         * switching.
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
            );
        }

        fun actionToService(): NavDirections {
            return NavGraphDirections.actionToService();
        }

        fun actionToBottomDialog(): NavDirections {
            return NavGraphDirections.actionToBottomDialog();
        }

        /**
         * The section id and tile size go to the tile-grid destination as given.
         */
        fun actionToTileGrid(sectionId: String, tileSize: TileSize): NavDirections {
            return NavGraphDirections.actionToTileGrid(sectionId, tileSize);
        }

        fun actionToMaintenance(): NavDirections {
            return NavGraphDirections.actionToMaintenance();
        }

        fun actionToPriceList(): NavDirections {
            return NavGraphDirections.actionToPriceList();
        }

        /**
         * The asset id passes unchanged to the pay-per-view purchase destination.
         */
        fun actionToPpvPurchase(assetId: String): NavDirections {
            return NavGraphDirections.actionToPpvPurchase(assetId);
        }
    }
}
