/*
 * Holds the single required assetId argument of the asset screen and moves it in and out of a
 * Bundle or a SavedStateHandle under the key "assetId". The writers store the value as it is, and
 * both readers reject a missing key or a null value with an IllegalArgumentException.
 */
package com.cyleza.igo.ui.androidtv.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class AssetFragmentArgs(
  public val assetId: String,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // This key must match the one that fromBundle reads, or reading the args back will fail.
    result.putString("assetId", this.assetId)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("assetId", this.assetId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AssetFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.setClassLoader(AssetFragmentArgs::class.java.classLoader)
      val __assetId : String?
      if (bundle.containsKey("assetId")) {
        __assetId = bundle.getString("assetId")
        if (__assetId == null) {
          throw IllegalArgumentException("Argument \"assetId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"assetId\" is missing and does not have an android:defaultValue")
      }
      return AssetFragmentArgs(__assetId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AssetFragmentArgs {
      val __assetId : String?
      if (savedStateHandle.contains("assetId")) {
        // The value is read as a String? and the null check below turns it into the non-null
        // assetId.
        __assetId = savedStateHandle["assetId"]
        if (__assetId == null) {
          throw IllegalArgumentException("Argument \"assetId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"assetId\" is missing and does not have an android:defaultValue")
      }
      return AssetFragmentArgs(__assetId)
    }
  }
}
