/*
 * Converts GeolocationAllowedOperations to and from a JSON object whose keys are the capitalized
 * flag names. fromJson reads the object in one pass and records in a bitmask which of the five
 * keys appeared. If every key was present it calls the primary constructor directly. Otherwise it
 * calls the Kotlin synthetic defaults constructor, which it finds by reflection and caches in
 * constructorRef. toJson writes all five keys in a fixed order.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GeolocationAllowedOperationsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GeolocationAllowedOperations>() {
  /**
   * The index order here is what selectName returns, so 0 is Browse and 4 is Watch, matching the
   * branches and mask bits in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Browse", "Login", "Purchase",
      "Register", "Watch")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "Browse")

  /**
   * This is filled on first use, and a race between threads can at worst repeat the reflective
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<GeolocationAllowedOperations>? = null

  /**
   * A capacity of 50 is exact: 21 characters of prefix, 28 of class name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("GeolocationAllowedOperations").append(')')
  }

  override fun fromJson(reader: JsonReader): GeolocationAllowedOperations {
    // Every bit starts set, and each key seen clears its own bit (bit 0 is Browse, up to bit 4 for
    // Watch). A bit that is still set tells the defaults constructor to use that parameter's
    // default.
    var mask0 = -1
    var Browse: Boolean? = false
    var Login: Boolean? = false
    var Purchase: Boolean? = false
    var Register: Boolean? = false
    var Watch: Boolean? = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws rather than falling back to false, and a repeated key
          // overwrites the earlier value.
          Browse = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Browse",
              "Browse", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          Login = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Login", "Login",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          Purchase = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Purchase",
              "Purchase", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          Register = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Register",
              "Register", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          Watch = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Watch", "Watch",
              reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Once all five low bits are cleared, only the upper bits remain, giving 0xffffffe0. If only
    // Login came in, the mask is 0xfffffffd and the else branch runs.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters were present, invoke the primary constructor.
      return GeolocationAllowedOperations(
          browse = Browse!!,
          login = Login!!,
          purchase = Purchase!!,
          register = Register!!,
          watch = Watch!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<GeolocationAllowedOperations> =
          this.constructorRef ?: GeolocationAllowedOperations::class.java.getDeclaredConstructor(
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter that sets the synthetic constructor apart
      // from the primary one.
      return localConstructor.newInstance(
          Browse,
          Login,
          Purchase,
          Register,
          Watch,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GeolocationAllowedOperations?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("Browse")
    booleanAdapter.toJson(writer, value_.browse)
    writer.name("Login")
    booleanAdapter.toJson(writer, value_.login)
    writer.name("Purchase")
    booleanAdapter.toJson(writer, value_.purchase)
    writer.name("Register")
    booleanAdapter.toJson(writer, value_.register)
    writer.name("Watch")
    booleanAdapter.toJson(writer, value_.watch)
    writer.endObject()
  }
}
