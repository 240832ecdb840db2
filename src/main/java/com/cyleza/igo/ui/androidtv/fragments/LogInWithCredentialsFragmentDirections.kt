/*
 * Forwards each navigation action to the matching global action in NavGraphDirections, so callers
 * on the credentials log-in screen can build NavDirections through a screen-named entry point.
 * Every function only passes its arguments through unchanged and adds no logic. Arguments such as
 * an asset id, section id, tile size or playback mode reach the destination exactly as given. The
 * same set of actions is repeated per screen, so any change to the global graph's action
 * signatures has to be mirrored here.
 */
package com.cyleza.igo.ui.androidtv.fragments

import androidx.navigation.NavDirections
import com.cyleza.igo.data.model.TileSize
import com.cyleza.igo.ui.androidtv.NavGraphDirections
import com.cyleza.igo.ui.androidtv.playback.ChannelSwitchDirection
import com.cyleza.igo.ui.androidtv.playback.PlaybackMode

/**
 * The private constructor blocks instantiation, so the functions are reached only through the
 * companion object.
 */
class LogInWithCredentialsFragmentDirections private constructor() {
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
         * Default values apply only to Kotlin callers that omit them: a PIN is treated as not yet
         * confirmed and channel switching is assumed to go forward.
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
         * The section id and tile size are handed to the tile-grid destination unchanged.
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

        fun actionToPpvPurchase(assetId: String): NavDirections {
            return NavGraphDirections.actionToPpvPurchase(assetId);
        }
    }
}
