/*
 * Carries the two required arguments of the tile grid screen, a section id and a TileSize, and
 * converts them to and from a Bundle or a SavedStateHandle under the keys "sectionId" and
 * "tileSize". Writing picks the storage form by checking whether TileSize is Parcelable or
 * Serializable. Reading checks that each key is present and non-null, and throws
 * IllegalArgumentException otherwise. Since both directions use the same keys, toBundle pairs with
 * fromBundle and toSavedStateHandle with fromSavedStateHandle.
 */
package com.cyleza.igo.ui.androidtv.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.cyleza.igo.data.model.TileSize
import java.io.Serializable

data class TileGridFragmentArgs(
  public val sectionId: String,
  public val tileSize: TileSize,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("sectionId", this.sectionId)
    // Parcelable is tried first, so a TileSize implementing both is stored as Parcelable; if
    // TileSize is an enum, it is Serializable and takes the second branch.
    if (Parcelable::class.java.isAssignableFrom(TileSize::class.java)) {
      result.putParcelable("tileSize", this.tileSize as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TileSize::class.java)) {
      result.putSerializable("tileSize", this.tileSize as Serializable)
    } else {
      // Reached only when TileSize is neither type; the check runs on each conversion, so the
      // failure appears when the args are written, not when they are constructed.
      throw UnsupportedOperationException(TileSize::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("sectionId", this.sectionId)
    if (Parcelable::class.java.isAssignableFrom(TileSize::class.java)) {
      result.set("tileSize", this.tileSize as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TileSize::class.java)) {
      result.set("tileSize", this.tileSize as Serializable)
    } else {
      throw UnsupportedOperationException(TileSize::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TileGridFragmentArgs {
      // Setting the class loader lets the bundle unparcel a Parcelable TileSize with the app's
      // classes before get reads it.
      bundle.setClassLoader(TileGridFragmentArgs::class.java.classLoader)
      val __sectionId : String?
      if (bundle.containsKey("sectionId")) {
        __sectionId = bundle.getString("sectionId")
        // A key that is present but holds null is rejected just like a missing key, because
        // sectionId is non-null.
        if (__sectionId == null) {
          throw IllegalArgumentException("Argument \"sectionId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sectionId\" is missing and does not have an android:defaultValue")
      }
      val __tileSize : TileSize?
      if (bundle.containsKey("tileSize")) {
        if (Parcelable::class.java.isAssignableFrom(TileSize::class.java) ||
            Serializable::class.java.isAssignableFrom(TileSize::class.java)) {
          // get returns whatever object is stored, and the cast throws ClassCastException if that
          // object is not a TileSize.
          __tileSize = bundle.get("tileSize") as TileSize?
        } else {
          throw UnsupportedOperationException(TileSize::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__tileSize == null) {
          throw IllegalArgumentException("Argument \"tileSize\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tileSize\" is missing and does not have an android:defaultValue")
      }
      return TileGridFragmentArgs(__sectionId, __tileSize)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TileGridFragmentArgs {
      val __sectionId : String?
      if (savedStateHandle.contains("sectionId")) {
        __sectionId = savedStateHandle["sectionId"]
        if (__sectionId == null) {
          throw IllegalArgumentException("Argument \"sectionId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sectionId\" is missing and does not have an android:defaultValue")
      }
      val __tileSize : TileSize?
      if (savedStateHandle.contains("tileSize")) {
        if (Parcelable::class.java.isAssignableFrom(TileSize::class.java) ||
            Serializable::class.java.isAssignableFrom(TileSize::class.java)) {
          // The indexed get casts the stored value to TileSize?; as with the bundle, a present but
          // null value is rejected just below.
          __tileSize = savedStateHandle["tileSize"]
        } else {
          throw UnsupportedOperationException(TileSize::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__tileSize == null) {
          throw IllegalArgumentException("Argument \"tileSize\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tileSize\" is missing and does not have an android:defaultValue")
      }
      return TileGridFragmentArgs(__sectionId, __tileSize)
    }
  }
}
