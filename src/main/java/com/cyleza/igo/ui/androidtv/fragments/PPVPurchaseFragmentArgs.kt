/*
 * Carries the single required assetId argument for the purchase screen and converts it to and from
 * a Bundle or a SavedStateHandle, both under the key "assetId".
 */
package com.cyleza.igo.ui.androidtv.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PPVPurchaseFragmentArgs(
  val assetId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("assetId", this.assetId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("assetId", this.assetId)
    return result
  }

  companion object {
    /**
     * Throws IllegalArgumentException when the key is absent or maps to null, so a value written
     * by toBundle, such as "a1", reads back as an equal instance.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): PPVPurchaseFragmentArgs {
      // Lets the bundle unparcel its contents with this class's loader.
      bundle.setClassLoader(PPVPurchaseFragmentArgs::class.java.classLoader)
      val __assetId : String?
      if (bundle.containsKey("assetId")) {
        __assetId = bundle.getString("assetId")
        if (__assetId == null) {
          throw IllegalArgumentException("Argument \"assetId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"assetId\" is missing and does not have an android:defaultValue")
      }
      return PPVPurchaseFragmentArgs(__assetId)
    }

    /**
     * Follows the same rules as fromBundle but reads from a SavedStateHandle, such as one built by
     * toSavedStateHandle.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PPVPurchaseFragmentArgs {
      val __assetId : String?
      if (savedStateHandle.contains("assetId")) {
        __assetId = savedStateHandle["assetId"]
        if (__assetId == null) {
          throw IllegalArgumentException("Argument \"assetId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"assetId\" is missing and does not have an android:defaultValue")
      }
      return PPVPurchaseFragmentArgs(__assetId)
    }
  }
}
