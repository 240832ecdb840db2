/*
 * Builds the NavDirections objects that pair a navigation action id with the Bundle of arguments a
 * NavController passes to the destination. The companion's factory functions are the only way in.
 * Argument-free actions return ActionOnlyNavDirections. The others return one of the private data
 * classes, whose arguments getter packs the fields into a new Bundle under keys that must match
 * the argument names the destination reads.
 */
package com.cyleza.igo.ui.androidtv

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyleza.igo.data.model.TileSize
import com.cyleza.igo.ui.androidtv.playback.ChannelSwitchDirection
import com.cyleza.igo.ui.androidtv.playback.PlaybackMode
import java.io.Serializable

/**
 * The private constructor means no instance can be made, so callers only use the companion
 * functions.
 */
public class NavGraphDirections private constructor() {
  /**
   * Because this is a data class, two directions built with the same assetId compare equal and
   * share a hash code.
   */
  private data class ActionToAsset(
    public val assetId: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_asset

    /**
     * A fresh Bundle is built on every read, so a caller changing the returned Bundle does not
     * affect later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("assetId", this.assetId)
        return result
      }
  }

  private data class ActionToPlayback(
    public val assetId: String,
    public val playbackMode: PlaybackMode,
    public val pinConfirmed: Boolean = false,
    public val channelSwitchDirection: ChannelSwitchDirection = ChannelSwitchDirection.Forward,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_playback

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("assetId", this.assetId)
        // The check runs on the declared class, not the value. A Kotlin enum that is not
        // Parcelable takes the Serializable branch through java.lang.Enum. If the type is neither,
        // every read of arguments throws.
        if (Parcelable::class.java.isAssignableFrom(PlaybackMode::class.java)) {
          result.putParcelable("playbackMode", this.playbackMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PlaybackMode::class.java)) {
          result.putSerializable("playbackMode", this.playbackMode as Serializable)
        } else {
          throw UnsupportedOperationException(PlaybackMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // pinConfirmed is always written, so the destination gets false when the caller left the
        // default.
        result.putBoolean("pinConfirmed", this.pinConfirmed)
        // Unlike playbackMode, there is no else branch here. A type that is neither Parcelable nor
        // Serializable leaves the channelSwitchDirection key out of the Bundle instead of
        // throwing.
        if (Parcelable::class.java.isAssignableFrom(ChannelSwitchDirection::class.java)) {
          result.putParcelable("channelSwitchDirection", this.channelSwitchDirection as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChannelSwitchDirection::class.java)) {
          result.putSerializable("channelSwitchDirection",
              this.channelSwitchDirection as Serializable)
        }
        return result
      }
  }

  private data class ActionToTileGrid(
    public val sectionId: String,
    public val tileSize: TileSize,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_tile_grid

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("sectionId", this.sectionId)
        // tileSize follows the same rule as playbackMode: the type must be Parcelable or
        // Serializable, or reading arguments throws.
        if (Parcelable::class.java.isAssignableFrom(TileSize::class.java)) {
          result.putParcelable("tileSize", this.tileSize as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TileSize::class.java)) {
          result.putSerializable("tileSize", this.tileSize as Serializable)
        } else {
          throw UnsupportedOperationException(TileSize::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * This has the same shape as ActionToAsset, but its action id differs, so the same assetId leads
   * to a different destination.
   */
  private data class ActionToPpvPurchase(
    public val assetId: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_ppv_purchase

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("assetId", this.assetId)
        return result
      }
  }

  public companion object {
    /**
     * ActionOnlyNavDirections carries only the action id, and its arguments are empty.
     */
    public fun actionToAppUpdate(): NavDirections = ActionOnlyNavDirections(R.id.action_to_app_update)

    public fun actionToLandingPage(): NavDirections = ActionOnlyNavDirections(R.id.action_to_landing_page)

    public fun actionToLogInWithCredentials(): NavDirections = ActionOnlyNavDirections(R.id.action_to_log_in_with_credentials)

    public fun actionToLogInWithCode(): NavDirections = ActionOnlyNavDirections(R.id.action_to_log_in_with_code)

    public fun actionToSearch(): NavDirections = ActionOnlyNavDirections(R.id.action_to_search)

    public fun actionToError(): NavDirections = ActionOnlyNavDirections(R.id.action_to_error)

    public fun actionToAgreements(): NavDirections = ActionOnlyNavDirections(R.id.action_to_agreements)

    public fun actionToPin(): NavDirections = ActionOnlyNavDirections(R.id.action_to_pin)

    public fun actionToMain(): NavDirections = ActionOnlyNavDirections(R.id.action_to_main)

    public fun actionToMainFromLanding(): NavDirections = ActionOnlyNavDirections(R.id.action_to_main_from_landing)

    public fun actionToAsset(assetId: String): NavDirections = ActionToAsset(assetId)

    /**
     * These defaults repeat the data class defaults. For example, actionToPlayback("a1", mode)
     * yields a Bundle with assetId "a1", that mode, pinConfirmed false and channelSwitchDirection
     * Forward.
     */
    public fun actionToPlayback(
      assetId: String,
      playbackMode: PlaybackMode,
      pinConfirmed: Boolean = false,
      channelSwitchDirection: ChannelSwitchDirection = ChannelSwitchDirection.Forward,
    ): NavDirections = ActionToPlayback(assetId, playbackMode, pinConfirmed, channelSwitchDirection)

    public fun actionToService(): NavDirections = ActionOnlyNavDirections(R.id.action_to_service)

    public fun actionToBottomDialog(): NavDirections = ActionOnlyNavDirections(R.id.action_to_bottom_dialog)

    public fun actionToTileGrid(sectionId: String, tileSize: TileSize): NavDirections =
        ActionToTileGrid(sectionId, tileSize)

    public fun actionToMaintenance(): NavDirections = ActionOnlyNavDirections(R.id.action_to_maintenance)

    public fun actionToPriceList(): NavDirections = ActionOnlyNavDirections(R.id.action_to_price_list)

    public fun actionToPpvPurchase(assetId: String): NavDirections = ActionToPpvPurchase(assetId)
  }
}
