/*
 * Carries the playback screen's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys assetId, playbackMode, pinConfirmed and channelSwitchDirection.
 * The to-methods write the fields, and the from-methods read them back. The from-methods require
 * assetId and playbackMode and fall back to false and Forward for the other two when their keys
 * are absent. The type-valued fields travel as Parcelable when their class implements it,
 * otherwise as Serializable, chosen by a class check that gives the same answer on every call.
 * Writer and reader are linked only by matching key strings.
 */
package com.cyleza.igo.ui.androidtv.playback

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * assetId and playbackMode have no default and must be supplied; the other two defaults match the
 * fallbacks used by both from-methods.
 */
data class PlaybackFragmentArgs(
    val assetId: String,
    val playbackMode: PlaybackMode,
    val pinConfirmed: Boolean = false,

    val channelSwitchDirection: ChannelSwitchDirection = ChannelSwitchDirection.Forward
) : NavArgs {
    /**
     * Builds a fresh Bundle on each call for fromBundle to read back; the Parcelable check comes
     * first, so a type implementing both interfaces is stored with putParcelable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("assetId", this.assetId)
        if (Parcelable::class.java.isAssignableFrom(PlaybackMode::class.java)) {
            result.putParcelable("playbackMode", this.playbackMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PlaybackMode::class.java)) {
            result.putSerializable("playbackMode", this.playbackMode as Serializable)
        } else {
            // Reached only if PlaybackMode implements neither interface, in which case no Bundle
            // can be built at all because playbackMode is required.
            throw UnsupportedOperationException(PlaybackMode::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("pinConfirmed", this.pinConfirmed)
        // There is no else branch here: if the type implements neither interface the key is not
        // written, and fromBundle then returns Forward.
        if (Parcelable::class.java.isAssignableFrom(ChannelSwitchDirection::class.java)) {
            result.putParcelable("channelSwitchDirection", this.channelSwitchDirection as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChannelSwitchDirection::class.java)) {
            result.putSerializable("channelSwitchDirection", this.channelSwitchDirection as Serializable)
        }
        return result
    }

    /**
     * Mirrors toBundle key for key; the casts only change the static type, and the same object is
     * stored.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("assetId", this.assetId)
        if (Parcelable::class.java.isAssignableFrom(PlaybackMode::class.java)) {
            result.set("playbackMode", this.playbackMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PlaybackMode::class.java)) {
            result.set("playbackMode", this.playbackMode as Serializable)
        } else {
            throw UnsupportedOperationException(PlaybackMode::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("pinConfirmed", this.pinConfirmed)
        if (Parcelable::class.java.isAssignableFrom(ChannelSwitchDirection::class.java)) {
            result.set("channelSwitchDirection", this.channelSwitchDirection as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChannelSwitchDirection::class.java)) {
            result.set("channelSwitchDirection", this.channelSwitchDirection as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlaybackFragmentArgs {
            // Sets this class's loader on the Bundle so the Parcelable or Serializable values can
            // be unmarshalled when read below.
            bundle.classLoader = PlaybackFragmentArgs::class.java.classLoader
            // A missing key and a null value are separate errors: a key mapped to null passes
            // containsKey and is rejected by the null check that follows.
            if (!bundle.containsKey("assetId")) {
                throw IllegalArgumentException("Required argument \"assetId\" is missing and does not have an android:defaultValue")
            }
            val assetId = bundle.getString("assetId") ?: throw IllegalArgumentException("Argument \"assetId\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("playbackMode")) {
                throw IllegalArgumentException("Required argument \"playbackMode\" is missing and does not have an android:defaultValue")
            }

            val playbackMode: PlaybackMode?
            if (Parcelable::class.java.isAssignableFrom(PlaybackMode::class.java) ||
                    Serializable::class.java.isAssignableFrom(PlaybackMode::class.java)) {
                // get returns the raw stored object and the cast checks it against PlaybackMode,
                // so a value of another type throws ClassCastException rather than
                // IllegalArgumentException.
                playbackMode = bundle.get("playbackMode") as PlaybackMode?
                if (playbackMode == null) {
                    throw IllegalArgumentException("Argument \"playbackMode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw UnsupportedOperationException(PlaybackMode::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }

            // Example: a Bundle holding only assetId and playbackMode yields pinConfirmed false
            // and channelSwitchDirection Forward; getBoolean also returns false if the stored
            // value is not a boolean.
            val pinConfirmed = if (bundle.containsKey("pinConfirmed")) {
                bundle.getBoolean("pinConfirmed")
            } else {
                false
            }

            val channelSwitchDirection = if (bundle.containsKey("channelSwitchDirection")) {
                if (!Parcelable::class.java.isAssignableFrom(ChannelSwitchDirection::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ChannelSwitchDirection::class.java)) {
                    throw UnsupportedOperationException(ChannelSwitchDirection::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is rejected here rather than defaulted
                // to Forward.
                bundle.get("channelSwitchDirection") as ChannelSwitchDirection? ?: throw IllegalArgumentException("Argument \"channelSwitchDirection\" is marked as non-null but was passed a null value.")
            } else {
                ChannelSwitchDirection.Forward
            }

            return PlaybackFragmentArgs(assetId, playbackMode, pinConfirmed, channelSwitchDirection)
        }

        /**
         * Applies the same rules as fromBundle to a SavedStateHandle, where no class loader has to
         * be set.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PlaybackFragmentArgs {
            val assetId : String?
            if (!savedStateHandle.contains("assetId")) {
                throw IllegalArgumentException("Required argument \"assetId\" is missing and does not have an android:defaultValue")
            } else {
                assetId = savedStateHandle["assetId"]
                if (assetId == null) {
                    throw IllegalArgumentException("Argument \"assetId\" is marked as non-null but was passed a null value")
                }
            }

            val playbackMode: PlaybackMode?
            if (!savedStateHandle.contains("playbackMode")) {
                throw IllegalArgumentException("Required argument \"playbackMode\" is missing and does not have an android:defaultValue")
            } else {
                if (!Parcelable::class.java.isAssignableFrom(PlaybackMode::class.java) &&
                    !Serializable::class.java.isAssignableFrom(PlaybackMode::class.java)) {
                    throw UnsupportedOperationException(PlaybackMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                playbackMode = savedStateHandle["playbackMode"]
                if (playbackMode == null) {
                    throw IllegalArgumentException("Argument \"playbackMode\" is marked as non-null but was passed a null value")
                }
            }

            // Unlike the Bundle path, a pinConfirmed key stored with null throws here, since a
            // SavedStateHandle can hold null while Bundle.getBoolean never returns it.
            val pinConfirmed = if (savedStateHandle.contains("pinConfirmed")) {
                savedStateHandle.get<Boolean?>("pinConfirmed") ?: throw IllegalArgumentException("Argument \"pinConfirmed\" of " +
                        "type boolean does not support null values")
            } else {
                false
            }

            val channelSwitchDirection = if (savedStateHandle.contains("channelSwitchDirection")) {
                if (!Parcelable::class.java.isAssignableFrom(ChannelSwitchDirection::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ChannelSwitchDirection::class.java)) {
                    throw UnsupportedOperationException(ChannelSwitchDirection::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                savedStateHandle.get<ChannelSwitchDirection?>("channelSwitchDirection") ?:throw IllegalArgumentException("Argument \"channelSwitchDirection\" is marked as non-null but was passed a null value")
            } else {
                ChannelSwitchDirection.Forward
            }

            // assetId and playbackMode are smart-cast to non-null here because every null path
            // above throws.
            return PlaybackFragmentArgs(assetId, playbackMode, pinConfirmed, channelSwitchDirection)
        }
    }
}
